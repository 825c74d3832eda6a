/*
 * Shows one book page by page and keeps the reading place. start packs the book, its shelf state
 * and an optional chapter into the intent, which initData and showChapters read back. initView
 * loads the chapter list from the local store or the server, and showChapters opens a chapter
 * through openChapter, which puts text from a downloaded file or the server into the PageView. The
 * PageView reports page turns, chapter turns and menu taps through OnPageListener, and every page
 * change saves the read record. chapterIndex names the chapter last asked for; every navigation
 * path reads and writes it.
 */
package com.rentelin.novelstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.material.appbar.AppBarLayout;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.d.FileUtils;
import com.rentelin.novelstore.d.ToastUtils;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.ChapterInfo;
import com.rentelin.novelstore.model.bean.OnDownloadTask;
import com.rentelin.novelstore.model.bean.OnOpenRecord;
import com.rentelin.novelstore.model.bean.OnReadRecord;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.ui.base.BaseToolbarActivity;
import com.rentelin.novelstore.util.ErrorUtils;
import com.rentelin.novelstore.util.IdUtils;
import com.rentelin.novelstore.util.ResultMapper;
import com.rentelin.novelstore.util.RxBus;
import com.rentelin.novelstore.util.StringUtils;
import com.rentelin.novelstore.utils.volume.VolumeUtils;
import com.rentelin.novelstore.viewholder.ReadBgHolder;
import com.rentelin.novelstore.widget.reader.ReaderSettings;
import com.rentelin.novelstore.widget.reader.page.PageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;

/**
 * 阅读页：按页显示章节，目录、夜间模式、背景、下载与阅读记录。
 */
