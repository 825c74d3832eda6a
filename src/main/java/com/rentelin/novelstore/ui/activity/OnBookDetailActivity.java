/*
 * Shows the details of one book, chosen by the id in "book_id" from the starting intent or from
 * saved state. loadData asks the presenter to open that id. The presenter answers through
 * showBookDetail, showRecommendBooks, showAuthorBooks, complete or showError, and reports the
 * shelf-adding progress dialog's outcome through showLoading, showChaptersSaved and
 * showChaptersError. shelfBook and isCollected are shared by the callbacks, the button listeners
 * and the reader's result. Every button ignores taps until showBookDetail has filled shelfBook.
 */
package com.rentelin.novelstore.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.model.bean.AuthorBooks;
import com.rentelin.novelstore.model.bean.BookDetail;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.model.bean.RecommendBooks;
import com.rentelin.novelstore.module.adapter.AuthorBooksAdapter;
import com.rentelin.novelstore.module.adapter.RecommendBookAdapter;
import com.rentelin.novelstore.presenter.BookDetailPresenter;
import com.rentelin.novelstore.app.presenter.contract.BookDetailContract;
import com.rentelin.novelstore.app.presenter.contract.BookDetailView;
import com.rentelin.novelstore.ui.base.BaseMvpActivity;
import com.rentelin.novelstore.utils.AppConfig;
import com.rentelin.novelstore.util.StringUtils;
import com.rentelin.novelstore.d.ToastUtils;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;
import com.rentelin.novelstore.widget.RefreshLayout;
import com.rentelin.novelstore.widget.decoration.ItemSpacingDecoration;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 书籍详情页
 */
