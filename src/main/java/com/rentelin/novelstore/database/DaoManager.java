/*
 * Lazily creates the single manager, whose field initializer opens the database file and starts
 * one session for all DAO work.
 */
package com.rentelin.novelstore.database;

import com.rentelin.novelstore.App;
import com.rentelin.novelstore.model.gen.DaoMaster;
import com.rentelin.novelstore.model.gen.DaoSession;

// Opens the app's one database and holds its session.
public class DaoManager {
    private static DaoManager instance;
    private final DaoSession daoSession =
            new DaoMaster(new DaoMaster.DevOpenHelper(App.getAppContext(), "novel_store.db").getWritableDb()).newSession();

    /**
     * Synchronized so that concurrent first calls cannot each build an instance and open the
     * database twice; the first call does the opening on its own thread.
     */
    public static synchronized DaoManager getInstance() {
        if (instance == null) instance = new DaoManager();
        return instance;
    }

    public DaoSession getDaoSession() { return daoSession; }
}