public class OnReadActivity extends BaseToolbarActivity implements PageView.OnPageListener,
    SeekBar.OnSeekBarChangeListener {

  /** The reading backgrounds by ReaderSettings' index. */
  private static final int[] BG_COLORS = {0xFFF5F1E6, 0xFFCCE8CF, 0xFFDCE8F5, 0xFFF5E1E4};

  /**
   * The base onCreate binds these with ButterKnife.bind before initData runs, so every init method
   * can use them.
   */
  DrawerLayout mDlSlide;
  AppBarLayout mAblTopMenu;
  TextView mBriefTv;
  PageView mPvPage;
  TextView mTvPageTip;
  LinearLayout mLlBottomMenu;
  TextView mTvPreChapter;
  SeekBar mSbChapterProgress;
  TextView mTvNextChapter;
  TextView mTvCategory;
  TextView mTvNightMode;
  TextView mTvDownload;
  TextView mTvSetting;
  AdView mAdView;
  ListView mLvCategory;
  LinearLayout mReadTipsLl;

  private OnShelfBook shelfBook;
  /**
   * Decides whether lastRead is stamped on open and whether leaving asks to add the book; it is
   * also sent back as the result.
   */
  private boolean isCollected;
  /**
   * Rewritten and saved on every page change, with chapterIndex and page always set together.
   */
  private OnReadRecord readRecord;
  /**
   * Null until showChapters runs; openNeighbour and the download button check for that.
   */
  private List<BookChapter> chapters;
  /**
   * Set before the chapter's text loads, so a late answer for another chapter can be told apart
   * and dropped.
   */
  private int chapterIndex;
  private final ReaderSettings settings = ReaderSettings.getInstance();
  /**
   * Holds every load this screen starts; it is disposed in onDestroy so no callback reaches a
   * finished screen.
   */
  private final CompositeDisposable disposables = new CompositeDisposable();

  /** A negative position opens the chapter where the book's read record left off. */
  public static void start(Context context, OnShelfBook shelfBook, boolean isCollected, int position) {
    // The three extra keys are read back in initData and showChapters under the same names.
    context.startActivity(new Intent(context, OnReadActivity.class).putExtra("shelf_book", shelfBook)
        .putExtra("is_collected", isCollected).putExtra("chapter_position", position));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_read;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    // shelf_book must be present, since every later step reads shelfBook.
    shelfBook = getIntent().getParcelableExtra("shelf_book");
    isCollected = getIntent().getBooleanExtra("is_collected", false);
    readRecord = BookShelfManager.getInstance().getReadRecord(shelfBook.getbId());
    // A book never read gets a fresh record for its id; it is first saved on the first page
    // change.
    if (readRecord == null) {
      readRecord = new OnReadRecord();
      readRecord.setbId(shelfBook.getbId());
    }
    VolumeUtils.update(this);
  }

  @Override
  protected void initToolbar(Toolbar toolbar) {
    setTitle(shelfBook.getTitle());
    // Replaces the base class's finish-on-navigation listener, so the arrow goes through the
    // add-to-shelf question like the back key.
    toolbar.setNavigationOnClickListener(v -> onBackPressed());
  }

  @Override
  protected void initView() {
    applyTheme();
    // The tips show only while the setting says first read, which is cleared at once; a tap on
    // them hides them.
    if (settings.isFirstRead()) {
      mReadTipsLl.setVisibility(View.VISIBLE);
      settings.setFirstRead(false);
    }
    mAdView.loadAd(new AdRequest.Builder().build());
    // Every open rewrites this book's open record with the current time.
    OnOpenRecord record = new OnOpenRecord();
    record.setbId(shelfBook.getbId());
    record.setTitle(shelfBook.getTitle());
    record.setAuthor(shelfBook.getAuthor());
    record.setCover(shelfBook.getCover());
    record.setIntro(shelfBook.getIntro());
    record.setUpdateTime(System.currentTimeMillis());
    BookShelfManager.getInstance().saveOpenRecord(record);
    // the shelf lists its books by the time they were last read
    if (isCollected) {
      shelfBook.setLastRead(StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
      BookShelfManager.getInstance().saveShelfBook(shelfBook);
    }
    // saved chapters first while they hold all the book's chapters, else the server's with ids from
    // their links, saved for the next open; the saved ones when the server fails
    load(BookShelfManager.getInstance().getChapters(shelfBook.getbId()), saved -> {
      // With chaptersCount 120, 118 saved chapters go to the server and 120 or more are shown as
      // they are; an empty saved list always goes to the server.
      if (!saved.isEmpty() && saved.size() >= shelfBook.getChaptersCount()) {
        showChapters(saved);
        return;
      }
      load(BookRepository.getInstance().getChapters(shelfBook.getbId()), remote -> {
        for (BookChapter chapter : remote) {
          // Each chapter's id comes from its link; openChapter looks up the downloaded file by
          // that id.
          chapter.setId(IdUtils.generateId(chapter.getLink()));
        }
        BookShelfManager.getInstance().saveChapters(remote);
        // On a server failure the saved list is shown instead, even when it is partial or empty.
        showChapters(remote);
      }, () -> showChapters(saved));
    });
  }

  @Override
  protected void initListeners() {
    mReadTipsLl.setOnClickListener(v -> mReadTipsLl.setVisibility(View.GONE));
    mPvPage.setOnPageListener(this);
    // The menu buttons step one chapter and start it at its first page.
    mTvPreChapter.setOnClickListener(v -> openNeighbour(-1, 0));
    mTvNextChapter.setOnClickListener(v -> openNeighbour(1, 0));
    mSbChapterProgress.setOnSeekBarChangeListener(this);
    mTvCategory.setOnClickListener(v -> {
      mDlSlide.openDrawer(GravityCompat.START);
      // Scrolls the list so the chapter being read is in view.
      mLvCategory.setSelection(chapterIndex);
    });
    mLvCategory.setOnItemClickListener((parent, view, position, id) -> {
      mDlSlide.closeDrawer(GravityCompat.START);
      // List positions match indices in chapters, since the adapter is built from that list in
      // order.
      openChapter(position, 0);
    });
    mTvNightMode.setOnClickListener(v -> {
      settings.setNightMode(!settings.isNightMode());
      applyTheme();
    });
    mTvSetting.setOnClickListener(v -> showBackgrounds());
    mTvDownload.setOnClickListener(v -> {
      if (chapters == null || chapters.isEmpty()) {
        return;
      }
      // The task carries the whole loaded chapter list; it is posted on RxBus and the screen waits
      // for no answer.
      OnDownloadTask task = new OnDownloadTask();
      task.setTaskName(shelfBook.getTitle());
      task.setbId(shelfBook.getbId());
      task.setBookChapters(chapters);
      task.setLastIndex(chapters.size());
      RxBus.getDefault().post(task);
      ToastUtils.show(getString(R.string.on_read_download_added));
    });
  }

  @Override
  public void onPageChanged(int page, int pageCount) {
    // Pages are counted from 0: page 2 of 10 shows "3/10" and sets the bar to max 9, progress 2,
    // so bar positions equal page indices.
    mTvPageTip.setText((page + 1) + "/" + pageCount);
    mSbChapterProgress.setMax(pageCount - 1);
    mSbChapterProgress.setProgress(page);
    // Saved on every report, including the first one after a chapter opens.
    readRecord.setChapterIndex(chapterIndex);
    readRecord.setPage(page);
    BookShelfManager.getInstance().saveReadRecord(readRecord);
  }

  @Override
  public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    // setProgress in onPageChanged also lands here with fromUser false; the guard keeps that from
    // setting the page back into the PageView.
    if (fromUser) {
      mPvPage.setPage(progress);
    }
  }

  @Override
  public void onStartTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onStopTrackingTouch(SeekBar seekBar) {
  }

  @Override
  public void onTurnChapter(int step) {
    // Stepping back (-1) opens the previous chapter at its last page; stepping forward opens the
    // next at page 0.
    openNeighbour(step, step < 0 ? PageView.LAST_PAGE : 0);
  }

  @Override
  public void onMenuClick() {
    // The top menu's state decides both, so the two menus always show and hide together.
    int visibility = mAblTopMenu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE;
    mAblTopMenu.setVisibility(visibility);
    mLlBottomMenu.setVisibility(visibility);
  }

  private <T> void load(Observable<T> source, Consumer<T> onNext) {
    // Callers with no fallback get a no-op error action.
    load(source, onNext, () -> { });
  }

  private <T> void load(Observable<T> source, Consumer<T> onNext, Runnable onError) {
    // An error shows a toast, goes to ErrorUtils, then runs onError.
    disposables.add(ResultMapper.map(source).subscribe(onNext, throwable -> {
      ToastUtils.show(getString(R.string.on_state_error));
      ErrorUtils.handleError(throwable);
      onError.run();
    }));
  }

  private void showChapters(List<BookChapter> list) {
    chapters = list;
    List<String> titles = new ArrayList<>();
    for (BookChapter chapter : list) {
      titles.add(chapter.getTitle());
    }
    // The list is set even when empty, so the drawer always matches chapters.
    mLvCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
    // With no chapters nothing opens and the page stays blank.
    if (list.isEmpty()) {
      return;
    }
    int chapter = getIntent().getIntExtra("chapter_position", -1);
    // No chapter_position (-1) means the record's chapter; either way the index is clamped, so
    // position 7 in a 5-chapter list opens index 4.
    chapter = Math.min(chapter < 0 ? readRecord.getChapterIndex() : chapter, list.size() - 1);
    // the chapter where reading stopped opens at the page where it stopped
    openChapter(chapter, readRecord.getChapterIndex() == chapter ? readRecord.getPage() : 0);
  }

  private void openNeighbour(int step, int page) {
    int index = chapterIndex + step;
    // Also toasts while chapters is still null, before any list has arrived.
    if (chapters == null || index < 0 || index >= chapters.size()) {
      ToastUtils.show(getString(step < 0 ? R.string.on_read_first_chapter : R.string.on_read_last_chapter));
    } else {
      openChapter(index, page);
    }
  }

  /** A downloaded chapter is read from its file, any other from the server. */
  private void openChapter(int index, int page) {
    // Set before the load starts, so the check in the callback can drop an answer for a chapter no
    // longer wanted.
    chapterIndex = index;
    BookChapter chapter = chapters.get(index);
    mBriefTv.setText(shelfBook.getTitle() + " · " + chapter.getTitle());
    mLvCategory.setItemChecked(index, true);
    // A missing file has length 0, so missing and empty files both go to the server.
    File file = FileUtils.getFile(shelfBook.getbId(), chapter.getId());
    load(file.length() > 0 ? Observable.create(e -> {
      try (Scanner scanner = new Scanner(file)) {
        // The "\\A" delimiter makes the whole file a single token, so next() returns all its text.
        e.onNext(scanner.useDelimiter("\\A").next());
      }
    }) : BookRepository.getInstance().getChapterInfo(shelfBook.getbId(), chapter.getCid())
        .map(ChapterInfo::getContent), text -> {
      // a chapter asked for later wins over one still loading
      if (index == chapterIndex) {
        mPvPage.setChapter(chapter.getTitle(), text, page);
      }
    });
  }

  private void applyTheme() {
    boolean night = settings.isNightMode();
    // Night mode ignores the background choice; getReadBgIndex must lie within BG_COLORS.
    mPvPage.setBackgroundColor(night ? 0xFF1C1C1C : BG_COLORS[settings.getReadBgIndex()]);
    mPvPage.setTextColor(night ? 0xFF7A7A7A : 0xFF333333);
    mTvNightMode.setText(night ? R.string.on_read_day_mode : R.string.on_read_night_mode);
  }

  /** The reading backgrounds, the chosen one marked; a tap applies one. */
  private void showBackgrounds() {
    LinearLayout row = new LinearLayout(this);
    // The dialog is shown first; its row is filled afterwards.
    AlertDialog dialog = new AlertDialog.Builder(this).setTitle(R.string.on_read_setting).setView(row).show();
    for (int i = 0; i < BG_COLORS.length; i++) {
      ReadBgHolder holder = new ReadBgHolder();
      View view = holder.createView(row);
      holder.attach();
      holder.bindData(new ColorDrawable(BG_COLORS[i]), i);
      if (i == settings.getReadBgIndex()) {
        holder.showChecked();
      }
      // A copy of i, since the lambda needs an effectively final value.
      int index = i;
      view.setOnClickListener(v -> {
        settings.setReadBgIndex(index);
        // Picking a background also leaves night mode, so the choice is visible at once.
        settings.setNightMode(false);
        applyTheme();
        dialog.dismiss();
      });
      row.addView(view);
    }
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    int step = VolumeUtils.pageStep(keyCode);
    // A zero step means the key does not turn pages and gets the default handling.
    if (step == 0) {
      return super.onKeyDown(keyCode, event);
    }
    mPvPage.turn(step);
    // Returning true consumes the key after the page turns.
    return true;
  }

  /** A book not on the shelf is offered to it first; the result says whether it is there. */
  @Override
  public void onBackPressed() {
    // An open drawer only closes; a second back press is needed to leave.
    if (mDlSlide.isDrawerOpen(GravityCompat.START)) {
      mDlSlide.closeDrawer(GravityCompat.START);
    } else if (isCollected) {
      finishWithResult();
    } else {
      new AlertDialog.Builder(this).setMessage(R.string.on_read_add_shelf_msg)
          .setPositiveButton(R.string.on_add_shelf, (dialog, which) -> {
            // The book is saved with whatever chapter list is loaded at this moment.
            shelfBook.setBookChapters(chapters);
            BookShelfManager.getInstance().saveBookWithChapters(shelfBook);
            isCollected = true;
            finishWithResult();
          })
          .setNegativeButton(R.string.on_d_cancel, (dialog, which) -> finishWithResult())
          .show();
    }
  }

  private void finishWithResult() {
    // The caller reads is_collected to learn whether the book is now on the shelf.
    setResult(RESULT_OK, new Intent().putExtra("is_collected", isCollected));
    finish();
  }

  @Override
  protected void onDestroy() {
    // Disposed before super so pending loads stop before the screen is torn down.
    disposables.dispose();
    super.onDestroy();
  }
}
