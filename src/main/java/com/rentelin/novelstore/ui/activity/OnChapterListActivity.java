/*
 * Lists the chapters of the OnShelfBook passed in the intent. loadData asks the presenter for that
 * book's chapter list, and showChapters appends the result to the adapter. Tapping a chapter opens
 * the reader at that position with the collected flag, then closes this screen. initView creates
 * the adapter before initListeners attaches the click handler to it.
 */
package com.rentelin.novelstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.module.adapter.ChapterListAdapter;
import com.rentelin.novelstore.presenter.ChapterListPresenter;
import com.rentelin.novelstore.app.presenter.contract.ChapterListContract;
import com.rentelin.novelstore.app.presenter.contract.ChapterListView;
import com.rentelin.novelstore.ui.base.BaseMvpActivity;
import com.rentelin.novelstore.util.StringUtils;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;
import com.rentelin.novelstore.widget.RefreshLayout;

import java.util.List;
import java.util.Objects;

/**
 * 章节列表 Activity
 */
public class OnChapterListActivity extends BaseMvpActivity<ChapterListContract>
        implements ChapterListView {

    /**
     * Created by initView. initListeners and showChapters both need it to exist.
     */
    private ChapterListAdapter chapterAdapter;

    RefreshLayout mRefreshLayout;
    RecyclerView mRvContent;

    /**
     * Must be present in the intent. The toolbar title and loadData both dereference it.
     */
    private OnShelfBook shelfBook;
    private boolean isCollected;

    public static void start(Context context, OnShelfBook shelfBook, boolean isCollected) {
        context.startActivity(new Intent(context, OnChapterListActivity.class).putExtra("shelf_book", shelfBook).putExtra("is_collected", isCollected));
    }

    private void initAdapter() {
        chapterAdapter = new ChapterListAdapter();
        mRvContent.setAdapter(chapterAdapter);
        mRvContent.setLayoutManager(new CustomGridLayoutManager(this, 1));
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Both values always come from the intent, even when a bundle is passed.
        shelfBook = getIntent().getParcelableExtra("shelf_book");
        isCollected = getIntent().getBooleanExtra("is_collected", false);
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        Objects.requireNonNull(getSupportActionBar()).setTitle(StringUtils.convertText(shelfBook.getTitle()));
    }

    @Override
    public void showChapters(List<BookChapter> bookChapters) {
        // Stops the loading state before appending the chapters.
        mRefreshLayout.showFinish();
        chapterAdapter.addAll(bookChapters);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_list;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        chapterAdapter.setOnItemClickListener((view, position) -> {
            // The adapter position is passed to the reader as the starting chapter index. finish()
            // removes this list from the back stack.
            OnReadActivity.start(OnChapterListActivity.this, shelfBook, isCollected, position);
            finish();
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initAdapter();
    }

    @Override
    protected void loadData() {
        super.loadData();
        mRefreshLayout.showLoading();
        // The chapter list is requested by the book's bId.
        presenter.loadChapterList(shelfBook.getbId());
    }

    @Override
    protected ChapterListContract createPresenter() {
        return new ChapterListPresenter();
    }
}
