/*
 * Shows the download tasks from DownloadTaskManager in a one-column list and refreshes them every
 * second while the screen is in the foreground. onResume loads the tasks at once, then starts a
 * timer whose ticks reload them on the main thread. onPause disposes the timer, so reloading stops
 * when the screen leaves view. Each reload replaces the adapter's data and switches the refresh
 * layout between its empty and finished states.
 */
package com.rentelin.novelstore.ui.activity;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.b.b.DownloadTaskManager;
import com.rentelin.novelstore.common.adapter.DownloadTaskAdapter;
import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.ui.base.BaseToolbarActivity;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;
import com.rentelin.novelstore.widget.RefreshLayout;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * Lists the download tasks with their progress; re-reads them every second while shown.
 */
public class OnDownloadTaskActivity extends BaseToolbarActivity {

  RefreshLayout mRefreshLayout;
  RecyclerView mRvContent;

  private DownloadTaskAdapter adapter;
  private CompositeDisposable timer;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_download_task;
  }

  @Override
  protected void initToolbar(Toolbar toolbar) {
    super.initToolbar(toolbar);
    Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.on_setting_download));
  }

  @Override
  protected void initView() {
    super.initView();
    adapter = new DownloadTaskAdapter();
    mRvContent.setLayoutManager(new CustomGridLayoutManager(this, 1));
    mRvContent.setAdapter(adapter);
  }

  private void loadTasks() {
    List<OnDownloadTask> tasks = DownloadTaskManager.getInstance().loadAllTasks();
    adapter.setData(tasks);
    if (tasks.isEmpty()) {
      mRefreshLayout.showEmpty();
    } else {
      mRefreshLayout.showFinish();
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    loadTasks();
    // A fresh container is needed on each resume, because the one disposed in onPause would
    // immediately dispose any subscription added to it.
    timer = new CompositeDisposable();
    // The first tick comes after one second, which the direct loadTasks call above covers;
    // observeOn moves the ticks to the main thread, where the adapter and views must be touched.
    timer.add(Flowable.interval(1L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(tick -> {
      loadTasks();
    }));
  }

  @Override
  protected void onPause() {
    super.onPause();
    timer.dispose();
  }
}
