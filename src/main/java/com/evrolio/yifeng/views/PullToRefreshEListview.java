/*
 * Wraps an ExpandableListView under a header row, both inflated from one layout, and tracks
 * scrolling to know when the list is at its top. The constructors inflate the layout into this
 * view and then bind the children. Each layout pass records the header height and the list's
 * window position. onScroll sets isShowhead from the first visible row, and onScrollStateChanged
 * reads that flag together with the scroll state. The touch overrides only log and defer to the
 * parent behaviour.
 */
package com.evrolio.yifeng.views;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.evrolio.yifeng.R;

public class PullToRefreshEListview extends RelativeLayout implements AbsListView.OnScrollListener{

    private final String TAG="PullToRefreshEListview";

    private ExpandableListView listview;
    TextView infoText;
    ImageView headerImage;
    RelativeLayout headerline;
    View rootview;
    Context mContext;
    int listViewScrollState;
    GestureDetector gestureDetector;
    /**
     * Receives the list's x and y window coordinates from getLocationInWindow in onLayout, which
     * needs an array of exactly two ints.
     */
    int[] listLockl=new int[]{0,0};
    /**
     * Zero until the first layout pass, because a view's height is known only after layout.
     */
    int headerHeight;

    /**
     * True while row 0 is the first visible row, as written by onScroll.
     */
    boolean isShowhead;

    /**
     * This constructor inflates and binds the child views in the same way as the attribute
     * constructor.
     */
    public PullToRefreshEListview(Context context) {
        super(context);
        mContext=context;
        loadingView();
        initView();
    }

    public PullToRefreshEListview(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        loadingView();
        initView();
    }

    private void loadingView(){
        // Passing this as the root attaches the layout's children to this RelativeLayout and
        // returns this view itself, so it must run before initView looks the children up.
        rootview= LayoutInflater.from(mContext).inflate(R.layout.pulltorefreshelistview,this);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Read here rather than in the constructor, since getHeight returns 0 before layout.
        headerHeight=headerline.getHeight();
        Log.d(TAG, "onLayout() returned: "+rootview.getHeight());
        listview.getLocationInWindow(listLockl);
    }

    private void initView(){
        listview=(ExpandableListView)rootview.findViewById(R.id.pull_to_refresh_listview);
        // A null indicator removes the default expand/collapse arrow beside each group.
        listview.setGroupIndicator(null);
        infoText=(TextView)rootview.findViewById(R.id.pull_to_refresh_info);
        headerImage=(ImageView)rootview.findViewById(R.id.pull_to_refresh_headimage);
        headerline=(RelativeLayout)rootview.findViewById(R.id.headerline);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Log.d(TAG, "onInterceptTouchEvent() returned: "+ev.getAction());
        return super.onInterceptTouchEvent(ev);
    }

    public void setAdapter(ExpandableListAdapter expandableListAdapter){
        listview.setAdapter(expandableListAdapter);
    }

    @Override
    public void onScrollStateChanged(AbsListView absListView, int scrollState) {
        Log.d(TAG, "onScrollStateChanged() returned: " +scrollState);
        listViewScrollState=scrollState;
        // 0, 1 and 2 are AbsListView's SCROLL_STATE_IDLE, SCROLL_STATE_TOUCH_SCROLL and
        // SCROLL_STATE_FLING.
        if(listViewScrollState==0&&isShowhead){
            Log.d(TAG, "onScrollStateChanged() returned: idle");
        }else if(listViewScrollState==0&&!isShowhead){


        }
        if(listViewScrollState==2){
            Log.d(TAG, "onScrollStateChanged() returned: fling");
        }
        if(listViewScrollState==1){
            Log.d(TAG, "onScrollStateChanged() returned: scroll");
        }
    }


    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        // Row 0 counts as visible even when it is only partly on screen.
        if(firstVisibleItem==0){
            isShowhead=true;
        }else{
            isShowhead=false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        Log.d(TAG, "onTouchEvent() returned: "+event.getAction());
        return super.onTouchEvent(event);
    }
}
