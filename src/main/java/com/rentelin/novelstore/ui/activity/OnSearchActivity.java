/*
 * Runs the search screen with three panes in one place, of which show() keeps exactly one visible:
 * hot and history words, live suggestions, or results. Typing calls onInputChanged, which asks for
 * suggestions. Every search path (button, keyboard action, tag, suggestion) goes through search(),
 * which records the word, writes it into the input and loads results. Two flags, settingText and
 * showingResults, keep the text watcher and late suggestion answers from undoing a search.
 */
package com.rentelin.novelstore.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.b.c.BookRepository;
import com.rentelin.novelstore.core.adapter.SearchBookAdapter;
import com.rentelin.novelstore.ui.base.BaseToolbarActivity;
import com.rentelin.novelstore.util.ErrorUtils;
import com.rentelin.novelstore.utils.AppConfig;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;
import com.rentelin.novelstore.widget.RefreshLayout;
import com.rentelin.novelstore.widget.decoration.ItemSpacingDecoration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import me.gujun.android.taggroup.TagGroup;

/**
 * Search: hot words and history, suggestions while typing, results; a tap on a result opens its
 * detail. The history is one AppConfig string, newest word first, each word once.
 */
public class OnSearchActivity extends BaseToolbarActivity {

  /**
   * Package-visible, so other classes can read the same stored history.
   */
  static final String KEY_HISTORY = "search_history";
  /**
   * Words are stored joined by this, so a word may not contain it.
   */
  private static final String SEPARATOR = "\n";

  ImageView mIvBack;
  EditText mEtInput;
  ImageView mIvDelete;
  ImageView mIvSearch;
  TagGroup mTgHot;
  TagGroup mTgHistory;
  RefreshLayout mRlRefresh;
  RecyclerView mRvSearch;
  TextView mClearTv;

  private View wordsView;
  private ListView suggestView;
  private ArrayAdapter<String> suggestAdapter;
  private SearchBookAdapter adapter;
  private final CompositeDisposable disposables = new CompositeDisposable();
  /** True while search() writes its word into the input, so that change asks for no suggestions. */
  private boolean settingText;
  /** True from a search until the input is next edited; late suggestions are then dropped. */
  private boolean showingResults;

  @Override
  protected int getLayoutId() {
    return R.layout.activity_search;
  }

  @Override
  protected void initView() {
    super.initView();
    // These two are looked up by id rather than bound with the other views.
    wordsView = findViewById(R.id.search_sv_words);
    suggestView = findViewById(R.id.search_lv_suggest);
    suggestAdapter = new ArrayAdapter<>(this, android.R.layout.simple_list_item_1);
    suggestView.setAdapter(suggestAdapter);
    adapter = new SearchBookAdapter();
    mRvSearch.setLayoutManager(new CustomGridLayoutManager(this, 1));
    mRvSearch.addItemDecoration(new ItemSpacingDecoration(this));
    mRvSearch.setAdapter(adapter);
    // History is read from AppConfig and the words pane shown before anything is typed.
    mTgHistory.setTags(getHistory());
    show(wordsView);
    // A failed hot-word load goes only to ErrorUtils and leaves the hot tags empty.
    disposables.add(BookRepository.getInstance().getHotKeywords()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(words -> mTgHot.setTags(words),
            throwable -> ErrorUtils.handleError(throwable)));
  }

  @Override
  protected void initListeners() {
    super.initListeners();
    mIvBack.setOnClickListener(v -> finish());
    // Clearing the text fires the watcher with empty text, which brings the words pane back.
    mIvDelete.setOnClickListener(v -> mEtInput.setText(""));
    mIvSearch.setOnClickListener(v -> search(mEtInput.getText().toString()));
    mEtInput.setOnEditorActionListener((v, actionId, event) -> {
      if (actionId == EditorInfo.IME_ACTION_SEARCH) {
        search(mEtInput.getText().toString());
        return true;
      }
      return false;
    });
    mEtInput.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
      }

