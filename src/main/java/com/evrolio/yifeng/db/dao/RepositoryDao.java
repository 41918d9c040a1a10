/*
 * Extends the shared DAO base for Res_REPOSITORY rows keyed by String with one fuzzy search over
 * two columns.
 */
package com.evrolio.yifeng.db.dao;

import android.content.Context;

import com.j256.ormlite.stmt.SelectArg;
import com.evrolio.yifeng.db.OrmBaseDao;
import com.evrolio.yifeng.db.tables.Res_REPOSITORY;

import java.sql.SQLException;
import java.util.List;

/**
 *文 描述：仓库的数据库
 *件
 */

public class RepositoryDao extends OrmBaseDao<Res_REPOSITORY, String> {

    public RepositoryDao(Context context, Class clazz) {
        super(context, clazz);
    }

    /**
     * 仓库模糊查询
     * @param key
     * @return
     */
    public List<Res_REPOSITORY> fuzzySearch(String key) {
        List<Res_REPOSITORY> result = null;
        try {
            // Both patterns wrap the key in %, so the key "east" matches a row whose address or
            // whose name contains "east"; a SQLException leaves the result null.
            result = dao.queryBuilder().where()
                    .like("address", new SelectArg("%" + key + "%"))
                    .or()
                    .like("name", new SelectArg("%" + key + "%"))
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}
