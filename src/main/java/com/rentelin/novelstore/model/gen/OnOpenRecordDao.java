/*
 * Maps OnOpenRecord objects to ON_OPEN_RECORD rows keyed by the caller's string bId, with four
 * nullable text fields and a NOT NULL long updateTime. bindValues writes each field into the
 * statement index one past its Property ordinal, and readEntity reads it at offset plus ordinal,
 * so the Properties list, the CREATE statement and both methods must change together. greenDAO's
 * base class drives these methods for inserts, updates and loads, while DaoMaster and DaoSession
 * create the table and the instance.
 */
package com.rentelin.novelstore.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rentelin.novelstore.model.bean.OnOpenRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OnOpenRecordDao extends AbstractDao<OnOpenRecord, String> {
    public static final String TABLENAME = "ON_OPEN_RECORD";

    /**
     * UpdateTime, ordinal 5, is the last column: bound at index 6 and read at offset + 5.
     */
    public static class Properties {
        public final static Property BId = new Property(0, String.class, "bId", true, "B_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
        public final static Property Intro = new Property(4, String.class, "intro", false, "INTRO");
        public final static Property UpdateTime = new Property(5, long.class, "updateTime", false, "UPDATE_TIME");
    }

    public OnOpenRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Only B_ID and UPDATE_TIME reject NULL; title, author, cover and intro may be NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ON_OPEN_RECORD\" (" +
                "\"B_ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"TITLE\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"COVER\" TEXT," +
                "\"INTRO\" TEXT," +
                "\"UPDATE_TIME\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ON_OPEN_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnOpenRecord entity) {
        // Clearing first makes any null string field go in as NULL instead of a value left from a
        // previous entity.
        stmt.clearBindings();
        String bId = entity.getbId();
        if (bId != null) {
            stmt.bindString(1, bId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String author = entity.getAuthor();
        if (author != null) {
            stmt.bindString(3, author);
        }
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(4, cover);
        }
        String intro = entity.getIntro();
        if (intro != null) {
            stmt.bindString(5, intro);
        }
        // updateTime is a primitive long, so it is always bound and satisfies the NOT NULL column.
        stmt.bindLong(6, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnOpenRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a fresh entity and fills it through the overload below, which can also refill an
     * existing one.
     */
    @Override
    public OnOpenRecord readEntity(Cursor cursor, int offset) {
        OnOpenRecord entity = new OnOpenRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnOpenRecord entity, int offset) {
        entity.setbId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getLong reads without a null check, which the NOT NULL column permits.
        entity.setUpdateTime(cursor.getLong(offset + 5));
    }

    /**
     * The key comes from bId, since string primary keys are not generated by the insert.
     */
    @Override
    protected final String updateKeyAfterInsert(OnOpenRecord entity, long rowId) {
        return entity.getbId();
    }

    @Override
    public String getKey(OnOpenRecord entity) {
        return entity != null ? entity.getbId() : null;
    }

    /**
     * Throws on a null entity, unlike getKey.
     */
    @Override
    public boolean hasKey(OnOpenRecord entity) {
        return entity.getbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
