package com.rentelin.novelstore.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.p.e.c_2;
import com.bumptech.glide.q.e_2;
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
        i<Drawable> glide = b_2.f(getContext()).a(coverUrl);
        glide.a(new e_2().b(R.drawable.on_book_loading).a(R.drawable.on_book_load_error).c());
        glide.a(c_2.c());
        glide.a(cover);
        title.setText(StringUtils.convertText(bookTitle));
        author.setText(StringUtils.convertText(bookAuthor));
        intro.setText(StringUtils.convertText(bookIntro));
    }

    @Override
    public void attach() {
        cover = (ImageView) findView(R.id.iv_cover);
        title = (TextView) findView(R.id.tv_title);
        author = (TextView) findView(R.id.tv_author);
        intro = (TextView) findView(R.id.tv_intro);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_book_info;
    }
}
