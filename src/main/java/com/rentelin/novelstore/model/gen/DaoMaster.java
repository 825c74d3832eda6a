/*
 * Sets up the app's greenDAO schema at version 1: it registers the five DAO classes, creates or
 * drops their tables together, and hands out DaoSession objects built from the shared
 * configuration map. DevOpenHelper calls createAllTables for a new database. When the stored
 * version differs, it drops every table and recreates it, so stored rows do not survive an
 * upgrade.
 */
package com.rentelin.novelstore.model.gen;

import android.content.Context;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

// Master of DAO (schema version 1), in greenDAO's generated form.
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = 1;

    public static void createAllTables(Database db, boolean ifNotExists) {
        BookChapterDao.createTable(db, ifNotExists);
        OnDownloadTaskDao.createTable(db, ifNotExists);
        OnOpenRecordDao.createTable(db, ifNotExists);
        OnReadRecordDao.createTable(db, ifNotExists);
        OnShelfBookDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        BookChapterDao.dropTable(db, ifExists);
        OnDownloadTaskDao.dropTable(db, ifExists);
        OnOpenRecordDao.dropTable(db, ifExists);
        OnReadRecordDao.dropTable(db, ifExists);
        OnShelfBookDao.dropTable(db, ifExists);
    }

    /**
     * Registering each DAO class fills daoConfigMap, which every new session clones from; a DAO
     * left out here would have no config for DaoSession to clone.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookChapterDao.class);
        registerDaoClass(OnDownloadTaskDao.class);
        registerDaoClass(OnOpenRecordDao.class);
        registerDaoClass(OnReadRecordDao.class);
        registerDaoClass(OnShelfBookDao.class);
    }

    /**
     * Session scope means each session keeps its own identity cache of loaded entities.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    // Creates all tables when the database is new; drops and recreates them on an upgrade.
    public static class DevOpenHelper extends DatabaseOpenHelper {
        public DevOpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            createAllTables(db, false);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            // IF EXISTS keeps the drop from failing on tables that the older schema never had.
            dropAllTables(db, true);
            onCreate(db);
        }
    }
}
