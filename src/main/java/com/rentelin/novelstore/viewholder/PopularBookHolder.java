/*
 * Binds one recommended book to a list row with cover, title and author. attach finds the views
 * once, and bindData fills them for each book. The cover loads through Glide with a placeholder,
 * an error image, center cropping and a cross-fade. Null text fields show as empty strings.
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
import com.rentelin.novelstore.model.bean.RecommendBooks;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.StringUtils;

public class PopularBookHolder extends BaseItemDelegate<RecommendBooks.BookInfo> {

    private ImageView cover;
    private TextView title;
    private TextView author;

    @Override
    public void bindData(RecommendBooks.BookInfo data, int pos) {
        // Built on each bind; it holds the same placeholder, error image and crop as the other
        // book rows.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.on_book_loading)
                .error(R.drawable.on_book_load_error)
                .centerCrop();
        RequestBuilder<Drawable> builder = Glide.with(getContext()).load(data.getCover());
        builder.apply(options);
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(cover);
        // nullToEmpty keeps a null title or author from being passed straight to setText.
        title.setText(StringUtils.nullToEmpty(data.getTitle()));
        author.setText(StringUtils.nullToEmpty(data.getAuthor()));
    }

    @Override
    public void attach() {
        // Must run before bindData, which writes to these fields.
        cover = findView(R.id.iv_cover);
        title = findView(R.id.tv_title);
        author = findView(R.id.tv_author);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_popular_book;
    }
}