      @Override
      public void afterTextChanged(Editable s) {
        // Runs for every change, including those made by setText.
        onInputChanged(s.toString());
      }
    });
    mTgHot.setOnTagClickListener(this::search);
    mTgHistory.setOnTagClickListener(this::search);
    // A suggestion is searched as it stands, like a typed word.
    suggestView.setOnItemClickListener((parent, view, position, id) -> search(suggestAdapter.getItem(position)));
    adapter.setOnItemClickListener((v, pos) -> OnBookDetailActivity.start(this, adapter.getItem(pos).getBook_id()));
    mClearTv.setOnClickListener(v -> {
      // Clears both the stored history and the tags shown.
      AppConfig.getInstance().putString(KEY_HISTORY, "");
      mTgHistory.setTags(new ArrayList<String>());
    });
  }

  private void onInputChanged(String text) {
    // Skips the change search() makes itself.
    if (settingText) {
      return;
    }
    // Any edit by the user ends results mode, so suggestions may show again.
    showingResults = false;
    if (text.isEmpty()) {
      mIvDelete.setVisibility(View.GONE);
      show(wordsView);
      return;
    }
    mIvDelete.setVisibility(View.VISIBLE);
    // One request per change; answers may arrive in any order, and each subscription stays in
    // disposables until onDestroy.
    disposables.add(BookRepository.getInstance().getSuggestWords(text)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(words -> {
          // Only the answer for the text still in the input is shown.
          if (!showingResults && text.equals(mEtInput.getText().toString())) {
            suggestAdapter.clear();
            suggestAdapter.addAll(words);
            show(suggestView);
          }
        }, throwable -> ErrorUtils.handleError(throwable)));
  }

  private void search(String word) {
    // "  cat " becomes "cat"; blank input starts no search.
    word = word.trim();
    if (word.isEmpty()) {
      return;
    }
    saveHistory(word);
    // Set before setText because the watcher runs inside setText; without it onInputChanged would
    // clear showingResults and ask for suggestions.
    settingText = true;
    mEtInput.setText(word);
    // Puts the cursor after the word.
    mEtInput.setSelection(word.length());
    settingText = false;
    mIvDelete.setVisibility(View.VISIBLE);
    // Set after setText, so suggestion answers still in flight are dropped.
    showingResults = true;
    show(mRlRefresh);
    mRlRefresh.showLoading();
    disposables.add(BookRepository.getInstance().searchBooks(word)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(books -> {
          adapter.setData(books);
          // An empty list shows the empty state rather than a blank list.
          if (books.isEmpty()) {
            mRlRefresh.showEmpty();
          } else {
            mRlRefresh.showFinish();
          }
        }, throwable -> {
          mRlRefresh.showError();
          ErrorUtils.handleError(throwable);
        }));
  }

  private List<String> getHistory() {
    String saved = AppConfig.getInstance().getString(KEY_HISTORY, "");
    List<String> words = new ArrayList<>();
    // "".split would yield one empty word, hence the check.
    if (!saved.isEmpty()) {
      words.addAll(Arrays.asList(saved.split(SEPARATOR)));
    }
    return words;
  }

  private void saveHistory(String word) {
    List<String> words = getHistory();
    // With history "a\nb\nc", searching "b" removes it and puts it in front: "b\na\nc".
    words.remove(word);
    words.add(0, word);
    AppConfig.getInstance().putString(KEY_HISTORY, TextUtils.join(SEPARATOR, words));
    mTgHistory.setTags(words);
  }

  private void show(View view) {
    // Exactly one pane is visible after each call.
    wordsView.setVisibility(view == wordsView ? View.VISIBLE : View.GONE);
    suggestView.setVisibility(view == suggestView ? View.VISIBLE : View.GONE);
    mRlRefresh.setVisibility(view == mRlRefresh ? View.VISIBLE : View.GONE);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    disposables.dispose();
  }
}
