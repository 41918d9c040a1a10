// Stand-in for UMeng share's share board (the popup whose platform buttons use the click listener b):
// its popup, its context, and the hand-on of the chosen platform to the listener given to it.
package com.umeng.socialize.shareboard.a;

import android.content.Context;
import android.widget.PopupWindow;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.shareboard.SnsPlatform;

public class a {
    public interface Listener {
        void onPlatformChosen(SnsPlatform platform, SHARE_MEDIA media);
    }

    final Context b;
    final PopupWindow c;
    private final Listener listener;

    public a(Context context, Listener listener) {
        this.b = context;
        this.c = new PopupWindow(context);
        this.listener = listener;
    }

    void a(SnsPlatform platform, SHARE_MEDIA media) {
        listener.onPlatformChosen(platform, media);
    }
}
