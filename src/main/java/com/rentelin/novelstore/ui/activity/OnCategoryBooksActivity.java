/*
 * Shows the books of one category as tabs, one OnCategoryListFragment per TagType, with a
 * horizontal row of sub-category tags above them. Tapping a tag posts a NameEvent carrying that
 * tag's id on RxBus for any listener. cateId and subCategory come from the intent, or from saved
 * state after recreation. restored keeps initTags from prepending the "全部" entry a second time to
 * lists that already contain it. initListeners relies on tagAdapter, which initView creates
 * through initTags.
 */
package com.rentelin.novelstore.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.b.a.TagType;
import com.rentelin.novelstore.model.bean.SubCategoryInfo;
import com.rentelin.novelstore.module.adapter.CategoryTagAdapter;
import com.rentelin.novelstore.event.NameEvent;
import com.rentelin.novelstore.ui.base.BaseTabActivity;
import com.rentelin.novelstore.ui.fragment.OnCategoryListFragment;
import com.rentelin.novelstore.util.RxBus;
import com.rentelin.novelstore.util.StringUtils;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * 书籍分类详情页
 */
public class OnCategoryBooksActivity extends BaseTabActivity {
    /**
     * Created in initTags. It must exist before initListeners sets the click listener on it.
     */
    private CategoryTagAdapter tagAdapter;

    /**
     * mins holds the tag labels and minIds holds their ids. The two lists are read by the same
     * index.
     */
    private SubCategoryInfo subCategory;
    private String cateId;
    /** True when initData read the saved state, whose lists already lead with the tag and id. */
    private boolean restored;
    RecyclerView mRvTag;
    TabLayout mTlTag;

    /**
     * subCategoryInfo goes into the intent as a Parcelable under "sub_cate".
     */
    public static void start(Context context, String cateId, SubCategoryInfo subCategoryInfo) {
        Intent intent = new Intent(context, OnCategoryBooksActivity.class);
        intent.putExtra("cate_id", cateId);
        intent.putExtra("sub_cate", subCategoryInfo);
        context.startActivity(intent);
    }

    /**
     * Builds the horizontal tag row. Unless restored, it prepends "全部" to mins and cateId to minIds
     * so both lists stay index-aligned, so position 0 maps to cateId.
     */
    private void initTags() {
        tagAdapter = new CategoryTagAdapter();
        // A single-span grid manager turned horizontal, giving one scrolling row of tags.
        LinearLayoutManager layoutManager = new CustomGridLayoutManager(this, 1);
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        mRvTag.setLayoutManager(layoutManager);
        mRvTag.setAdapter(tagAdapter);
        if (!restored) {
            subCategory.getMins().add(0, StringUtils.convertText("全部"));
            // For example, mins [A, B] with minIds [x, y] become [全部, A, B] and [cateId, x, y].
            subCategory.getMinIds().add(0, cateId);
        }
        tagAdapter.setData(subCategory.getMins());
    }


    @Override
    protected void initData(Bundle bundle) {
        super.initData(bundle);
        if (bundle != null) {
            // Marks that the saved lists already start with the extra tag.
            restored = true;
            cateId = bundle.getString("cate_id");
            subCategory = bundle.getParcelable("sub_cate");
        } else {
            cateId = getIntent().getStringExtra("cate_id");
            subCategory = getIntent().getParcelableExtra("sub_cate");
        }
    }

    @Override
    protected void initToolbar(Toolbar toolbar) {
        super.initToolbar(toolbar);
        // The toolbar title is the category's major name.
        Objects.requireNonNull(getSupportActionBar()).setTitle(StringUtils.convertText(subCategory.getMajor()));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_category_books;
    }

    @Override
    protected void initListeners() {
        super.initListeners();
        tagAdapter.setOnItemClickListener((view, position) -> {
            // With the example lists, tapping position 0 posts cateId and tapping position 1 posts
            // x.
            String minId = subCategory.getMinIds().get(position);
            RxBus.getDefault().post(new NameEvent(minId));
        });
    }

    @Override
    protected void initView() {
        super.initView();
        initTags();
    }


    @Override
    protected List<Fragment> createFragments() {
        List<Fragment> fragments = new ArrayList<>();
        // One fragment per TagType, in enum order. getTitles walks the same order, so each tab
        // label matches its fragment.
        for (TagType type : TagType.values()) {
            fragments.add(OnCategoryListFragment.newInstance(subCategory.getId(), subCategory.getMajor(), type));
        }
        return fragments;
    }

    @Override
    protected List<String> getTitles() {
        List<String> labels = new ArrayList<>();
        for (TagType type : TagType.values()) {
            labels.add(type.getLabel());
        }
        return labels;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cate_id", cateId);
        // The list is saved after the prepend. A restored activity therefore reuses it as is, with
        // restored set to true.
        outState.putParcelable("sub_cate", subCategory);
    }

}
