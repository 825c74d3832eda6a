/*
 * Lists the books kept on the local shelf; the presenter loads them and returns them through the
 * ShelfView callbacks. Edit mode lives in editMode, allChecked and checkedBooks. Rows and fragment
 * trade choices by RxBus: the fragment posts EditModeEvent and CheckStateEvent for the rows, and a
 * row click posts BookCheckEvent, which the fragment's own subscription applies to checkedBooks.
 * Subscriptions go through addDisposable, so they end with the view.
 */
package com.rentelin.novelstore.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.app.presenter.contract.ShelfContract;
import com.rentelin.novelstore.app.presenter.contract.ShelfView;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.core.adapter.ShelfBookAdapter;
import com.rentelin.novelstore.d.ToastUtils;
import com.rentelin.novelstore.event.BookCheckEvent;
import com.rentelin.novelstore.event.CheckStateEvent;
import com.rentelin.novelstore.event.EditModeEvent;
import com.rentelin.novelstore.event.TagEvent;
import com.rentelin.novelstore.model.bean.OnReadRecord;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.presenter.ShelfPresenter;
import com.rentelin.novelstore.ui.activity.OnReadActivity;
import com.rentelin.novelstore.ui.base.BaseMvpFragment;
import com.rentelin.novelstore.util.RxBus;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;
import com.rentelin.novelstore.widget.RefreshLayout;
import com.rentelin.novelstore.widget.decoration.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * The shelf tab: the local shelf, newest read first; a long press enters edit mode, where rows
 * are chosen and deleted.
 */
public class OnShelfFragment extends BaseMvpFragment<ShelfContract> implements ShelfView {

  RefreshLayout mRefreshLayout;
  RecyclerView mRvContent;
  TextView mTvRefresh;
  View mLlEdit;
  TextView mTvSelectAll;
  TextView mTvDelete;
  TextView mTvDone;

  private ShelfBookAdapter adapter;
  private boolean editMode = false;
  private boolean allChecked = false;
  /**
   * Filled by BookCheckEvent and select-all, emptied on every entry to or exit from edit mode.
   */
  private final List<OnShelfBook> checkedBooks = new ArrayList<>();

  @Override
  protected int getContentId() {
    return R.layout.fragment_shelf;
  }

  @Override
  protected ShelfContract bindPresenter() {
    return new ShelfPresenter();
  }

  @Override
  protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    adapter = new ShelfBookAdapter();
    mRvContent.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
    mRvContent.addItemDecoration(new ItemSpacingDecoration(getContext()));
    mRvContent.setAdapter(adapter);
  }

  @Override
  protected void initClick() {
    super.initClick();
    adapter.setOnItemClickListener((v, pos) -> {
      OnShelfBook book = adapter.getItem(pos);
      if (!editMode) {
        OnReadRecord record = BookShelfManager.getInstance().getReadRecord(book.getbId());
        // Passes the record's chapter, so the reader also restores the saved page; a book never
        // read opens at chapter 0.
        OnReadActivity.start(getContext(), book, true, record == null ? 0 : record.getChapterIndex());
        return;
      }
      // The new state is the opposite of the current membership; the icon's tag records which
      // image is showing.
      boolean checked = !checkedBooks.contains(book);
      int res = checked ? R.mipmap.on_edit_checked : R.mipmap.on_edit_check;
      ImageView icon = v.findViewById(R.id.iv_selected);
      icon.setImageResource(res);
      icon.setTag(res);
      // The list is not changed here; the BookCheckEvent subscription below applies the change.
      RxBus.getDefault().post(new BookCheckEvent(checked, book));
    });
    adapter.setOnItemLongClickListener((v, pos) -> {
      if (!editMode) {
        // A long press in edit mode changes nothing.
        setEditMode(true);
      }
      return true;
    });
    mTvRefresh.setOnClickListener(v -> {
      if (!editMode) {
        mRefreshLayout.showLoading();
        // A copy, so the presenter works on a snapshot while the adapter may change.
        mPresenter.updateShelf(new ArrayList<>(adapter.getData()));
      }
    });
    mTvSelectAll.setOnClickListener(v -> {
      // The first tap chooses every book shown, the next clears the choice.
      allChecked = !allChecked;
      checkedBooks.clear();
      if (allChecked) {
        checkedBooks.addAll(adapter.getData());
      }
      RxBus.getDefault().post(new CheckStateEvent(allChecked));
    });
    mTvDelete.setOnClickListener(v -> {
      for (OnShelfBook book : checkedBooks) {
        // Each deletion's result is ignored; its subscription ends with the view.
        addDisposable(BookShelfManager.getInstance().deleteBook(book).subscribe(result -> {
        }));
      }
      setEditMode(false);
      // Leaves edit mode, then reloads the shelf.
      mPresenter.loadShelf();
    });
    mTvDone.setOnClickListener(v -> setEditMode(false));

    addDisposable(RxBus.getDefault().toObservable(BookCheckEvent.class).subscribe(event -> {
      if (!event.checked) {
        checkedBooks.remove(event.book);
      } else if (!checkedBooks.contains(event.book)) {
        checkedBooks.add(event.book);
      }
    }));
    // The main screen posts it once, on the first launch: the shelf is filled from the server.
    addDisposable(RxBus.getDefault().toObservable(TagEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(event -> {
      mRefreshLayout.showLoading();
      mPresenter.loadSelection(event.tag);
    }));
  }

  /**
   * Entering or leaving edit mode clears the choice; the rows follow EditModeEvent.
   */
  private void setEditMode(boolean editMode) {
    this.editMode = editMode;
    allChecked = false;
    checkedBooks.clear();
    mLlEdit.setVisibility(editMode ? View.VISIBLE : View.GONE);
    RxBus.getDefault().post(new EditModeEvent(editMode));
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reloads on every resume, so changes made elsewhere, such as in the reader, show on return.
    mPresenter.loadShelf();
  }

  @Override
  public void showShelfBooks(List<OnShelfBook> books) {
    adapter.setData(books);
    complete();
  }

  @Override
  public void showUpdated() {
    // Once the update is done the shelf is read again to show it.
    mPresenter.loadShelf();
  }

  @Override
  public void complete() {
    if (adapter.size() == 0) {
      // ends the load first, so that a later showFinish shows the books added since
      mRefreshLayout.showFinish();
      mRefreshLayout.showEmpty();
    } else {
      mRefreshLayout.showFinish();
    }
  }

  @Override
  public void showError(String msg) {
    // Errors only show as a toast; the list stays as it was.
    ToastUtils.show(msg);
  }
}
