/*
 * Extends the shared DAO base for SystemMessage rows keyed by Long with an unread count and a
 * newest-first listing.
 */
package com.evrolio.yifeng.db.dao;

import android.content.Context;

import com.evrolio.yifeng.db.OrmBaseDao;
import com.evrolio.yifeng.db.tables.SystemMessage;

import java.sql.SQLException;
import java.util.List;

public class SystemMessageDao extends OrmBaseDao<SystemMessage, Long> {

    public SystemMessageDao(Context context, Class clazz) {
        super(context, clazz);
    }

    /**
     * 功能  未读消息数量
     */
    public int getNotReadCount() {
        List<SystemMessage> query;
        int result = 0;
        try {
            // Unread means isread equals 0; every matching row is loaded and the list size is
            // returned, with 0 on error.
            query = super.dao.queryBuilder().where().eq("isread", 0).query();
            if (query != null)
                result = query.size();
        } catch (SQLException e) {
            e.printStackTrace();
        }


        return result;
    }

    /**
     * 最新的消息放在最上面
     */
    @Override
    public List<SystemMessage> queryAll() throws SQLException {
         // false sorts createtime in descending order, so the latest message comes first; this
         // replaces the base class's unordered queryForAll.
         List<SystemMessage> query = dao.queryBuilder()
                 .orderBy("createtime", false)
                 .query();
        return query;
    }
}
