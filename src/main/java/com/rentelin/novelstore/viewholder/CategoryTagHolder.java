/*
 * Shows a plain String as the tag text after script conversion, so the list holds the tag names
 * themselves rather than beans.
 */
package com.rentelin.novelstore.viewholder;

import android.widget.TextView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

/**
 * One minor-category name in the category books' tag row.
 */
public class CategoryTagHolder extends BaseItemDelegate<String> {

    private TextView tag;

    @Override
    public void bindData(String data, int pos) {
        // A null tag stays null through the conversion and leaves the text empty.
        tag.setText(StringUtils.convertText(data));
    }

    @Override
    public void attach() {
        tag = findView(R.id.tv_tag);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category_tag;
    }
}
