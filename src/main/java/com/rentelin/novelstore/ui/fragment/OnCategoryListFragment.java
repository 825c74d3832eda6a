/*
 * Lists the books of one category page by page in a single-column list, and opens a book's detail
 * screen on tap. Gender and major come from the creation arguments or, after recreation, from
 * saved state, and the tag type sets the page value sent to the presenter. The first load goes
 * through loadBooks and lands in showBooks; scrolling to the end calls loadMoreBooks, whose result
 * lands in appendBooks. offset is the shared cursor: it is reset to zero for a fresh load and
 * moves by limit after each result.
 */
package com.rentelin.novelstore.ui.fragment;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.b.a.TagType;
import com.rentelin.novelstore.event.NameEvent;
import com.rentelin.novelstore.presenter.CategoryBooksPresenter;
import com.rentelin.novelstore.app.presenter.contract.CategoryBooksContract;
import com.rentelin.novelstore.app.presenter.contract.CategoryBooksView;
import com.rentelin.novelstore.util.RxBus;
import com.rentelin.novelstore.core.adapter.CategoryListAdapter;
import com.rentelin.novelstore.model.bean.CategoryList;
import com.rentelin.novelstore.ui.activity.OnBookDetailActivity;
import com.rentelin.novelstore.ui.base.BaseMvpFragment;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;
import com.rentelin.novelstore.widget.RefreshLayout;
import com.rentelin.novelstore.widget.list.ListOptions;
import com.rentelin.novelstore.widget.decoration.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class OnCategoryListFragment extends BaseMvpFragment<CategoryBooksContract> implements CategoryBooksView {

  RefreshLayout mRefreshLayout;
  RecyclerView mRvContent;

  private String gender;
  private String major;
  private int page = 1;
  private int sort = 0;
  private int offset = 0;
  private int limit = 20;
  private CategoryListAdapter adapter;
  private TagType type;

  public static Fragment newInstance(String gender, String major, TagType type){
    Bundle args = new Bundle();
    args.putString("extra_gender", gender);
    args.putString("extra_major", major);
    args.putSerializable("extra_type", type);
    Fragment fragment = new OnCategoryListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  private void initAdapter(){
    adapter = new CategoryListAdapter(getContext(), new ListOptions.DefaultListener());
    mRvContent.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
    mRvContent.addItemDecoration(new ItemSpacingDecoration(getContext()));
    mRvContent.setAdapter(adapter);
  }

  @Override protected int getContentId() {
    return R.layout.fragment_refresh_list;
  }

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
    if (savedInstanceState != null) {
      gender = savedInstanceState.getString("extra_gender");
      major = savedInstanceState.getString("extra_major");
    } else {
      gender = getArguments().getString("extra_gender");
      major = getArguments().getString("extra_major");
      // Reusing the arguments as the bundle lets the type lookup below serve both the fresh and
      // the restored path.
      savedInstanceState = getArguments();
    }

    type = (TagType) savedInstanceState.getSerializable("extra_type");
    // type must not be null here. Its key picks page: hot gives 1, new gives 3, and any other key
    // keeps the default of 1.
    if ("hot".equals(type.getKey())) {
      page = 1;
    } else if ("new".equals(type.getKey())) {
      page = 3;
    }else {
      return;
    }
  }




  @Override public void showLoadMoreError() {
    adapter.showLoadError();
  }

  /**
   * 初始化时从这个方法获取
   */
  @Override public void showBooks(List<CategoryList.BooksBean> data) {
    // An empty first page shows the empty state without touching the adapter. Otherwise offset
    // becomes limit, so with limit 20 the next load-more asks from offset 20.
    if (data.isEmpty()) {
      mRefreshLayout.showEmpty();
    }else {
      adapter.setData(data);
      offset = limit;
    }
  }

  /**
   * 滑动刷新时获取
   */
  @Override public void appendBooks(List<CategoryList.BooksBean> data) {
    // Keeps only books whose bid is not already in the adapter, comparing each incoming book with
    // every held one; each incoming bid must be non-null.
    List<CategoryList.BooksBean> newDatas = new ArrayList<>();
    List<CategoryList.BooksBean> originData = adapter.getData();
    for (CategoryList.BooksBean book : data) {
      String bookId = book.getBid();
      boolean isContains = false;
      for (CategoryList.BooksBean tmp : originData) {
        if (bookId.equals(tmp.getBid())) {
          isContains = true;
          break;
        }
      }
      if (!isContains) {
        newDatas.add(book);
      }
    }

    // 如果 data 的大小小于 limit
    // 表示已经到最后一页, 因为数据已经刷新, 所以需添加
    if (data.size() < limit || newDatas.size() > 0) {
      adapter.addAll(newDatas);
    }
    // offset grows by limit even when fewer books were added, for example from 20 to 40 after a
    // page that was all duplicates.
    offset += limit;
  }

  @Override public void showError() {
    mRefreshLayout.showError();
  }

  @Override public void complete() {
    mRefreshLayout.showFinish();
  }

  @Override protected void initWidget(Bundle savedInstanceState) {
    super.initWidget(savedInstanceState);
    initAdapter();
  }

  @Override protected void initClick() {
    super.initClick();
    adapter.setOnItemClickListener((v, pos) -> {
      CategoryList.BooksBean book = adapter.getItem(pos);
      OnBookDetailActivity.start(getContext(), book.getBid());
    });

    adapter.setOnLoadMoreListener(() -> {
      mPresenter.loadMoreBooks(gender, offset, limit, sort, page);
    });


    // 收到事件时更新gender并重新加载
    addDisposable(RxBus.getDefault().toObservable(NameEvent.class)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(event -> {
          // Runs on the main thread because of observeOn. A new gender restarts from offset 0 and
          // goes through loadBooks, so the result replaces the list in showBooks.
          mRefreshLayout.showLoading();
          offset = 0;
          gender = event.name;
          mPresenter.loadBooks(gender, offset, limit, sort, page);
        }));
  }


  @Override protected void processLogic() {
    super.processLogic();
    mRefreshLayout.showLoading();
    mPresenter.loadBooks(gender, offset, limit, sort, page);
  }

  @Override protected CategoryBooksContract bindPresenter() {
    return new CategoryBooksPresenter();
  }

  @Override public void onSaveInstanceState(Bundle outState) {
    super.onSaveInstanceState(outState);
    // Saves the current gender, which may differ from the argument after a name event, so a
    // restored fragment reloads that gender.
    outState.putString("extra_gender", gender);
    outState.putString("extra_major", major);
    outState.putSerializable("extra_type", type);
  }
}