public class OnBookDetailActivity extends BaseMvpActivity<BookDetailContract>
        implements BookDetailView {

    /**
     * View fields are filled by OnBookDetailActivity_ViewBinding from the ids in
     * activity_book_detail, and are set to null again on unbind.
     */
    RefreshLayout mRefreshLayout;
    ImageView mIvCover;
    TextView mTvTitle;
    TextView mTvAuthor;
    TextView mTvType;
    TextView mTvChase;
    TextView mTvRead;
    TextView mTvBrief;
    TextView mTvRecommendBookList;
    RecyclerView mRvRecommendBookList;
    LinearLayout mLlBottomOperate;
    TextView mTvAuthorBooksTitle;
    RecyclerView mRvAuthorBooks;
    LinearLayout mLlAuthorBooks;
    LinearLayout mLlPopularBooks;
    TextView mCategoryUpdateTv;
    TextView mShareBookIv;
    LinearLayout mBookCategoryListLl;
    TextView mCacheBookTv;
    NestedScrollView mMainNsv;

    /**
     * Read in initData and written back in onSaveInstanceState, so the same book reloads after the
     * activity is recreated.
     */
    private String bookId;

    /**
     * Null until showBookDetail runs. It then holds either the entry already on the shelf or a new
     * object converted from the detail, ready to be added.
     */
    private OnShelfBook shelfBook;

    /**
     * Becomes true when the book is found on the shelf or added here. It is overwritten by the
     * reader's result in onActivityResult.
     */
    private boolean isCollected = false;
    /**
     * Created lazily by showLoading and reused, so repeated loads show the same dialog.
     */
    private ProgressDialog progressDialog;

    @Override
    public void showError() {
        // The bottom action bar is hidden so a failed load offers no shelf or read actions.
        mRefreshLayout.showError();
        mLlBottomOperate.setVisibility(View.GONE);
    }

    public static void start(Context context, String bookId) {
        Intent intent = new Intent(context, OnBookDetailActivity.class);
        // The extra key must match the one initData and onSaveInstanceState use.
        intent.putExtra("book_id", bookId);
        context.startActivity(intent);
    }

    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        // Saved state wins over the intent when the activity is being recreated.
        if (bundle != null) {
            bookId = bundle.getString("book_id");
        } else {
            bookId = getIntent().getStringExtra("book_id");
        }
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        // requireNonNull throws NullPointerException if the theme provides no action bar.
        Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.on_book_detail));
    }

    @Override
    public void showBookDetail(final BookDetail bookDetail) {
        // Records an analytics event tagged with the book title.
        MobclickAgent.onEvent(this, "view_book", bookDetail.getTitle());
        RequestBuilder<Drawable> builder = Glide.with(this).load(bookDetail.getCover());
        // fitCenter scaling, with a loading placeholder and a separate image if the cover fails to
        // load.
        builder.apply(new RequestOptions().fitCenter()
                .placeholder(R.drawable.on_book_loading)
                .error(R.drawable.on_book_load_error));
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(mIvCover);
        mTvTitle.setText(StringUtils.convertText(bookDetail.getTitle()));
        mTvAuthor.setText(StringUtils.convertText(bookDetail.getAuthor()));
        // An isSerial value of "0" selects the finished label. Any other value, including null,
        // selects the serial label, because equals is called on the literal. getCat() must not be
        // null here.
        if ("0".equals(bookDetail.getIsSerial())) {
            mTvType.setText(StringUtils.convertText("完结" + " | " + bookDetail.getCat().getName()));
        } else {
            mTvType.setText(StringUtils.convertText("连载" + " | " + bookDetail.getCat().getName()));
        }
        mCategoryUpdateTv.setText(StringUtils.convertText("更新至 " + bookDetail.getLastChapter()));
        mTvBrief.setText(StringUtils.convertText(bookDetail.getLongIntro()));
        // Looks the book up on the shelf by its bid. A hit switches the two labels to "already
        // added" and "continue reading". A miss keeps isCollected unchanged and prepares a fresh
        // OnShelfBook for adding.
        shelfBook = BookShelfManager.getInstance().getShelfBook(bookDetail.getBid());
        if (shelfBook != null) {
            isCollected = true;
            mTvChase.setText(getResources().getString(R.string.on_already_added));
            mTvRead.setText(getString(R.string.on_continue_read));
        } else {
            shelfBook = bookDetail.convert();
        }
    }

    @Override
    public void showChaptersSaved() {
        // Null when showLoading never ran. The error path checks the same way.
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.show(getString(R.string.on_add_shelf_success));
    }

    @Override
    public void showRecommendBooks(List<RecommendBooks.BookInfo> recommendBooks) {
        // Null and empty lists both hide the section title and its container.
        if ((recommendBooks == null) || recommendBooks.isEmpty()) {
            mTvRecommendBookList.setVisibility(View.GONE);
            mLlPopularBooks.setVisibility(View.GONE);
            return;
        }
        final RecommendBookAdapter bookListAdapter = new RecommendBookAdapter();
        // Three columns, with vertical scrolling turned off so the outer NestedScrollView does all
        // the scrolling.
        mRvRecommendBookList.setLayoutManager(new CustomGridLayoutManager(this, 3) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvRecommendBookList.addItemDecoration(new ItemSpacingDecoration(this));
        mRvRecommendBookList.setAdapter(bookListAdapter);
        // pos indexes recommendBooks directly. This works because the list passed to the adapter
        // is always a prefix of it.
        bookListAdapter.setOnItemClickListener((v, pos) -> start(OnBookDetailActivity.this, recommendBooks.get(pos).getBid()));
        int size = recommendBooks.size();
        // Show only full rows of three when there are more than four books
        bookListAdapter.setData(size > 4 ? recommendBooks.subList(0, size / 3 * 3) : recommendBooks);
    }

    @Override
    public void complete() {
        mRefreshLayout.showFinish();
    }

    @Override
    public void showChaptersError() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
        ToastUtils.show(getString(R.string.on_add_shelf_error));
    }

    @Override
    public void showAuthorBooks(List<AuthorBooks.BooksBean> authorBooks) {
        if ((authorBooks == null) || authorBooks.isEmpty()) {
            mTvAuthorBooksTitle.setVisibility(View.GONE);
            mLlAuthorBooks.setVisibility(View.GONE);
            return;
        }
        final List<AuthorBooks.BooksBean> filtered = new ArrayList<>();
        // Drops the book being shown from the author's list by bid. getBid() must not be null.
        for (AuthorBooks.BooksBean books : authorBooks) {
            if (books.getBid().equals(bookId)) {
                continue;
            }
            filtered.add(books);
        }
        // An author whose only book is this one gets the section hidden, just as with an empty
        // list.
        if (filtered.isEmpty()) {
            mTvAuthorBooksTitle.setVisibility(View.GONE);
            mLlAuthorBooks.setVisibility(View.GONE);
            return;
        }
        final AuthorBooksAdapter bookListAdapter = new AuthorBooksAdapter();
        // One column, not scrollable on its own, for the same nested-scroll reason as the
        // recommend list.
        mRvAuthorBooks.setLayoutManager(new CustomGridLayoutManager(this, 1) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        mRvAuthorBooks.addItemDecoration(new ItemSpacingDecoration(this));
        mRvAuthorBooks.setAdapter(bookListAdapter);
        bookListAdapter.setData(filtered);
        // The listener indexes filtered, the same list given to the adapter, so positions line up.
        bookListAdapter.setOnItemClickListener((v, pos) -> start(OnBookDetailActivity.this, filtered.get(pos).getBid()));
    }


    @Override
    public void showLoading() {
        // The title is set only once, when the dialog is first created.
        if (progressDialog == null) {
            progressDialog = new ProgressDialog(this);
            progressDialog.setTitle(getString(R.string.on_add_shelf_loading));
        }
        progressDialog.show();
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_book_detail;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        // The first tap on a book not yet collected marks it added, then calls downloadBook with
        // false. Later taps call downloadBook with true.
        mCacheBookTv.setOnClickListener(v -> {
            OnShelfBook thisBook = shelfBook;
            if (thisBook == null) {
                return;
            }
            if (!isCollected) {
                MobclickAgent.onEvent(this, "add_shelf", thisBook.getTitle());
                mTvChase.setText(getResources().getString(R.string.on_already_added));
                presenter.downloadBook(shelfBook, false);
                isCollected = true;
            } else {
                presenter.downloadBook(thisBook, true);
            }
        });

        // Shares plain text naming the author and title, followed by the store page built from
        // this package name. After the chooser starts, it stores "1" under "show_banner_ads". Any
        // exception is printed and swallowed.
        mShareBookIv.setOnClickListener(v -> {
            OnShelfBook thisBook = shelfBook;
            if (thisBook == null) {
                return;
            }
            MobclickAgent.onEvent(this, "share_book", thisBook.getTitle());
            try {
                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("text/plain");
                shareIntent.putExtra(Intent.EXTRA_SUBJECT, StringUtils.convertText("推荐"));
                String content = StringUtils.convertText(shelfBook.getAuthor() + "的《" + shelfBook.getTitle() + "》很不错哦" + "\n\n") + StringUtils.convertText("去Google Play下载，免费阅读吧"+"\n");
                shareIntent.putExtra(Intent.EXTRA_TEXT, content + "https://play.google.com/store/apps/details?id=" + getPackageName());
                startActivity(Intent.createChooser(shareIntent, StringUtils.convertText("应用")));
                AppConfig.getInstance().putString("show_banner_ads", "1");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });

        // Only a book not yet collected reacts. It is stamped with the current time as last read,
        // in yyyy-MM-dd HH:mm:ss form, then handed to presenter.loadChapters and marked added.
        mTvChase.setOnClickListener(v -> {
            OnShelfBook thisBook = shelfBook;
            if (thisBook == null) {
                return;
            }
            if (!isCollected) {
                MobclickAgent.onEvent(this, "add_shelf", thisBook.getTitle());
                shelfBook.setLastRead(StringUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
                presenter.loadChapters(shelfBook);
                mTvChase.setText(getResources().getString(R.string.on_already_added));
                isCollected = true;
            }

        });
        // Request code 1 is the only one onActivityResult handles. The reader receives the current
        // isCollected and shelfBook.
        mTvRead.setOnClickListener(v -> {
            if (shelfBook == null) {
                return;
            }
            startActivityForResult(new Intent(OnBookDetailActivity.this, OnReadActivity.class).putExtra("is_collected", isCollected).putExtra("shelf_book", shelfBook), 1);
        });

        // Opens the chapter list with the current collected state. The chapter list then forwards
        // that state to the reader.
        mBookCategoryListLl.setOnClickListener(v -> {
            OnShelfBook thisBook = shelfBook;
            if (thisBook == null) {
                return;
            }
            OnChapterListActivity.start(OnBookDetailActivity.this, thisBook, isCollected);
        });
    }

    @Override
    protected void initView() {
        // Disables nested scrolling so the recommend grid does not scroll apart from the
        // surrounding NestedScrollView.
        mRvRecommendBookList.setNestedScrollingEnabled(false);
    }

    @Override
    protected void loadData() {
        super.loadData();
        // The loading state shows before the request. complete or showError replaces it.
        mRefreshLayout.showLoading();
        presenter.openBook(bookId);
    }

    @Override
    protected BookDetailContract createPresenter() {
        return new BookDetailPresenter();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results from other requests are ignored, and so is a null intent, for example when the
        // reader returns no data.
        if (requestCode != 1) {
            return;
        }
        if (data == null) {
            return;
        }
        // The reader's flag replaces the local one. A false flag does not reset the labels.
        isCollected = data.getBooleanExtra("is_collected", false);
        if (isCollected) {
            mTvChase.setText(getResources().getString(R.string.on_already_added));
            mTvRead.setText(getString(R.string.on_continue_read));
        }

    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("book_id", bookId);
    }
}
