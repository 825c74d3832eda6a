/*
 * Declares the write of one download task.
 */
package com.rentelin.novelstore.database;

import com.rentelin.novelstore.model.bean.OnDownloadTask;

public interface LocalStore {
    void saveTask(OnDownloadTask task);
}
