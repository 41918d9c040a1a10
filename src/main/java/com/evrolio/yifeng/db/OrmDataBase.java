/*
 * Opens the app's SQLite database through ORMLite as a process-wide singleton, creates the four
 * entity tables on first open and, on a version change, drops and recreates all of them. getdao
 * hands out one ORMLite Dao per entity class, cached by simple class name, and OrmBaseDao uses it.
 */
package com.evrolio.yifeng.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class OrmDataBase extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "yifeng.db";
    private static final int DB_VERSION = 7;

    private static OrmDataBase ormDataBase = null;
    protected Context mContext;
    private final String TAG = "OrmDataBase";
    /**
     * Only the first caller's context is kept, and later contexts are ignored once the instance
     * exists.
     */
    public static synchronized OrmDataBase getInstance(Context context) {
        if (ormDataBase == null) {
            ormDataBase = new OrmDataBase(context);
        }
        return ormDataBase;
    }

    public OrmDataBase(Context context) {
        this(context, DB_NAME, null, DB_VERSION);
        // Only this constructor sets mContext, which onUpgrade passes on; the four-argument
        // constructor leaves it null, and dropTable then skips clearing the stored version keys.
        mContext = context;

    }

    public OrmDataBase(Context context, String databaseName, SQLiteDatabase.CursorFactory factory, int databaseVersion) {
        super(context, databaseName, factory, databaseVersion);

    }


    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        TableUtils.createTable(connectionSource);
        Log.d(TAG, "onCreate() returned: ");
    }

    @Override
    public SQLiteDatabase getWritableDatabase() {
        return super.getWritableDatabase();
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int i, int i1) {
        Log.d(TAG, "onCreate() returned: ");
        // Stored rows are not migrated: every table is dropped and rebuilt whatever the old and
        // new versions are.
        TableUtils.dropTable(connectionSource,mContext);
        onCreate(sqLiteDatabase,connectionSource);
    }


    private Map<String, Dao> daoMap = new HashMap<String, Dao>();

    /**
     * 获取dao
     *
     * @param clazz
     * @return
     * @throws SQLException
     */
    public synchronized Dao getdao(Class clazz) throws SQLException {

        Dao dao = null;
        String className = clazz.getSimpleName();
        if (daoMap.containsKey(className)) {
            dao = daoMap.get(className);
        }
        // A miss, or a cached null, asks ORMLite for the Dao and stores it, so each class's Dao is
        // created once.
        if (dao == null) {
            dao = super.getDao(clazz);
            daoMap.put(className, dao);
        }
        return dao;
    }
}
