/*
 * Maps OnReadRecord objects to ON_READ_RECORD rows: a string bId key plus two NOT NULL ints,
 * chapterIndex and page. bindValues places each field at its Property ordinal plus one and
 * readEntity reads it at offset plus ordinal, so these methods, the Properties list and the CREATE
 * statement must change together. DaoMaster creates and drops the table, and DaoSession constructs
 * the DAO.
 */
package com.rentelin.novelstore.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rentelin.novelstore.model.bean.OnReadRecord;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OnReadRecordDao extends AbstractDao<OnReadRecord, String> {
    public static final String TABLENAME = "ON_READ_RECORD";

    /**
     * Page, ordinal 2, binds at index 3 and is read from offset + 2.
     */
    public static class Properties {
        public final static Property BId = new Property(0, String.class, "bId", true, "B_ID");
        public final static Property ChapterIndex = new Property(1, int.class, "chapterIndex", false, "CHAPTER_INDEX");
        public final static Property Page = new Property(2, int.class, "page", false, "PAGE");
    }

    public OnReadRecordDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ON_READ_RECORD\" (" +
                "\"B_ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"CHAPTER_INDEX\" INTEGER NOT NULL," +
                "\"PAGE\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ON_READ_RECORD\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnReadRecord entity) {
        // Only bId can be null here; clearing makes it bind as NULL rather than a stale value, and
        // the NOT NULL key then rejects the row.
        stmt.clearBindings();
        String bId = entity.getbId();
        if (bId != null) {
            stmt.bindString(1, bId);
        }
        // chapterIndex and page are primitives and always bound, so their columns never receive
        // NULL from this DAO.
        stmt.bindLong(2, entity.getChapterIndex());
        stmt.bindLong(3, entity.getPage());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnReadRecord entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Allocates a new entity and fills it through the three-argument overload.
     */
    @Override
    public OnReadRecord readEntity(Cursor cursor, int offset) {
        OnReadRecord entity = new OnReadRecord();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnReadRecord entity, int offset) {
        entity.setbId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setChapterIndex(cursor.getInt(offset + 1));
        entity.setPage(cursor.getInt(offset + 2));
    }

    /**
     * rowId goes unused because the key is the entity's own bId.
     */
    @Override
    protected final String updateKeyAfterInsert(OnReadRecord entity, long rowId) {
        return entity.getbId();
    }

    @Override
    public String getKey(OnReadRecord entity) {
        return entity != null ? entity.getbId() : null;
    }

    /**
     * Requires a non-null entity.
     */
    @Override
    public boolean hasKey(OnReadRecord entity) {
        return entity.getbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
