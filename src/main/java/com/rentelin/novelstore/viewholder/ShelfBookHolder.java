/*
 * Binds a shelf book row and reacts to shelf-wide edit events from RxBus. attach finds the views
 * and subscribes to EditModeEvent and CheckStateEvent. The first shows or hides the selection icon
 * and resets it to unchecked; the second swaps the icon between checked and unchecked, but only
 * while edit mode is on. bindData sets the cover, title and latest chapter, and shows the update
 * dot for flagged books.
 */
package com.rentelin.novelstore.viewholder;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.event.CheckStateEvent;
import com.rentelin.novelstore.event.EditModeEvent;
import com.rentelin.novelstore.model.bean.OnShelfBook;
import com.rentelin.novelstore.ui.base.adapter.BaseItemDelegate;
import com.rentelin.novelstore.util.RxBus;

public class ShelfBookHolder extends BaseItemDelegate<OnShelfBook> {
    private ImageView cover;
    private TextView title;
    private TextView chapter;
    private TextView time;
    private ImageView selectedIcon;
    private ImageView redDot;

    /**
     * True while edit mode is on for this row; set from EditModeEvent, it decides whether
     * CheckStateEvent is applied.
     */
    private boolean checked = false;

    /**
     * The two bus subscriptions from attach; released when the list leaves the window, as its
     * screen closes.
     */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    @Override
    public View createView(ViewGroup parent) {
        // The listener sits on the parent, not the row, so a row scrolled off or recycled keeps
        // its subscriptions.
        parent.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // A disposed CompositeDisposable also disposes anything added to it later, so this
                // row stops reacting after detach even if the list is attached again.
                subscriptions.dispose();
            }
        });
        return super.createView(parent);
    }

    @Override
    public void bindData(OnShelfBook data, int pos) {
        RequestBuilder<Drawable> glide = Glide.with(getContext()).load(data.getCover());
        glide.apply(new RequestOptions().placeholder(R.drawable.on_book_loading).error(R.drawable.on_book_load_error).centerCrop());
        glide.transition(DrawableTransitionOptions.withCrossFade());
        glide.into(cover);
        title.setText(data.getTitle());
        // The time text is cleared on every bind.
        time.setText("");
        chapter.setText(data.getLastChapter());
        // Visibility is set both ways so a recycled row does not keep another book's dot.
        if (data.isUpdate()) {
            redDot.setVisibility(View.VISIBLE);
        } else {
            redDot.setVisibility(View.GONE);
        }
    }

    @SuppressLint("CheckResult")
    @Override
    public void attach() {
        cover = findView(R.id.iv_cover);
        title = findView(R.id.tv_title);
        chapter = findView(R.id.tv_chapter);
        time = findView(R.id.tv_time);
        selectedIcon = findView(R.id.iv_selected);
        redDot = findView(R.id.iv_red_rot);
        ImageView ivTop = findView(R.id.iv_top);

        // observeOn moves handling to the main thread, because the handlers change views and
        // events may be posted from any thread.
        subscriptions.add(RxBus.getDefault().toObservable(EditModeEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(editMode -> {
            checked = editMode.editMode;
            selectedIcon.setVisibility(checked ? View.VISIBLE : View.GONE);
            // The dot is hidden both on entering and on leaving edit mode; only a later bindData
            // shows it again.
            redDot.setVisibility(View.GONE);
            selectedIcon.setImageResource(R.mipmap.on_edit_check);
            // The tag mirrors the icon resource id, so the row's check state can be read back from
            // the view.
            selectedIcon.setTag(R.mipmap.on_edit_check);
        }));

        subscriptions.add(RxBus.getDefault().toObservable(CheckStateEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(checkState -> {
            // Ignored outside edit mode, so a check event never changes a hidden icon.
            if (checked) {
                int res;
                if (checkState.checked) {
                    res = R.mipmap.on_edit_checked;
                } else {
                    res = R.mipmap.on_edit_check;
                }
                selectedIcon.setImageResource(res);
                selectedIcon.setTag(res);
            }
        }));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.item_shelf_book;
    }
}
