/*
 * Keeps a list of items for a RecyclerView and gives view creation and binding to one ItemDelegate
 * per holder. onCreateViewHolder asks the subclass's createHolder for a delegate, inflates its
 * view and wraps both in a BaseViewHolder. onBindViewHolder later takes that delegate back out to
 * bind the item and to wire click and long-click handlers. setData, addAll and remove change the
 * list and notify the whole data set, and getData exposes it read-only.
 */
package com.rentelin.novelstore.ui.base.adapter;

import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基础的RecyclerView Adapter
 * @param <T> item的数据类型
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
  protected final List<T> items = new ArrayList<>();
  protected OnItemClickListener itemClickListener;
  protected OnItemLongClickListener itemLongClickListener;

  public void setOnItemClickListener(OnItemClickListener listener) {
    itemClickListener = listener;
  }

  public void setOnItemLongClickListener(OnItemLongClickListener listener) {
    itemLongClickListener = listener;
  }

  /**
   * 点击监听器
   */
  public interface OnItemClickListener {
    void onClick(View view, int position);
  }

  /**
   * 长按点击监听器
   */
  public interface OnItemLongClickListener {
    boolean onLongClick(View view, int position);
  }

  public void remove(T item) {
    items.remove(item);
    notifyDataSetChanged();
  }

  /**
   *通过ViewType来创建不同Holder的delegate
   * @param viewType item view样式
   */
  protected abstract ItemDelegate<T> createHolder(int viewType);

  public void setData(List<T> data) {
    items.clear();
    items.addAll(data);
    notifyDataSetChanged();
  }

  public void addAll(List<T> datas) {
    items.addAll(datas);
    // The notify is posted through a Handler made on the calling thread, so it runs on that
    // thread's looper after the current message finishes, not at once.
    new Handler().post(()->{
      notifyDataSetChanged();
    });
  }

  public List<T> getData() {
    // A live read-only view: later changes to items show through it.
    return Collections.unmodifiableList(items);
  }

  public T getItem(int position) {
    // A position at or past the end gives null instead of throwing; with 3 items, getItem(3) is
    // null.
    return items.size() <= position ? null : items.get(position);
  }

  @Override
  public int getItemCount() {
    return items.size();
  }

  public int size() {
    return items.size();
  }

  public void clear() {
    items.clear();
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (!(holder instanceof BaseViewHolder)) {
      throw new IllegalArgumentException("The ViewHolder item must extend BaseViewHolder");
    }
    final ItemDelegate delegate = ((BaseViewHolder<T>) holder).delegate;
    delegate.bindData(getItem(position), position);
    // Runs the registered listener, then the delegate's recycle, then the subclass hook; position
    // is the one captured when this holder was bound.
    holder.itemView.setOnClickListener(v->{
      if (itemClickListener != null) {
        itemClickListener.onClick(v, position);
      }
      delegate.recycle();
      onItemClicked(v, position);
    });

    holder.itemView.setOnLongClickListener(v -> {
      boolean result = false;
      if (itemLongClickListener != null) {
        result = itemLongClickListener.onLongClick(v, position);
      }
      onItemLongClicked(v, position);
      return result;
    });

  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    ItemDelegate<T> delegate = createHolder(viewType);
    View view = delegate.createView(parent);
    return new BaseViewHolder<>(view, delegate);
  }

  /**
   * 可供子类重写的点击item事件
   */
  protected void onItemClicked(View view, int position){}

  /**
   * 可供子类重写的长按item事件
   */
  protected void onItemLongClicked(View view, int position){}
  
}
