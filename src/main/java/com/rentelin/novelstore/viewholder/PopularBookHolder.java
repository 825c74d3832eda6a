package com.rentelin.novelstore.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.p.e.c_2;
import com.bumptech.glide.q.e_2;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.RecommendBooks;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

/**
 * Binds a recommended book's cover, title and author; no intro view is bound here.
 */
public class PopularBookHolder extends BaseItemDelegate<RecommendBooks.BookInfo> {

    private ImageView cover;
    private TextView title;
    private TextView author;

    /**
     * Title and author are rewritten on every bind, so a reused row never keeps old text.
     */
    @Override
    public void bindData(RecommendBooks.BookInfo data, int pos) {
        e_2 options = new e_2()
                .b(R.drawable.on_book_loading)
                .a(R.drawable.on_book_load_error)
                .c();
        i<Drawable> builder = b_2.f(getContext()).a(data.getCover());
        builder.a(options);
        builder.a(c_2.c());
        builder.a(cover);
        title.setText(StringUtils.nullToEmpty(data.getTitle()));
        author.setText(StringUtils.nullToEmpty(data.getAuthor()));
    }

    /**
     * Must run before bindData, which writes to these fields.
     */
    @Override
    public void attach() {
        cover = (ImageView) findView(R.id.iv_cover);
        title = (TextView) findView(R.id.tv_title);
        author = (TextView) findView(R.id.tv_author);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_popular_book;
    }
}
