/*
 * Binds an opened-book record to a list row. attach looks up the cover, title, author and intro
 * views once, and bindData fills them for each record. The cover loads through Glide with a
 * loading placeholder, an error image, center cropping and a cross-fade. Text fields show an empty
 * string in place of null.
 */
package com.rentelin.novelstore.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.OnOpenRecord;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

public class OpenRecordHolder extends BaseItemDelegate<OnOpenRecord> {

    private ImageView cover;
    private TextView title;
    private TextView author;
    private TextView intro;

    @Override
    public void bindData(OnOpenRecord data, int pos) {
        // Options and the transition are applied to this builder before into starts the load.
        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(data.getCover());
        builder.apply(new RequestOptions()
                .placeholder(R.drawable.on_book_loading)
                .error(R.drawable.on_book_load_error)
                .centerCrop());
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(cover);
        // nullToEmpty keeps a null field from being passed straight to setText.
        title.setText(StringUtils.nullToEmpty(data.getTitle()));
        author.setText(StringUtils.nullToEmpty(data.getAuthor()));
        intro.setText(StringUtils.nullToEmpty(data.getIntro()));
    }

    @Override
    public void attach() {
        // Must run before bindData, which writes to these fields.
        cover = findView(R.id.iv_cover);
        title = findView(R.id.tv_title);
        author = findView(R.id.tv_author);
        intro = findView(R.id.tv_intro);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_open_record;
    }
}
