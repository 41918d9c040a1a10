/*
 * Groups NetOrder entries under one title, tagged by the Titleype value. It is Serializable, so
 * the NetOrder elements must be serializable too, or serializing the list fails.
 */
package com.evrolio.yifeng.entity.business;

import com.evrolio.yifeng.entity.netentity.NetOrder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/*订单箱列表*/
public class BusOrder implements Serializable {
    /**
     * Marks the kind of grouping that the title describes.
     */
    public enum Titleype {address, time}

    ;
    /**
     * Kept apart from orderLists and never updated by setOrderLists, so it can differ from
     * orderLists.size().
     */
    int listSize;
    /**
     * Starts as an empty list rather than null. setOrderLists replaces the reference without
     * copying, so the caller's list is shared.
     */
    List<NetOrder> orderLists = new ArrayList<NetOrder>();
    String title;
    Titleype type;

    public int getListSize() {
        return listSize;
    }

    public void setListSize(int listSize) {
        this.listSize = listSize;
    }

    public List<NetOrder> getOrderLists() {
        return orderLists;
    }

    public void setOrderLists(List<NetOrder> orderLists) {
        this.orderLists = orderLists;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Titleype getType() {
        return type;
    }

    public void setType(Titleype type) {
        this.type = type;
    }


    @Override
    public String toString() {
        return "BusOrder{" +
                "listSize=" + listSize +
                ", title='" + title + '\'' +
                ", type=" + type +
                ", orderLists=" + orderLists +
                '}';
    }
}
