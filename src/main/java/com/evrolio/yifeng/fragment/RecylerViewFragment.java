/*
 * Generic base for screens that show a list of T with pull-to-refresh and an empty-state panel.
 * onCreateView inflates the layout, injects the views and attaches the adapter, which a subclass
 * must have put in the protected field beforehand. It then triggers the first load through
 * refreshData. Subclasses override refreshData to fetch items and pass them to notifyDataRefreash,
 * which refills data, toggles the empty panel and notifies the adapter.
 */
package com.evrolio.yifeng.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.evrolio.yifeng.R;

import java.util.ArrayList;
import java.util.List;

public class RecylerViewFragment<T> extends BaseFragment {

    @InjectView(R.id.recyclerview)
    RecyclerView recyclerview;
    @InjectView(R.id.refreshView)
    SwipeRefreshLayout refreshView;
    protected   RecyclerView.Adapter  adapter;
    @InjectView(R.id.im_no_data_image)
    ImageView imNoDataImage;
    @InjectView(R.id.tv_no_data_text)
    TextView tvNoDataText;
    @InjectView(R.id.layout_no_data_view)
    LinearLayout layoutNoDataView;
    /**
     * Backing list for a subclass's adapter; notifyDataRefreash updates it in place rather than
     * replacing it.
     */
    protected List<T>  data=new ArrayList<>();
    String noDataDefaultStr="无数据";
    int  noDataDefaultImge=R.mipmap.no_alarm_icon;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view is inflated, bound to the fields and returned.
        View  view=inflater.inflate(R.layout.fragment_recylerview_list,null);
        ButterKnife.inject(this,view);
        recyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerview.setAdapter(adapter);
        initRefreshView();
        // Runs on every view creation, so coming back from the back stack reloads the list.
        refreshData();
        return view;
    }
    private void initRefreshView(){
        refreshView.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refreshData();

            }
        });
    }
    /**
     * Empty hook; without an override, both the first load and pull-to-refresh fetch nothing.
     */
    public  void  refreshData(){};
    @Override
    public void initView() {

    }

    @Override
    public void initArg() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the view fields are null, so notifyDataRefreash may only be called while the
        // view exists.
        ButterKnife.reset(this);
    }
    public  void  notifyDataRefreash(List<T> newData){
        // A null argument keeps the current items but still updates the panel and the adapter. An
        // empty list clears them, so data.size() is 0 and the panel shows the default image and
        // text.
        if(newData!=null){
            data.clear();
            data.addAll(newData);
        }
        if(data.size()==0){
            imNoDataImage.setImageResource(noDataDefaultImge);
            tvNoDataText.setText(noDataDefaultStr);
            layoutNoDataView.setVisibility(View.VISIBLE);
        }else {
            layoutNoDataView.setVisibility(View.GONE);
        }
        adapter.notifyDataSetChanged();
    }
}
