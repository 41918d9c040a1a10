package com.evrolio.yifeng.db.tables;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

import java.io.Serializable;

/**
 * A system message from api/newsList. newsId is the key, so a message synced twice is stored once.
 */
@DatabaseTable(tableName = "systemmessage")
public class SystemMessage implements Serializable {
    /**
     * A second row with the same newsId is a key clash and is never a new row.
     */
    @DatabaseField(id = true)
    long newsId;
    /**
     * 7 is an alarm message.
     */
    @DatabaseField
    int newsType;
    @DatabaseField
    String title;
    @DatabaseField
    String content;
    //创建时间, epoch ms
    @DatabaseField
    long createtime;
    //0 未读
    @DatabaseField
    int isread;

    public SystemMessage() {
    }

    public long getNewsId() {
        return newsId;
    }

    public int getNewsType() {
        return newsType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public long getCreatetime() {
        return createtime;
    }

    public int getIsread() {
        return isread;
    }

    /**
     * This is the only setter; the other fields change only when rows are loaded.
     */
    public void setIsread(int isread) {
        this.isread = isread;
    }
}
