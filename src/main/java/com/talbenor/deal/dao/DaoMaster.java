/*
 * Sets up the greenDAO schema of four tables. Static helpers create or drop every table, and the
 * constructor registers each DAO class so the base master builds their configs, which each new
 * session receives. DevOpenHelper runs the create step on a fresh database and the drop-and-create
 * step on upgrade.
 */
package com.talbenor.deal.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO 入口: 建表并创建 DaoSession
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed to both the master and DevOpenHelper; raising it sends an existing database through
     * onUpgrade, which discards every stored row.
     */
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        UserInfoBeanDao.createTable(db, ifNotExists);
        UserFundBeanDao.createTable(db, ifNotExists);
        NoticeDataBeanDao.createTable(db, ifNotExists);
        CommodityDataBeanDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        for (String table : new String[]{UserInfoBeanDao.TABLENAME, UserFundBeanDao.TABLENAME,
                NoticeDataBeanDao.TABLENAME, CommodityDataBeanDao.TABLENAME}) {
            db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"" + table + "\"");
        }
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Every DAO class registered here must also be built in DaoSession, and the reverse:
     * DaoSession looks up each config in daoConfigMap, and a missing entry comes back as null
     * there.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(UserInfoBeanDao.class);
        registerDaoClass(UserFundBeanDao.class);
        registerDaoClass(NoticeDataBeanDao.class);
        registerDaoClass(CommodityDataBeanDao.class);
    }

    public DaoSession createSession() {
        return newSession();
    }

    @Override
    public DaoSession newSession() {
        return newSession(IdentityScopeType.Session);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * 开发用: 升级时删表重建
     */
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // Drops with IF EXISTS so a table missing from the old file does not stop the upgrade,
            // then recreates all four tables empty.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
