/*
 * Shows short Android toasts through several overloads. Most of them skip the toast when the
 * receiver or text is null, and the Activity and Fragment versions also skip it unless that
 * screen's lifecycle is RESUMED. The two deprecated overloads always toast through
 * App.applicationContext.
 */
package com.evrolio.yifeng.utils;

import android.arch.lifecycle.Lifecycle;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.widget.Toast;

import com.evrolio.yifeng.App;

public class ToastUtils {
    public static void makeText(Context context,String content){
      // A null context drops the message silently instead of throwing.
      if (context != null){
          Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
      }
    }
    @Deprecated
    public static void makeText(String msg){
        Toast.makeText(App.applicationContext,msg,Toast.LENGTH_SHORT).show();
    }
    @Deprecated
    public static void makeText(int res){
        Toast.makeText(App.applicationContext,App.applicationContext.getString(res),Toast.LENGTH_SHORT).show();
    }

    public static void makeText(AppCompatActivity activity, String content){
        if (activity != null && content != null){
            // A paused or stopped activity gets no toast, and the message is not queued for later.
            if (activity.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
                Toast.makeText(activity,content,Toast.LENGTH_SHORT).show();
            }
        }
    }
    public static void makeText(Fragment fragment,String content){
        if (fragment != null && content != null){
            if (fragment.getLifecycle().getCurrentState() == Lifecycle.State.RESUMED){
                // The fragment's own Context is used, which is taken only after the RESUMED check
                // has passed.
                Toast.makeText(fragment.getContext(),content,Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static void makeText(Context context, int res) {
          // Resolves the string resource first, then hands the text to the Context overload above.
          makeText(context,context.getString(res));
    }
}
