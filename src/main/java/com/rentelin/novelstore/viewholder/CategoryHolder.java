/*
 * Shows only the category's name, converted to the chosen script. attach() must run before
 * bindData() fills the cell's one TextView.
 */
package com.rentelin.novelstore.viewholder;

import android.widget.TextView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.CategoryInfo;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

/**
 * One major category cell of the category tab's grid.
 */
public class CategoryHolder extends BaseItemDelegate<CategoryInfo.MajorCategory> {

    private TextView name;

    @Override
    public void bindData(CategoryInfo.MajorCategory data, int pos) {
        // pos is not used; each cell depends only on its own data.
        name.setText(StringUtils.convertText(data.getName()));
    }

    @Override
    public void attach() {
        name = findView(R.id.tv_name);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_category;
    }
}
