/*
 * Shows a chapter's title in the chosen script; only the title is bound, so a change to any other
 * BookChapter value leaves the row the same.
 */
package com.rentelin.novelstore.viewholder;

import android.widget.TextView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.BookChapter;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

/**
 * One chapter title of a book's chapter list.
 */
public class ChapterHolder extends BaseItemDelegate<BookChapter> {

    private TextView title;

    @Override
    public void bindData(BookChapter data, int pos) {
        title.setText(StringUtils.convertText(data.getTitle()));
    }

    @Override
    public void attach() {
        // Looked up once per holder here and reused by every later bindData().
        title = findView(R.id.tv_title);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_chapter;
    }
}
