/*
 * Callback contract that tells listeners whether a list update was a refresh or a load-more, along
 * with that page's items.
 */
package com.evrolio.yifeng.viewhanlder;

import java.util.List;

/**
 * 列表数据刷新或加载更多后的回调
 * @param <T>
 */

public interface ListViewCallBack<T> {
    void onListDataChange(CHANGE_TYPE changeType, List<T> updateDataList);
    enum CHANGE_TYPE{
        REFRESH,//刷新
        LOADMOE//加载更多
    }
}
