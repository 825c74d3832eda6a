package com.rentelin.novelstore.viewholder;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.p.e.c_2;
import com.bumptech.glide.q.e_2;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.SearchBook;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

/**
 * One search result row; field names follow the search response bean.
 */
public class SearchBookHolder extends BaseItemDelegate<SearchBook.DataBean.SearchBookInfo> {

    private ImageView cover;
    private TextView title;
    private TextView author;
    private TextView intro;

    @Override
    public void bindData(SearchBook.DataBean.SearchBookInfo data, int pos) {
        i<Drawable> glide = b_2.f(getContext()).a(data.getBook_cover());
        glide.a(new e_2().b(R.drawable.on_book_loading).a(R.drawable.on_book_load_error).c());
        glide.a(c_2.c());
        glide.a(cover);
        title.setText(StringUtils.nullToEmpty(data.getBook_name()));
        // Author and category share one line, e.g. author "X" and category "Y" show as "X · Y".
        author.setText(StringUtils.nullToEmpty(data.getBook_author()) + " · " + StringUtils.nullToEmpty(data.getCat_name()));
        intro.setText(StringUtils.nullToEmpty(data.getBook_short_intro()));
    }

    /**
     * Must run before bindData; the four view fields are null until then.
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
        return R.layout.item_book_info;
    }
}
