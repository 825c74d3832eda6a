/*
 * Maps OnShelfBook objects to ON_SHELF_BOOK rows keyed by the caller's string bId. Each row has
 * seven nullable text fields, a NOT NULL int chaptersCount, and a boolean stored as an integer in
 * the column IS_UPDATE. Each field's Property ordinal fixes both its bind index (ordinal + 1) and
 * its cursor position (offset + ordinal), so the Properties list, the CREATE statement, bindValues
 * and readEntity must change in step. DaoMaster creates and drops the table, and DaoSession builds
 * the instance.
 */
package com.rentelin.novelstore.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rentelin.novelstore.model.bean.OnShelfBook;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class OnShelfBookDao extends AbstractDao<OnShelfBook, String> {
    public static final String TABLENAME = "ON_SHELF_BOOK";

    public static class Properties {
        public final static Property BId = new Property(0, String.class, "bId", true, "B_ID");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Author = new Property(2, String.class, "author", false, "AUTHOR");
        public final static Property Cover = new Property(3, String.class, "cover", false, "COVER");
        public final static Property Intro = new Property(4, String.class, "intro", false, "INTRO");
        public final static Property ChaptersCount = new Property(5, int.class, "chaptersCount", false, "CHAPTERS_COUNT");
        public final static Property Updated = new Property(6, String.class, "updated", false, "UPDATED");
        public final static Property LastChapter = new Property(7, String.class, "lastChapter", false, "LAST_CHAPTER");
        public final static Property LastRead = new Property(8, String.class, "lastRead", false, "LAST_READ");
        /**
         * The property is named update but its column is IS_UPDATE; queries built from this
         * Property use the column name.
         */
        public final static Property Update = new Property(9, boolean.class, "update", false, "IS_UPDATE");
    }

    public OnShelfBookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * SQLite has no boolean type, so IS_UPDATE is an INTEGER holding 1 for true and 0 for false.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"ON_SHELF_BOOK\" (" +
                "\"B_ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"TITLE\" TEXT," +
                "\"AUTHOR\" TEXT," +
                "\"COVER\" TEXT," +
                "\"INTRO\" TEXT," +
                "\"CHAPTERS_COUNT\" INTEGER NOT NULL," +
                "\"UPDATED\" TEXT," +
                "\"LAST_CHAPTER\" TEXT," +
                "\"LAST_READ\" TEXT," +
                "\"IS_UPDATE\" INTEGER NOT NULL );");
    }

    /**
     * With ifExists false the DROP throws when the table is absent; DaoMaster's upgrade path
     * passes true.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ON_SHELF_BOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnShelfBook entity) {
        // Clearing first lets each null string field go in as NULL, not the value a previously
        // bound entity left at that index.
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
        // chaptersCount is a primitive int and is always bound, matching its NOT NULL column.
        stmt.bindLong(6, entity.getChaptersCount());
        String updated = entity.getUpdated();
        if (updated != null) {
            stmt.bindString(7, updated);
        }
        String lastChapter = entity.getLastChapter();
        if (lastChapter != null) {
            stmt.bindString(8, lastChapter);
        }
        String lastRead = entity.getLastRead();
        if (lastRead != null) {
            stmt.bindString(9, lastRead);
        }
        // Encodes the flag as 1 or 0; for example, a book with update true is stored with
        // IS_UPDATE = 1.
        stmt.bindLong(10, entity.isUpdate() ? 1L : 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnShelfBook entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public OnShelfBook readEntity(Cursor cursor, int offset) {
        OnShelfBook entity = new OnShelfBook();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnShelfBook entity, int offset) {
        entity.setbId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setAuthor(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCover(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIntro(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        // getInt needs no null check because CHAPTERS_COUNT is NOT NULL.
        entity.setChaptersCount(cursor.getInt(offset + 5));
        entity.setUpdated(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastChapter(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLastRead(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        // Any non-zero stored value reads back as true, so 1 becomes true and 0 becomes false.
        entity.setUpdate(cursor.getShort(offset + 9) != 0);
    }

    /**
     * rowId is ignored because the key is the string bId already on the entity.
     */
    @Override
    protected final String updateKeyAfterInsert(OnShelfBook entity, long rowId) {
        return entity.getbId();
    }

    @Override
    public String getKey(OnShelfBook entity) {
        return entity != null ? entity.getbId() : null;
    }

    /**
     * Needs a non-null entity; getKey handles null by returning null.
     */
    @Override
    public boolean hasKey(OnShelfBook entity) {
        return entity.getbId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
