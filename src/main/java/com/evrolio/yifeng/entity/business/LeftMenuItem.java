package com.evrolio.yifeng.entity.business;

/**
 * A row of the left menu; count is the unread badge.
 */
public class LeftMenuItem {
    int icon;
    String name;
    int count;

    /**
     * Without a count the badge value stays 0.
     */
    public LeftMenuItem(int icon, String name) {
        this.icon = icon;
        this.name = name;
    }

    public LeftMenuItem(int icon, String name, int count) {
        this.icon = icon;
        this.name = name;
        this.count = count;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }
}
