/*
 * Runs as a foreground service that listens on RxBus for OnDownloadTask events for as long as it
 * lives. Each accepted task goes to a single-thread executor, so tasks run one after another in
 * the order they were posted. The set of book ids keeps a book from being queued twice until its
 * task ends. A task starts at its saved chapter index, so a task that stopped early continues from
 * there when it is posted again.
 */
package com.rentelin.novelstore.ui.service;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Build;
import android.os.IBinder;

import androidx.core.app.NotificationCompat;

import io.reactivex.disposables.CompositeDisposable;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.b.b.DownloadTaskManager;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.util.RxBus;

import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Takes each OnDownloadTask posted on RxBus and writes its chapters to files, one task after
 * another on one background thread. The task's progress and state are saved after each chapter.
 */
public class OnDownloadService extends Service {

  private static final String CHANNEL_ID = "download";

  private final CompositeDisposable disposables = new CompositeDisposable();
  private final ExecutorService executor = Executors.newSingleThreadExecutor();
  /** Book ids queued or downloading; a second task for one of them is dropped. */
  private final Set<String> downloading = Collections.synchronizedSet(new HashSet<>());

  @Override
  public void onCreate() {
    super.onCreate();
    // Notification channels exist only from Android O on, and there a channel is needed before its
    // notification can show.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      ((NotificationManager) getSystemService(NOTIFICATION_SERVICE)).createNotificationChannel(
          new NotificationChannel(CHANNEL_ID, getString(R.string.on_setting_download), NotificationManager.IMPORTANCE_LOW));
    }
    // The id 1 names this service's notification; a foreground service must show one while it
    // runs.
    startForeground(1, new NotificationCompat.Builder(this, CHANNEL_ID)
        .setSmallIcon(android.R.drawable.stat_sys_download)
        .setContentTitle(getString(R.string.app_name))
        .setContentText(getString(R.string.on_setting_download))
        .build());
    disposables.add(RxBus.getDefault().toObservable(OnDownloadTask.class).subscribe(task -> {
      // add() returns false when the book is already in the set, which drops the second task; the
      // check and the insert are one call on the synchronized set.
      if (downloading.add(task.getbId())) {
        executor.execute(() -> download(task));
      }
    }));
  }

  private void download(OnDownloadTask task) {
    task.setStatus(OnDownloadTask.STATUS_LOADING);
    DownloadTaskManager.getInstance().saveTask(task);
    List<BookChapter> chapters = task.getBookChapters();
    // Example: currentIndex 3 and lastIndex 5 fetch chapters 3 and 4 and save the task with index
    // 4, then 5; lastIndex itself is excluded.
    for (int i = task.getCurrentIndex(); i < task.getLastIndex(); i++) {
      BookChapter chapter = chapters.get(i);
      String[] text = new String[1];
      // Without a scheduler the request runs and ends on this thread before the call returns.
      BookRepository.getInstance().getChapterInfo(task.getbId(), chapter.getCid())
          .subscribe(info -> text[0] = info.getContent(), Throwable::printStackTrace);
      // Null text means the request failed or returned no content; the index stays at this
      // chapter, so a later run tries it first.
      if (text[0] == null) {
        task.setStatus(OnDownloadTask.STATUS_ERROR);
        break;
      }
      BookShelfManager.getInstance().writeFile(task.getbId(), String.valueOf(chapter.getId()), text[0]);
      task.setCurrentIndex(i + 1);
      DownloadTaskManager.getInstance().saveTask(task);
    }
    if (task.getStatus() != OnDownloadTask.STATUS_ERROR) {
      task.setStatus(OnDownloadTask.STATUS_FINISH);
    }
    DownloadTaskManager.getInstance().saveTask(task);
    downloading.remove(task.getbId());
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Disposing first stops new tasks from being taken; shutdownNow() then interrupts the running
    // download and drops the queued ones.
    disposables.dispose();
    executor.shutdownNow();
  }

  @Override
  public IBinder onBind(Intent intent) {
    return null;
  }
}
