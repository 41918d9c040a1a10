/*
 * Creates and drops the app's tables through ORMLite's table utilities, either as the fixed set of
 * four entity classes or as one given class. Every method catches SQLException and only logs or
 * prints it, so callers get no SQLException back. dropTable also resets two stored version keys,
 * which ties it to OrmDataBase.onUpgrade.
 */
package com.evrolio.yifeng.db;

import android.content.Context;
import android.util.Log;

import com.j256.ormlite.support.ConnectionSource;
import com.evrolio.yifeng.db.tables.Car;
import com.evrolio.yifeng.db.tables.MsgDataJson;
import com.evrolio.yifeng.db.tables.Res_REPOSITORY;
import com.evrolio.yifeng.db.tables.SystemMessage;
import com.evrolio.yifeng.utils.SpUtils;

import java.sql.SQLException;

public class TableUtils {

    private static final String TAG = "TableUtils";

    /**
     * 执行创建表命令
     *
     * @param connectionSource
     */
    public static void createTable(ConnectionSource connectionSource) {
        //创建一些表
        try {
            // The four creates share one try, so if one fails the tables after it are not created.
            com.j256.ormlite.table.TableUtils.createTable(connectionSource, Res_REPOSITORY.class);
            com.j256.ormlite.table.TableUtils.createTable(connectionSource, Car.class);
            com.j256.ormlite.table.TableUtils.createTable(connectionSource, MsgDataJson.class);
            com.j256.ormlite.table.TableUtils.createTable(connectionSource, SystemMessage.class);
        } catch (SQLException e) {
            Log.d(TAG, "createTable() returned: 创建数据库失败");
            e.printStackTrace();
        }
    }


    /**
     * 删除所有表并清空本地保存的版本标记
     *
     * @param connectionSource
     */
    public static void dropTable(ConnectionSource connectionSource, Context context) {
        try {

            // Passing true makes ORMLite ignore errors from the drop, so a table that was never
            // created does not stop the others from being dropped.
            com.j256.ormlite.table.TableUtils.dropTable(connectionSource, Res_REPOSITORY.class, true);
            com.j256.ormlite.table.TableUtils.dropTable(connectionSource, Car.class, true);
            com.j256.ormlite.table.TableUtils.dropTable(connectionSource, MsgDataJson.class, true);
            com.j256.ormlite.table.TableUtils.dropTable(connectionSource, SystemMessage.class, true);
            // With a null context, as from the four-argument OrmDataBase constructor, the tables
            // are dropped but both version keys keep their old values.
            if (context!=null){
                SpUtils.savedata(context, "repository_version","");
                SpUtils.savedata(context,"car_version","");
            }
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * 创建一个表
     *
     * @param connectionSource
     * @param clazz
     */
    public static void createTableByName(ConnectionSource connectionSource, Class clazz) {
        try {
            com.j256.ormlite.table.TableUtils.createTable(connectionSource, clazz);
        } catch (SQLException e) {

            e.printStackTrace();
        }
    }

    /**
     * 删除一个表
     *
     * @param connectionSource
     * @param clazz
     */
    public static void dropTableByName(ConnectionSource connectionSource, Class clazz) {
        try {
            com.j256.ormlite.table.TableUtils.dropTable(connectionSource, clazz, true);
        } catch (SQLException e) {

            e.printStackTrace();
        }
    }
}
