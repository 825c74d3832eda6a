/*
 * Extends the shared adapter with one extra footer row whose state field drives paging. The caller
 * answers each onLoadMore with addAll or showLoadError, and setData starts a fresh list.
 */
package com.rentelin.novelstore.core.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.rentelin.novelstore.model.bean.CategoryList;
import com.rentelin.novelstore.ui.base.adapter.BaseAdapter;
import com.rentelin.novelstore.ui.base.adapter.ItemDelegate;
import com.rentelin.novelstore.viewholder.CategoryBookHolder;
import com.rentelin.novelstore.widget.list.ListOptions;

import java.util.List;

/**
 * A category's books with a load-more footer after the last one. When the footer is bound (it
 * comes into view) the load-more listener is asked for the next page, once until addAll or
 * showLoadError answers; after showLoadError a tap on the footer asks again, and an empty addAll
 * ends the list.
 */
public class CategoryListAdapter extends BaseAdapter<CategoryList.BooksBean> {
  /**
   * Book rows use view type 0; only the position just past the last book gets this type.
   */
  private static final int TYPE_FOOTER = 1;
  /** Ready to ask for the next page when the footer shows. */
  private static final int STATE_IDLE = -1;

  private final Context context;
  private final ListOptions.FooterListener footerListener;
  private OnLoadMoreListener loadMoreListener;
  /**
   * Also changed by showLoadError, setData and addAll; both the footer's look and whether binding
   * fires a request read it.
   */
  private int state = STATE_IDLE;

  public interface OnLoadMoreListener {
    void onLoadMore();
  }

  public CategoryListAdapter(Context context, ListOptions.FooterListener footerListener) {
    this.context = context;
    this.footerListener = footerListener;
  }

  public void setOnLoadMoreListener(OnLoadMoreListener listener) {
    loadMoreListener = listener;
  }

  public void showLoadError() {
    state = ListOptions.STATE_ERROR;
    // With no books there is no footer row, so there is nothing to redraw; the error state simply
    // waits for a later bind.
    if (!items.isEmpty()) {
      // The footer's position equals the book count, e.g. 20 books put it at 20.
      notifyItemChanged(items.size());
    }
  }

  @Override
  public void setData(List<CategoryList.BooksBean> data) {
    state = STATE_IDLE;
    super.setData(data);
  }

  @Override
  public void addAll(List<CategoryList.BooksBean> datas) {
    // An empty page marks the end, so later binds of the footer only show that state and never ask
    // again.
    state = datas.isEmpty() ? ListOptions.STATE_END : STATE_IDLE;
    super.addAll(datas);
  }

  @Override
  protected ItemDelegate<CategoryList.BooksBean> createHolder(int viewType) {
    return new CategoryBookHolder();
  }

  @Override
  public int getItemCount() {
    // No footer while the list is empty, so an empty first page shows no loader and fires no
    // request; 20 books give 21 rows.
    return items.isEmpty() ? 0 : items.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    return position == items.size() ? TYPE_FOOTER : 0;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType != TYPE_FOOTER) {
      return super.onCreateViewHolder(parent, viewType);
    }
    View footer = footerListener.createFooter(context);
    // RecyclerView needs its own LayoutParams on item views; full width makes the footer span the
    // list.
    footer.setLayoutParams(new RecyclerView.LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    footer.setOnClickListener(v -> {
      // Taps while loading or at the end do nothing, so only a failed page can be retried by hand.
      if (state == ListOptions.STATE_ERROR) {
        loadMore(v);
      }
    });
    return new RecyclerView.ViewHolder(footer) {
    };
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (getItemViewType(position) != TYPE_FOOTER) {
      super.onBindViewHolder(holder, position);
    } else if (state == STATE_IDLE) {
      loadMore(holder.itemView);
    } else {
      footerListener.showState(holder.itemView, state);
    }
  }

  /**
   * The listener is called on a later pass of the looper, since binding runs inside a layout
   * pass where the list must not change.
   */
  private void loadMore(View footer) {
    // Leaving the idle state first means a rebind before the listener answers only redraws the
    // footer and cannot request the same page twice.
    state = ListOptions.STATE_LOADING;
    footerListener.showState(footer, state);
    footer.post(() -> {
      // With no listener set, the footer stays in the loading state until setData, addAll or
      // showLoadError changes it.
      if (loadMoreListener != null) {
        loadMoreListener.onLoadMore();
      }
    });
  }
}
