/*
 * Wraps an ORMLite Dao for one table, obtained from the shared OrmDataBase helper, and offers add,
 * query, update, delete and table reset calls that subclasses extend with their own queries. Most
 * methods turn an SQLException into a printed stack trace and a null or false result, while
 * queryAll, update and deleteById pass it on to the caller. The transaction methods act on the
 * helper's writable SQLiteDatabase and are meant to be called as beginT, then commitT once the
 * work has succeeded, then endT.
 */
package com.evrolio.yifeng.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.List;

public class OrmBaseDao<T,D> {
    /**
     * Comes from OrmDataBase.getdao, which caches one per entity class; it stays null if that
     * lookup throws in the constructor.
     */
    protected Dao<T,D> dao=null;
    protected OrmDataBase ormDataBase;

    public OrmBaseDao(Context context, Class clazz) {
        ormDataBase= OrmDataBase.getInstance(context);
        try {
            dao=ormDataBase.getdao(clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }


    //===========================================================================
    /*
        功能  增
     */
    //===========================================================================
    public boolean add(T key)
    {
        // Inserts only when no row with the same id exists: the id is read from the entity and
        // looked up, and create runs only on a miss, so an existing row gives false and is not
        // overwritten.
        boolean isAdd=false;
        try {
            D id = dao.extractId(key);
            T qt = dao.queryForId(id);
            if (qt==null) {
                dao.create(key);
                isAdd=true;
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return isAdd;
    }

    //===========================================================================
    /*
        功能  开启事务
     */
    //===========================================================================
    public void beginT() {
        ormDataBase.getWritableDatabase().beginTransaction();
    }
    //===========================================================================
    /*
        功能  提交事务
     */
    //===========================================================================
    public void commitT() {
        // Marks the open transaction successful so that endT commits it, while endT without this
        // call rolls the work back.
        ormDataBase.getWritableDatabase().setTransactionSuccessful();
    }
    //===========================================================================
    /*
        功能  结束事务
     */
    //===========================================================================
    public void endT() {
        ormDataBase.getWritableDatabase().endTransaction();
    }


    //========================================
    /*
        功能  根据主Id进行查询
         */
    //========================================
    public T queryByid(D id)
    {
        // Null both when no row has this id and when the query throws.
        T result=null;
        try {
            result= dao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return result;
    }


    //===========================================================================
    /*
        功能  查询所有数据
     */
    //===========================================================================
    public List<T> queryAll() throws SQLException {

        return  dao.queryForAll();

    }

    //===========================================================================
    /*
        功能  更新
     */
    //===========================================================================
    public void update(T data) throws SQLException {
        dao.update(data);
    }


    //===========================================================================
    /*
        功能  删除一个表的所有数据
     */
    //===========================================================================

    public void deleteAlldata(Class clazz) {
        // Dropping and then recreating the table clears its rows, and each step prints and
        // swallows its own SQLException, so a failed drop still attempts the create.
        TableUtils.dropTableByName(ormDataBase.getConnectionSource(),clazz);
        TableUtils.createTableByName(ormDataBase.getConnectionSource(),clazz);
    }

    public void deleteById(D id) throws SQLException {
        dao.deleteById(id);
    }

    public OrmDataBase getOrmDataBase() {
        return ormDataBase;
    }
}
