/*
 * Maps BookChapter objects to rows of the BOOK_CHAPTER table for greenDAO, keyed by a string id
 * that the caller supplies. The Properties ordinals, the column order in createTable, the
 * statement indexes in bindValues and the cursor offsets in readEntity must all agree: a field
 * with ordinal n is bound at index n + 1 and read at offset + n. DaoMaster creates and drops the
 * table through the static methods, and DaoSession builds one instance per session.
 */
package com.rentelin.novelstore.model.gen;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.rentelin.novelstore.model.bean.BookChapter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BookChapterDao extends AbstractDao<BookChapter, String> {
    public static final String TABLENAME = "BOOK_CHAPTER";

    /**
     * Column metadata used in queries; each ordinal fixes where the field sits in every statement
     * and cursor row, for example Link, ordinal 3, binds at index 4 and is read at offset + 3.
     */
    public static class Properties {
        public final static Property Id = new Property(0, String.class, "id", true, "ID");
        public final static Property BookId = new Property(1, String.class, "bookId", false, "BOOK_ID");
        public final static Property Title = new Property(2, String.class, "title", false, "TITLE");
        public final static Property Link = new Property(3, String.class, "link", false, "LINK");
        public final static Property Cid = new Property(4, String.class, "cid", false, "CID");
    }

    public BookChapterDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists false the CREATE fails if BOOK_CHAPTER already exists; ID is the only
     * column that may not be NULL.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK_CHAPTER\" (" +
                "\"ID\" TEXT PRIMARY KEY NOT NULL," +
                "\"BOOK_ID\" TEXT," +
                "\"TITLE\" TEXT," +
                "\"LINK\" TEXT," +
                "\"CID\" TEXT );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK_CHAPTER\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BookChapter entity) {
        // Clearing first makes a null field that is left unbound go in as NULL rather than the
        // previous entity's value, so a null id reaches the NOT NULL primary key as NULL and the
        // statement fails.
        stmt.clearBindings();
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
        String bookId = entity.getBookId();
        if (bookId != null) {
            stmt.bindString(2, bookId);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }
        String link = entity.getLink();
        if (link != null) {
            stmt.bindString(4, link);
        }
        String cid = entity.getCid();
        if (cid != null) {
            stmt.bindString(5, cid);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BookChapter entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so offset alone locates it.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public BookChapter readEntity(Cursor cursor, int offset) {
        BookChapter entity = new BookChapter();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, BookChapter entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setBookId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLink(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCid(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    /**
     * Ignores rowId because the key is the string id the entity already carries, not a generated
     * row number.
     */
    @Override
    protected final String updateKeyAfterInsert(BookChapter entity, long rowId) {
        return entity.getId();
    }

    @Override
    public String getKey(BookChapter entity) {
        return entity != null ? entity.getId() : null;
    }

    /**
     * Needs a non-null entity, unlike getKey, which returns null for one.
     */
    @Override
    public boolean hasKey(BookChapter entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
