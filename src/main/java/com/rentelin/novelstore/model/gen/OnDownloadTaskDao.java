/*
 * Maps OnDownloadTask objects to ON_DOWNLOAD_TASK rows, keyed by the string bId that the caller
 * sets. The three int fields are stored as NOT NULL INTEGER columns and are always bound, while
 * the two strings are bound only when non-null. Property ordinals, createTable column order,
 * bindValues indexes (ordinal + 1) and readEntity offsets (offset + ordinal) must stay in step.
 * DaoMaster and DaoSession call in through createTable, dropTable and the constructor.
 */
package com.rentelin.novelstore.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rentelin.novelstore.model.bean.OnDownloadTask;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OnDownloadTaskDao extends AbstractDao<OnDownloadTask, String> {
    public static final String TABLENAME = "ON_DOWNLOAD_TASK";

    /**
     * Status has ordinal 4, so it is bound at index 5 and read from offset + 4.
     */
    public static class Properties {
        public final static Property BId = new Property(0, String.class, "bId", true, "B_ID");
        public final static Property TaskName = new Property(1, String.class, "taskName", false, "TASK_NAME");
        public final static Property LastIndex = new Property(2, int.class, "lastIndex", false, "LAST_INDEX");
        public final static Property CurrentIndex = new Property(3, int.class, "currentIndex", false, "CURRENT_INDEX");
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
    }

    public OnDownloadTaskDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ON_DOWNLOAD_TASK\" (" +
                "\"B_ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"TASK_NAME\" TEXT," +
                "\"LAST_INDEX\" INTEGER NOT NULL," +
                "\"CURRENT_INDEX\" INTEGER NOT NULL," +
                "\"STATUS\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists false the DROP fails when the table is missing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ON_DOWNLOAD_TASK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnDownloadTask entity) {
        // Without clearing, a null taskName would keep whatever the last bound entity put at index
        // 2.
        stmt.clearBindings();
        String bId = entity.getbId();
        if (bId != null) {
            stmt.bindString(1, bId);
        }
        String taskName = entity.getTaskName();
        if (taskName != null) {
            stmt.bindString(2, taskName);
        }
        // Primitives cannot be null, so these always bind; an int widens to long without loss.
        stmt.bindLong(3, entity.getLastIndex());
        stmt.bindLong(4, entity.getCurrentIndex());
        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnDownloadTask entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public OnDownloadTask readEntity(Cursor cursor, int offset) {
        OnDownloadTask entity = new OnDownloadTask();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnDownloadTask entity, int offset) {
        entity.setbId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTaskName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt is read without an isNull check, which the NOT NULL columns permit.
        entity.setLastIndex(cursor.getInt(offset + 2));
        entity.setCurrentIndex(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
    }

    /**
     * Returns bId rather than rowId because the key is the caller's string, not an SQLite row
     * number.
     */
    @Override
    protected final String updateKeyAfterInsert(OnDownloadTask entity, long rowId) {
        return entity.getbId();
    }

    @Override
    public String getKey(OnDownloadTask entity) {
        return entity != null ? entity.getbId() : null;
    }

    /**
     * Requires a non-null entity; getKey is the variant that tolerates null.
     */
    @Override
    public boolean hasKey(OnDownloadTask entity) {
        return entity.getbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
