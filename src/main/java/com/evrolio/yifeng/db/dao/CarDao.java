/*
 * Adds a substring search on the license column to the shared DAO base for Car rows keyed by
 * String.
 */
package com.evrolio.yifeng.db.dao;

import android.content.Context;

import com.j256.ormlite.stmt.SelectArg;
import com.evrolio.yifeng.db.OrmBaseDao;
import com.evrolio.yifeng.db.tables.Car;

import java.sql.SQLException;
import java.util.List;

/**
 *文 描述：车的数据库
 *件
 */
public class CarDao extends OrmBaseDao<Car, String> {

    public CarDao(Context context, Class clazz) {
        super(context, clazz);
    }

    /**
     * 功能  车牌模糊查询
     */
    public List<Car> search(String key) {
        List<Car> result = null;
        try {
            // The key "A12" becomes the pattern "%A12%", bound as a parameter, which matches any
            // license containing A12; an error returns null, not an empty list.
            result = dao.queryBuilder().where().like("license", new SelectArg("%" + key + "%")).query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }
}
