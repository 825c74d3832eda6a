/*
 * The banner widget calls createView() once per page holder and onBind() for each banner shown in
 * it, so the single ImageView made in createView() is reused. onBind() needs createView() to have
 * run first.
 */
package com.rentelin.novelstore.viewholder;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.model.bean.BannerData;
import com.rentelin.novelstore.ui.activity.OnBookDetailActivity;
import com.zhouwei.mzbanner.holder.MZViewHolder;

/**
 * One banner page: the banner's image, and a tap opens the book it relates to.
 */
public class BannerHolderView implements MZViewHolder<BannerData> {

    /**
     * Taken in the constructor and used to open the detail screen; it is separate from the context
     * the banner passes in.
     */
    private final Context context;
    private ImageView image;

    public BannerHolderView(Context context) {
        this.context = context;
    }

    @Override
    public View createView(Context context) {
        image = new ImageView(context);
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return image;
    }

    @Override
    public void onBind(Context context, int position, BannerData data) {
        // The placeholder shows while loading, the error image shows if the load fails, and the
        // image cross-fades in when done.
        RequestBuilder<Drawable> builder = Glide.with(context).load(data.getImageUrl());
        builder.apply(new RequestOptions()
                .placeholder(R.drawable.on_book_loading)
                .error(R.drawable.on_book_load_error)
                .centerCrop());
        builder.transition(DrawableTransitionOptions.withCrossFade());
        builder.into(image);
        // The listener is set again on every bind, so a reused view opens the book of the banner
        // it shows now.
        image.setOnClickListener(v -> OnBookDetailActivity.start(this.context, data.getRelationId()));
    }
}
