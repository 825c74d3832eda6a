/*
 * Shows one reading-background drawable as a list item, with a check mark that bindData hides and
 * showChecked reveals.
 */
package com.rentelin.novelstore.viewholder;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.rentelin.novelstore.R;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;

public class ReadBgHolder extends BaseItemDelegate<Drawable> {

    private View background;
    private ImageView checkedIcon;

    @Override
    public void bindData(Drawable data, int pos) {
       background.setBackground(data);
       // Hidden on every bind, so a recycled row never keeps an earlier check; showChecked must be
       // called after binding.
       checkedIcon.setVisibility(View.GONE);
    }

    @Override
    public void attach() {
        background = findView(R.id.v_bg);
        checkedIcon = findView(R.id.iv_checked);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_read_bg;
    }

    public void showChecked() {
        checkedIcon.setVisibility(View.VISIBLE);
    }
}
