/*
 * Declares a read of every saved download task.
 */
package com.rentelin.novelstore.database;

import com.rentelin.novelstore.model.bean.OnDownloadTask;

import java.util.List;

public interface LocalSource {
    List<OnDownloadTask> loadAllTasks();
}
