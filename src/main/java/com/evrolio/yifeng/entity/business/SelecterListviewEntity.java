/*
 * Wraps an item of any type with a selection index for a single-choice list. The index is static,
 * so every instance shares it across all type arguments, and each use of the two-argument
 * constructor overwrites it.
 */
package com.evrolio.yifeng.entity.business;

import java.util.ArrayList;
import java.util.List;

/*添加单选属性*/
public class SelecterListviewEntity<T> {
    public SelecterListviewEntity(T data){
        this.data = data;
    }
    public SelecterListviewEntity(T data,int selectItem){
        this.data = data;
        SelecterListviewEntity.selectItem = selectItem;
    }
    T data;
    static int selectItem;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public int getSelectItem() {
        return selectItem;
    }

    /**
     * Wraps each element in order, and each wrap resets the shared selectItem to 0. An empty list
     * returns an empty result and leaves selectItem unchanged.
     */
    public final List<SelecterListviewEntity<T>> converData(List<T> list){
        List<SelecterListviewEntity<T>> data_ = new ArrayList<SelecterListviewEntity<T>>();
        for (T data:list){
            data_.add(new SelecterListviewEntity<T>(data, 0));
        }
        return data_;
    }
}
