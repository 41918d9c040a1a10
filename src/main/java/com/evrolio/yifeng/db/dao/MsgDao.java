/*
 * Extends the shared DAO base for MsgDataJson rows keyed by Integer with a query for rows whose
 * isdelite column is false.
 */
package com.evrolio.yifeng.db.dao;

import android.content.Context;

import com.evrolio.yifeng.db.OrmBaseDao;
import com.evrolio.yifeng.db.tables.MsgDataJson;

import java.sql.SQLException;
import java.util.List;

/**
 *文 描述：已发短信
 *件
 */

public class MsgDao extends OrmBaseDao<MsgDataJson,Integer>{

    public MsgDao(Context context, Class clazz) {
        super(context, clazz);
    }
    public List<MsgDataJson> getallMsge() throws SQLException {
        // SQLException reaches the caller here, unlike in the base class's add and queryByid.
        List<MsgDataJson> list=  dao.queryBuilder().where().eq("isdelite",false)
                .query();        return list;
    }
}
