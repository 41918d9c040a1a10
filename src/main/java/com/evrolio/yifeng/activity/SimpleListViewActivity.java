/*
 * A generic list screen with pull-to-refresh and load-more, whose rows and loading logic come from
 * a SimpleListViewAdapter. Setting the adapter attaches it to the list and starts the first
 * refresh. Refresh, load-more and item clicks are all delegated to that adapter. The adapter or
 * its caller must then call finishRefrash or finishLoadMore to stop the indicators.
 */
package com.evrolio.yifeng.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.evrolio.yifeng.R;
import com.evrolio.yifeng.adapter.SimpleListViewAdapter;
import com.evrolio.yifeng.views.RefreshLayout;

/**
 * 通用列表页面,支持下拉刷新和加载更多,数据由 SimpleListViewAdapter 提供
 */
public class SimpleListViewActivity extends Base_Activity implements SwipeRefreshLayout.OnRefreshListener, RefreshLayout.OnLoadListener, AdapterView.OnItemClickListener {


    @InjectView(R.id.activity_back)
    ImageView activityBack;
    @InjectView(R.id.activity_title)
    TextView activityTitle;
    @InjectView(R.id.activity_actionbar_line)
    RelativeLayout activityActionbarLine;
    @InjectView(R.id.listView)
    ListView listView;
    @InjectView(R.id.refresh_group)
    RefreshLayout refreshGroup;
    SimpleListViewAdapter simpleListViewAdapter;
    /**
     * Page value handed to the adapter's loadMore.
     */
    int page ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentview(R.layout.activity_simplelistview);
        ButterKnife.inject(this);
        refreshGroup.setOnRefreshListener(this);
        refreshGroup.setOnLoadListener(this);
        listView.setOnItemClickListener(this);
    }

    /**
     * Views exist only after ButterKnife.inject, so the null check keeps an early title change
     * from touching an unbound TextView.
     */
    @Override
    protected void onTitleChanged(CharSequence title, int color) {
        super.onTitleChanged(title, color);
        if (activityTitle != null) {
            activityTitle.setText(title);
        }
    }

    @OnClick(R.id.activity_back)
    public void onViewClicked() {
        finish();
    }



    @Override
    public void onRefresh() {
        // Gestures made before an adapter is set are ignored.
        if (simpleListViewAdapter != null) {
            simpleListViewAdapter.onrefressh();
        }
    }

    @Override
    public void onLoad() {
        if(simpleListViewAdapter != null){
            simpleListViewAdapter.loadMore(page);

        }
    }

    /**
     * Must be called after onCreate, because listView is bound there; the adapter's first refresh
     * starts at once.
     */
    public void setSimpleListViewAdapter(SimpleListViewAdapter simpleListViewAdapter){
        this.simpleListViewAdapter = simpleListViewAdapter;
        listView.setAdapter(simpleListViewAdapter);
        simpleListViewAdapter.onrefressh();
    }

    public void notifyDataSetChange(){
        // The inner adapter is refreshed, which redraws the rows the list shows.
        if(simpleListViewAdapter != null&&simpleListViewAdapter.getAdapter()!=null){
            simpleListViewAdapter.getAdapter().notifyDataSetChanged();
        }
    }

    public void finishRefrash(){
        // Guarded so the stop calls do nothing while the refresh container is not yet bound.
        if (refreshGroup != null)
            refreshGroup.setRefreshing(false);
    }

    public void  finishLoadMore(){
        if (refreshGroup != null)
            refreshGroup.setLoading(false);
    }
    public void canLoadMore(){
    }

    public void startRefreash(){
        // Shows the refresh indicator only; no data is loaded unless the adapter is also asked to
        // refresh.
        if (refreshGroup != null)
            refreshGroup.setRefreshing(true);
    }

    public SimpleListViewAdapter getSimpleListViewAdapter(){
        return simpleListViewAdapter;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // No null check: item clicks require an adapter to have been set first.
        simpleListViewAdapter.onItemClick(parent,view,position,id);
    }
}
