/*
 * Keeps a paged list bound to a BaseAdapter. notyfidatachange replaces the list contents while
 * pageSize is 1 and appends otherwise. Either way it then notifies the adapter, increments
 * pageSize and reports the page to an optional ListViewCallBack. resetList sets pageSize back to
 * 1, so the next page replaces the list instead of extending it.
 */
package com.evrolio.yifeng.viewhanlder;

import android.support.annotation.NonNull;
import android.widget.BaseAdapter;

import java.util.List;

/**
 *
 * 这个类主要封装了分页加载列表，方便列表刷新加载更多等工作，并可以接受一个更新完成的回调
 * @param <T>
 */
public class ListViewHanlder<T> {
    BaseAdapter adapter;
    List<T> list;
    /**
     * Counts pages: 1 before the first page arrives, 2 after it, 3 after the second.
     */
    int pageSize = 1;
    /**
     * Optional listener; both update paths check it for null before calling it.
     */
    ListViewCallBack listViewCallBack;
    public ListViewHanlder(@NonNull List<T> list, BaseAdapter adapter){
        this.list = list;
        this.adapter = adapter;
        this.pageSize = pageSize;
    }
    /**
     * A null page is ignored, leaving pageSize unchanged and firing no callback.
     */
    public void notyfidatachange(List<T> device){
        if (device != null){
            // Example: a new handler or one after resetList is at 1, so the page replaces the list
            // and pageSize becomes 2. The next page then appends and makes it 3.
            if (pageSize == 1){
                refreshListView(device);
            }else {
                loadMove(device);
            }
        }
    }
    public void resetList(){
        pageSize = 1;
    }

    private void refreshListView(List<T> mDeviceList) {
        list.clear();
        if (list!=null) {
            list.addAll(mDeviceList);
        }
        adapter.notifyDataSetChanged();
        // Incremented only after the adapter is notified, so a refresh always moves the handler
        // into append mode.
        pageSize++;
        if (listViewCallBack != null)
            listViewCallBack.onListDataChange(ListViewCallBack.CHANGE_TYPE.REFRESH,mDeviceList);
    }

    private void loadMove(List<T> mDeviceList) {
        if (list!=null){
            list.addAll(mDeviceList);
            adapter.notifyDataSetChanged();
            pageSize++;

        }
        if (listViewCallBack != null)
            listViewCallBack.onListDataChange(ListViewCallBack.CHANGE_TYPE.LOADMOE,mDeviceList);
    }
    public int getPageSize() {
        return pageSize;
    }

    public ListViewCallBack getListViewCallBack() {
        return listViewCallBack;
    }

    public void setListViewCallBack(ListViewCallBack listViewCallBack) {
        this.listViewCallBack = listViewCallBack;
    }
}
