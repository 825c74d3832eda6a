/*
 * Binds one search result to a book-info row. attach finds the cover, title, author and intro
 * views once. bindData loads the cover through Glide with a placeholder, an error image, center
 * cropping and a cross-fade, then fills the text fields. Null text fields show as empty strings.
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
import com.rentelin.novelstore.model.bean.SearchBook;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

public class SearchBookHolder extends BaseItemDelegate<SearchBook.DataBean.SearchBookInfo> {

    private ImageView cover;
    private TextView title;
    private TextView author;
    private TextView intro;

    @Override
    public void bindData(SearchBook.DataBean.SearchBookInfo data, int pos) {
        RequestBuilder<Drawable> glide = Glide.with(getContext()).load(data.getBook_cover());
        // Loading placeholder, error image and center crop, as in the other book rows.
        glide.apply(new RequestOptions().placeholder(R.drawable.on_book_loading).error(R.drawable.on_book_load_error).centerCrop());
        glide.transition(DrawableTransitionOptions.withCrossFade());
        glide.into(cover);
        title.setText(StringUtils.nullToEmpty(data.getBook_name()));
        // Author and category share one line: author "A" and category "Fantasy" give "A ·
        // Fantasy". A null author leaves " · Fantasy".
        author.setText(StringUtils.nullToEmpty(data.getBook_author()) + " · " + StringUtils.nullToEmpty(data.getCat_name()));
        intro.setText(StringUtils.nullToEmpty(data.getBook_short_intro()));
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
        return R.layout.item_book_info;
    }
}
