package com.rentelin.novelstore.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.p.e.c_2;
import com.bumptech.glide.q.e_2;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.OnOpenRecord;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

/**
 * Shows one open record as a row of cover, title, author and intro.
 */
public class OpenRecordHolder extends BaseItemDelegate<OnOpenRecord> {

    private ImageView cover;
    private TextView title;
    private TextView author;
    private TextView intro;

    /**
     * Every text view is set on every bind, so no text from the record bound before survives view
     * reuse.
     */
    @Override
    public void bindData(OnOpenRecord data, int pos) {
        i<Drawable> builder = b_2.f(getContext()).a(data.getCover());
        builder.a(new e_2()
                .b(R.drawable.on_book_loading)
                .a(R.drawable.on_book_load_error)
                .c());
        builder.a(c_2.c());
        builder.a(cover);
        title.setText(StringUtils.nullToEmpty(data.getTitle()));
        author.setText(StringUtils.nullToEmpty(data.getAuthor()));
        intro.setText(StringUtils.nullToEmpty(data.getIntro()));
    }

    /**
     * Must run before bindData; the view fields stay null until these lookups fill them.
     */
    @Override
    public void attach() {
        cover = (ImageView) findView(R.id.iv_cover);
        title = (TextView) findView(R.id.tv_title);
        author = (TextView) findView(R.id.tv_author);
        intro = (TextView) findView(R.id.tv_intro);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_open_record;
    }
}
