/*
 * Builds, for one database connection, an instance of each of the five DAOs from a clone of the
 * master's config, and registers each under its entity class. Cloning gives every session its own
 * identity scope of the requested type, so entities cached by one session are not seen by another.
 * Callers reach the DAOs through the getters, or through the inherited generic methods that look a
 * DAO up by entity class.
 */
package com.rentelin.novelstore.model.gen;

import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.model.bean.OnOpenRecord;
import com.rentelin.novelstore.model.bean.OnReadRecord;
import com.rentelin.novelstore.model.bean.OnShelfBook;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

import java.util.Map;

// The five DAOs of one database, in greenDAO's generated form.
public class DaoSession extends AbstractDaoSession {
    private final BookChapterDao bookChapterDao;
    private final OnDownloadTaskDao onDownloadTaskDao;
    private final OnOpenRecordDao onOpenRecordDao;
    private final OnReadRecordDao onReadRecordDao;
    private final OnShelfBookDao onShelfBookDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);
        bookChapterDao = new BookChapterDao(config(daoConfigMap, BookChapterDao.class, type), this);
        onDownloadTaskDao = new OnDownloadTaskDao(config(daoConfigMap, OnDownloadTaskDao.class, type), this);
        onOpenRecordDao = new OnOpenRecordDao(config(daoConfigMap, OnOpenRecordDao.class, type), this);
        onReadRecordDao = new OnReadRecordDao(config(daoConfigMap, OnReadRecordDao.class, type), this);
        onShelfBookDao = new OnShelfBookDao(config(daoConfigMap, OnShelfBookDao.class, type), this);
        // Registration lets session-wide calls such as insert(entity) find the DAO from the
        // entity's class.
        registerDao(BookChapter.class, bookChapterDao);
        registerDao(OnDownloadTask.class, onDownloadTaskDao);
        registerDao(OnOpenRecord.class, onOpenRecordDao);
        registerDao(OnReadRecord.class, onReadRecordDao);
        registerDao(OnShelfBook.class, onShelfBookDao);
    }

    /**
     * map.get(dao) returns null for a DAO class that DaoMaster did not register, and the clone
     * call would then throw a NullPointerException.
     */
    private static DaoConfig config(Map<Class<? extends AbstractDao<?, ?>>, DaoConfig> map, Class<?> dao,
            IdentityScopeType type) {
        DaoConfig config = map.get(dao).clone();
        config.initIdentityScope(type);
        return config;
    }

    public BookChapterDao getBookChapterDao() { return bookChapterDao; }
    public OnDownloadTaskDao getOnDownloadTaskDao() { return onDownloadTaskDao; }
    public OnOpenRecordDao getOnOpenRecordDao() { return onOpenRecordDao; }
    public OnReadRecordDao getOnReadRecordDao() { return onReadRecordDao; }
    public OnShelfBookDao getOnShelfBookDao() { return onShelfBookDao; }
}
