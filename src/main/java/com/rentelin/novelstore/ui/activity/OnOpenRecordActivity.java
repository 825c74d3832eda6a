/*
 * Lists reading records from BookShelfManager in a one-column grid, opens a book's detail page on
 * tap, and lets the user clear all records after a confirm dialog. initListeners dereferences
 * adapter, so it relies on initView having created it first. The delete menu item is hidden when
 * there are no records and again after clearing, and the refresh layout shows its empty state in
 * both cases.
 */
package com.rentelin.novelstore.ui.activity;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.b.b.BookShelfManager;
import com.rentelin.novelstore.common.adapter.OpenRecordAdapter;
import com.rentelin.novelstore.model.bean.OnOpenRecord;
import com.rentelin.novelstore.ui.base.BaseToolbarActivity;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;
import com.rentelin.novelstore.widget.RefreshLayout;
import com.rentelin.novelstore.widget.decoration.ItemSpacingDecoration;

import java.util.List;
import java.util.Objects;

public class OnOpenRecordActivity extends BaseToolbarActivity {

  /**
   * View fields assigned by OnOpenRecordActivity_ViewBinding.
   */
  RefreshLayout mMainRl;
  RecyclerView mContentRv;

  private OpenRecordAdapter adapter;
  /**
   * Kept from onCreateOptionsMenu so the confirm callback can hide it after clearing.
   */
  private MenuItem deleteMenuItem;

  @Override
  protected void initData(Bundle savedInstanceState) {
    super.initData(savedInstanceState);
  }

  @Override
  protected void initToolbar(Toolbar toolbar) {
    super.initToolbar(toolbar);
    Objects.requireNonNull(getSupportActionBar()).setTitle(getString(R.string.on_title_read_record));
  }

  @Override
  protected int getLayoutId() {
    return R.layout.activity_open_record;
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    // The record at the clicked position supplies the book id through getbId.
    adapter.setOnItemClickListener((view, position) -> OnBookDetailActivity.start(this, adapter.getItem(position).getbId()));
  }

  @Override
  protected void initView() {
    super.initView();
    // Records are read directly from the manager below, so the layout leaves its loading state
    // right away.
    mMainRl.showFinish();
    adapter = new OpenRecordAdapter();
    // A span count of 1 makes the grid a single column.
    mContentRv.setLayoutManager(new CustomGridLayoutManager(this, 1));
    mContentRv.addItemDecoration(new ItemSpacingDecoration(this));
    mContentRv.setAdapter(adapter);

    List<OnOpenRecord> list = BookShelfManager.getInstance().getOpenRecords();
    adapter.setData(list);
    // With no records, showEmpty is called on the layout, the same as after clearing.
    if (list.isEmpty()){
      mMainRl.showEmpty();
    }
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.on_menu_read_record,menu);
    deleteMenuItem = menu.findItem(R.id.action_delete);
    // Asks the manager again rather than the adapter to decide whether to hide delete.
    if (BookShelfManager.getInstance().getOpenRecords().isEmpty()) {
      deleteMenuItem.setVisible(false);
    }
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // Every selected item, including action_delete, opens this confirm dialog.
    new AlertDialog.Builder(this)
        .setTitle(getString(R.string.on_clear_read_record_title))
        .setMessage(getString(R.string.on_clear_read_record_msg))
        .setPositiveButton(getString(R.string.on_d_confirm), (dialog, which) -> {
          BookShelfManager.getInstance().clearOpenRecords();
          // Reloads from the manager rather than assuming an empty list, then repeats the empty
          // handling from initView.
          List<OnOpenRecord> list = BookShelfManager.getInstance().getOpenRecords();
          adapter.setData(list);
          mMainRl.showEmpty();
          // deleteMenuItem was set in onCreateOptionsMenu, which runs before any item can be
          // selected.
          deleteMenuItem.setVisible(false);
        })
        .setNegativeButton(getString(R.string.on_d_cancel), (dialog, which) -> {
        })
        .create().show();
    // Returns at once; the clearing itself happens later in the positive-button callback.
    return super.onOptionsItemSelected(item);
  }
}
