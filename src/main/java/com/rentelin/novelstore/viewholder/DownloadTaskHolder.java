/*
 * The state text comes from the task's status and the two counts come straight from the task's
 * chapter indexes; all three go into one formatted string resource.
 */
package com.rentelin.novelstore.viewholder;

import android.widget.TextView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;

/**
 * One download task: the book's name, the chapters done of all, and the task's state.
 */
public class DownloadTaskHolder extends BaseItemDelegate<OnDownloadTask> {

    private TextView name;
    private TextView progress;

    @Override
    public void bindData(OnDownloadTask data, int pos) {
        name.setText(data.getTaskName());
        int status;
        if (data.getStatus() == OnDownloadTask.STATUS_FINISH) {
            status = R.string.on_download_finished;
        } else if (data.getStatus() == OnDownloadTask.STATUS_ERROR) {
            status = R.string.on_download_failed;
        } else {
            // Any status other than finished or error shows the loading text.
            status = R.string.on_download_loading;
        }
        // Example: a task that stopped with an error at currentIndex 3 of lastIndex 10 formats 3,
        // 10 and the failed text.
        progress.setText(getContext().getString(R.string.on_download_progress,
                data.getCurrentIndex(), data.getLastIndex(), getContext().getString(status)));
    }

    @Override
    public void attach() {
        name = findView(R.id.tv_title);
        progress = findView(R.id.tv_progress);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_download_task;
    }
}
