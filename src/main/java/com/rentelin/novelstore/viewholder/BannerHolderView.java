package com.rentelin.novelstore.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.b_2;
import com.bumptech.glide.i;
import com.bumptech.glide.load.p.e.c_2;
import com.bumptech.glide.q.e_2;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.BannerData;
import com.rentelin.novelstore.ui.activity.OnBookDetailActivity;
import com.zhouwei.mzbanner.BannerHolder;

/**
 * One banner page: the banner's image, and a tap opens the book it relates to.
 */
public class BannerHolderView implements BannerHolder<BannerData> {

    private final Context context;
    private ImageView image;

    public BannerHolderView(Context context) {
        this.context = context;
    }

    @Override
    public View a(Context context) {
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    @Override
    public void a(Context context, int position, BannerData data) {
        i<Drawable> builder = b_2.f(context).a(data.getImageUrl());
        builder.a(new e_2()
                .b(R.drawable.on_book_loading)
                .a(R.drawable.on_book_load_error)
                .c());
        builder.a(c_2.c());
        builder.a(image);
        image.setOnClickListener(v -> OnBookDetailActivity.start(this.context, data.getRelationId()));
    }
}
