/*
 * Glide loads the cover from its URL, and the three texts pass through StringUtils.convertText,
 * which gives traditional characters unless the simplified setting is on. attach() must find the
 * views before the first bindData(), because showBook() writes to the fields that attach() sets.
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
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

/**
 * A book row of cover, title, author and intro (item_book_info) for the list beans that carry
 * those four values; each subclass hands its bean's values to showBook.
 */
abstract class BookRowHolder<T> extends BaseItemDelegate<T> {

    private ImageView cover;
    private TextView title;
    private TextView author;
    private TextView intro;

    /**
     * Texts pass through the language conversion; every view is set on every bind.
     */
    protected void showBook(String coverUrl, String bookTitle, String bookAuthor, String bookIntro) {
        RequestBuilder<Drawable> glide = Glide.with(getContext()).load(coverUrl);
        glide.apply(new RequestOptions().placeholder(R.drawable.on_book_loading).error(R.drawable.on_book_load_error).centerCrop());
        glide.transition(DrawableTransitionOptions.withCrossFade());
        // into() cancels any earlier request for this view, so a reused row does not receive the
        // previous book's cover.
        glide.into(cover);
        // A null text stays null through the conversion and shows as empty.
        title.setText(StringUtils.convertText(bookTitle));
        author.setText(StringUtils.convertText(bookAuthor));
        intro.setText(StringUtils.convertText(bookIntro));
    }

    @Override
    public void attach() {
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
