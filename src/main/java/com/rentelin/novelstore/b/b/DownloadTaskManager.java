/*
 * Singleton store of download tasks on the shared DaoSession. saveTask hands the task's chapters
 * to BookShelfManager, which writes them in an async transaction, and then writes the task row
 * straight away. So the task row can be stored before its chapters are. loadAllTasks returns every
 * stored task in no set order.
 */
package com.rentelin.novelstore.b.b;

import com.rentelin.novelstore.database.DaoManager;
import com.rentelin.novelstore.database.LocalSource;
import com.rentelin.novelstore.database.LocalStore;
import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.model.gen.DaoSession;

import java.util.List;

public class DownloadTaskManager implements LocalSource, LocalStore {

    private static volatile DownloadTaskManager instance;

    private DaoSession daoSession;

    private DownloadTaskManager() {
        daoSession = DaoManager.getInstance().getDaoSession();
    }

    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            synchronized (DownloadTaskManager.class) {
                if (instance == null) {
                    instance = new DownloadTaskManager();
                }
            }
        }
        return instance;
    }

    public List<OnDownloadTask> loadAllTasks() {
        return daoSession.getOnDownloadTaskDao().loadAll();
    }

    public void saveTask(OnDownloadTask task) {
        // The chapters go in through the async transaction, so they are not yet stored when the
        // next line inserts the task.
        BookShelfManager.getInstance().saveChapters(task.getBookChapters());
        daoSession.getOnDownloadTaskDao().insertOrReplace(task);
    }

}
