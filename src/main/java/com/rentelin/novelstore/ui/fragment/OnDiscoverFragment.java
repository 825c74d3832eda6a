/*
 * Builds the discover screen of the novel store. It shows the refresh indicator, then asks the
 * bound DiscoverPresenter for male content, and the two gender tabs ask again for the other value.
 * Results come back through the DiscoverView callbacks. showDiscoverInfo fills a banner, a
 * home-recommend block, a single-book card, a six-book favourites grid, four ranking blocks and a
 * recycler list. showError and complete only end the indicator. Each book card opens
 * OnBookDetailActivity with that card's book id, and the search icon opens OnSearchActivity.
 * selectedGender and everybodyLooks are the state shared between the click handlers and the data
 * callback.
 */
package com.rentelin.novelstore.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.rentelin.novelstore.R;
import com.rentelin.novelstore.core.adapter.EverybodyLooksAdapter;
import com.rentelin.novelstore.viewholder.BannerHolderView;
import com.rentelin.novelstore.presenter.DiscoverPresenter;
import com.rentelin.novelstore.app.presenter.contract.DiscoverContract;
import com.rentelin.novelstore.app.presenter.contract.DiscoverView;
import com.rentelin.novelstore.util.StringUtils;
import com.rentelin.novelstore.model.bean.BannerData;
import com.rentelin.novelstore.model.bean.DiscoverInfo;
import com.rentelin.novelstore.ui.activity.OnBookDetailActivity;
import com.rentelin.novelstore.ui.activity.OnSearchActivity;
import com.rentelin.novelstore.ui.base.BaseMvpFragment;
import com.rentelin.novelstore.widget.CustomGridLayoutManager;
import com.rentelin.novelstore.widget.RefreshLayout;
import com.zhouwei.mzbanner.MZBannerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OnDiscoverFragment extends BaseMvpFragment<DiscoverContract> implements DiscoverView {
    /**
     * This value is passed as-is to mPresenter.loadDiscoverInfo and compared with equals against
     * selectedGender.
     */
    public static String MALE ="male";
    /**
     * The value the female tab stores in selectedGender and passes to loadDiscoverInfo. It is used
     * exactly as MALE is, by that tab's early-return guard and its request.
     */
    public static String FEMALE = "female";

    /**
     * Header widgets. mRlRefresh is driven through showLoading before each request and through
     * showFinish or showError when a result or failure arrives. Each gender tab (mMaleTv,
     * mFemaleTv) has a companion underline view (mMaleV, mFemaleV), and updateGenderTabs shows
     * exactly one of the two.
     */
    ImageView mSearchIv;
    RefreshLayout mRlRefresh;
    TextView mMaleTv;
    View mMaleV;
    TextView mFemaleTv;
    View mFemaleV;

////////////////////////////////////////////////////////横幅//////////////////////////////////////////////////////
    MZBannerView mBannerBv;

///////////////////////////////////////////////////////首页推荐//////////////////////////////////////////////////////
    TextView mHRTitleTv;
    /**
     * Home-recommend block, filled from the first home-recommend group. Its top card shows title,
     * intro and author with a cover. The three smaller cards (Book1 to Book3) show only cover,
     * title and author, taken from book_config entries 1 to 3.
     */
    TextView mHRTopTitleTv;
    TextView mHRTopIntoTv;
    TextView mHRTopAuthorTv;
    ImageView mHRTopIv;
    RelativeLayout mHRTopLl;
    LinearLayout mHRBook1Ll;
    ImageView mHRBook1CoverIv;
    TextView mHRBook1TitleTv;
    TextView mHRBook1AuthorTv;
    LinearLayout mHRBook2Ll;
    ImageView mHRBook2CoverIv;
    TextView mHRBook2TitleTv;
    TextView mHRBook2AuthorTv;
    LinearLayout mHRBook3Ll;
    ImageView mHRBook3CoverIv;
    TextView mHRBook3TitleTv;
    TextView mHRBook3AuthorTv;


///////////////////////////////////////////////////////单本书籍//////////////////////////////////////////////////////
    LinearLayout mBSll;
    /**
     * Single-book card. It is filled from the first book_config entry of the first book-single
     * group, including its long intro.
     */
    ImageView mBSCoverIv;
    TextView mBSTitleTv;
    TextView mBSIntroTv;
    TextView mBSAuthorTv;


///////////////////////////////////////////////////////大家在看//////////////////////////////////////////////////////
    TextView mELTitleTv;
    /**
     * List of everybody-looks items. Its rows are supplied by everybodyLooksAdapter and its clicks
     * resolve against the everybodyLooks field.
     */
    RecyclerView mELRv;
    /**
     * Created in initRecyclerView and not replaced afterwards. The click listener set in initClick
     * and the setData call in showDiscoverInfo both go to this one instance.
     */
    private EverybodyLooksAdapter everybodyLooksAdapter;

///////////////////////////////////////////////////////排行榜//////////////////////////////////////////////////////
    TextView mRL1TitleTv;
    /**
     * First of four ranking blocks that share one layout: a titled top card with intro, then three
     * smaller cards. Block N is filled from ranking book_config entry N-1, and its four cards come
     * from that entry's book_list indices 0 to 3.
     */
    RelativeLayout mRL1TopLl;
    TextView mRL1TopTitleTv;
    TextView mRL1TopIntoTv;
    TextView mRL1TopAuthorTv;
    ImageView mRL1TopIv;
    LinearLayout mRL1Book1Ll;
    ImageView mRL1Book1CoverIv;
    TextView mRL1Book1TitleTv;
    TextView mRL1Book1AuthorTv;
    LinearLayout mRL1Book2Ll;
    ImageView mRL1Book2CoverIv;
    TextView mRL1Book2TitleTv;
    TextView mRL1Book2AuthorTv;
    LinearLayout mRL1Book3Ll;
    ImageView mRL1Book3CoverIv;
    TextView mRL1Book3TitleTv;
    TextView mRL1Book3AuthorTv;

    /**
     * Second ranking block, filled from ranking book_config entry 1.
     */
    TextView mRL2TitleTv;
    RelativeLayout mRL2TopLl;
    TextView mRL2TopTitleTv;
    TextView mRL2TopIntoTv;
    TextView mRL2TopAuthorTv;
    ImageView mRL2TopIv;
    LinearLayout mRL2Book1Ll;
    ImageView mRL2Book1CoverIv;
    TextView mRL2Book1TitleTv;
    TextView mRL2Book1AuthorTv;
    LinearLayout mRL2Book2Ll;
    ImageView mRL2Book2CoverIv;
    TextView mRL2Book2TitleTv;
    TextView mRL2Book2AuthorTv;
    LinearLayout mRL2Book3Ll;
    ImageView mRL2Book3CoverIv;
    TextView mRL2Book3TitleTv;
    TextView mRL2Book3AuthorTv;

    /**
     * Third ranking block, filled from ranking book_config entry 2.
     */
    TextView mRL3TitleTv;
    RelativeLayout mRL3TopLl;
    TextView mRL3TopTitleTv;
    TextView mRL3TopIntoTv;
    TextView mRL3TopAuthorTv;
    ImageView mRL3TopIv;
    LinearLayout mRL3Book1Ll;
    ImageView mRL3Book1CoverIv;
    TextView mRL3Book1TitleTv;
    TextView mRL3Book1AuthorTv;
    LinearLayout mRL3Book2Ll;
    ImageView mRL3Book2CoverIv;
    TextView mRL3Book2TitleTv;
    TextView mRL3Book2AuthorTv;
    LinearLayout mRL3Book3Ll;
    ImageView mRL3Book3CoverIv;
    TextView mRL3Book3TitleTv;
    TextView mRL3Book3AuthorTv;

    /**
     * Fourth ranking block, filled from ranking book_config entry 3.
     */
    TextView mRL4TitleTv;
    RelativeLayout mRL4TopLl;
    TextView mRL4TopTitleTv;
    TextView mRL4TopIntoTv;
    TextView mRL4TopAuthorTv;
    ImageView mRL4TopIv;
    LinearLayout mRL4Book1Ll;
    ImageView mRL4Book1CoverIv;
    TextView mRL4Book1TitleTv;
    TextView mRL4Book1AuthorTv;
    LinearLayout mRL4Book2Ll;
    ImageView mRL4Book2CoverIv;
    TextView mRL4Book2TitleTv;
    TextView mRL4Book2AuthorTv;
    LinearLayout mRL4Book3Ll;
    ImageView mRL4Book3CoverIv;
    TextView mRL4Book3TitleTv;
    TextView mRL4Book3AuthorTv;


///////////////////////////////////////////////////////最爱//////////////////////////////////////////////////////

    TextView mBLTitleTv;
    /**
     * Favourites grid of six cards, Book1 to Book6. Each shows cover, title and author from
     * book_config entries 0 to 5 of the first best-love group, and the grid title comes from that
     * group's name.
     */
    LinearLayout mBLBook1Ll;
    ImageView mBLBook1CoverIv;
    TextView mBLBook1TitleTv;
    TextView mBLBook1AuthorTv;
    LinearLayout mBLBook2Ll;
    ImageView mBLBook2CoverIv;
    TextView mBLBook2TitleTv;
    TextView mBLBook2AuthorTv;
    LinearLayout mBLBook3Ll;
    ImageView mBLBook3CoverIv;
    TextView mBLBook3TitleTv;
    TextView mBLBook3AuthorTv;
    LinearLayout mBLBook4Ll;
    ImageView mBLBook4CoverIv;
    TextView mBLBook4TitleTv;
    TextView mBLBook4AuthorTv;
    LinearLayout mBLBook5Ll;
    ImageView mBLBook5CoverIv;
    TextView mBLBook5TitleTv;
    TextView mBLBook5AuthorTv;
    LinearLayout mBLBook6Ll;
    ImageView mBLBook6CoverIv;
    TextView mBLBook6TitleTv;
    TextView mBLBook6AuthorTv;


    /**
     * Gender whose content was last requested. The tab handlers compare against it to skip a
     * request when the already-selected tab is tapped again. It starts as MALE to match the
     * request made in processLogic.
     */
    private String selectedGender =MALE;

    /**
     * One list instance reused for every response. It is cleared and refilled, then handed to the
     * banner view, so a new response replaces the pages rather than adding to them.
     */
    private List<BannerData> banners = new ArrayList<>();
    /**
     * Replaced by reference with the list from each response that carries everybody-looks data.
     * The row click listener reads it at click time, so it must be the same list the adapter was
     * last given, or positions would point at the wrong book.
     */
    private List<DiscoverInfo.DiscoverData.EverybodyLooksBean> everybodyLooks = new ArrayList<>();

    /**
     * Creates the DiscoverPresenter that mPresenter.loadDiscoverInfo calls are served by. A fresh
     * instance is returned on each call.
     */
    @Override
    protected DiscoverContract bindPresenter() {
        return new DiscoverPresenter();
    }

    /**
     * Styles the chosen tab at 20sp bold and the other at 16sp regular, then shows one underline.
     * Example: updateGenderTabs(mFemaleTv, mMaleTv) makes female 20sp bold, male 16sp regular,
     * hides mMaleV and shows mFemaleV.
     */
    private void updateGenderTabs(TextView selected, TextView unselected) {
        selected.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        unselected.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        selected.setTypeface(Typeface.DEFAULT_BOLD);
        unselected.setTypeface(Typeface.DEFAULT);

        // The underline is chosen by comparing the selected view's id with the male tab's id. Any
        // selected view other than the male tab therefore shows the female underline.
        if (selected.getId() == R.id.tv_discover_male) {
            mMaleV.setVisibility(View.VISIBLE);
            mFemaleV.setVisibility(View.GONE);
        } else {
            mMaleV.setVisibility(View.GONE);
            mFemaleV.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void processLogic() {
        // The base class's own processLogic runs before the indicator is shown and the first
        // request is issued.
        super.processLogic();
        // The refresh indicator starts before the request is issued. It is ended through
        // showError, complete or the failure path of showDiscoverInfo.
        mRlRefresh.showLoading();
        mPresenter.loadDiscoverInfo(MALE);
        // Assigned after the request so the state matches what was just asked for. Tapping the
        // male tab now returns early, and only the female tab triggers a new load.
        selectedGender = MALE;
    }

    @Override
    protected void initWidget(Bundle savedInstanceState) {
        // This creates everybodyLooksAdapter, which initClick dereferences, so it has to run
        // before initClick.
        initRecyclerView();
    }

    /**
     * Wires the row, search and gender-tab clicks. everybodyLooksAdapter must already be non-null
     * when this runs.
     */
    @Override
    protected void initClick() {
        everybodyLooksAdapter.setOnItemClickListener((view, pos) -> {
            // pos indexes the current everybodyLooks list, not a copy taken when the listener was
            // set. Example: after a response with five items, tapping row 2 takes the third bean
            // and passes its get_id value to OnBookDetailActivity.start.
            DiscoverInfo.DiscoverData.EverybodyLooksBean everybodyLooksBean = everybodyLooks.get(pos);
            OnBookDetailActivity.start(getContext(), everybodyLooksBean.get_id());
        });
        // Opens the search screen with a plain explicit intent and no extras.
        mSearchIv.setOnClickListener(v -> {
            startActivity(new Intent(getContext(), OnSearchActivity.class));
        });
        mMaleTv.setOnClickListener(v -> {
            // Returns early when male is already selected. This keeps repeated taps from showing
            // the indicator and issuing duplicate requests.
            if (selectedGender.equals(MALE))
                return;
            selectedGender = MALE;
            // The indicator is shown, the request issued and the tabs restyled in that order. The
            // tab styling changes immediately and does not wait for the response. Example: from
            // male, a female tap sets selectedGender to female, shows loading and calls
            // loadDiscoverInfo("female").
            mRlRefresh.showLoading();
            mPresenter.loadDiscoverInfo(selectedGender);
            updateGenderTabs(mMaleTv, mFemaleTv);
        });
        mFemaleTv.setOnClickListener(v -> {
            // Mirror of the male handler. It returns early when female is already selected,
            // otherwise it stores FEMALE, shows loading, requests it and restyles the tabs with
            // female as the selected one.
            if (selectedGender.equals(FEMALE))
                return;
            selectedGender = FEMALE;
            mRlRefresh.showLoading();
            mPresenter.loadDiscoverInfo(selectedGender);
            updateGenderTabs(mFemaleTv, mMaleTv);
        });
    }

    /**
     * Builds the adapter and attaches it to mELRv. It is called from initWidget, and the adapter
     * it creates is what initClick registers its row listener on.
     */
    private void initRecyclerView() {
        everybodyLooksAdapter = new EverybodyLooksAdapter();
        // Declares that adapter changes do not alter the RecyclerView's own size. This lets it
        // skip a full relayout of itself when items change.
        mELRv.setHasFixedSize(true);
        // Uses the project's CustomGridLayoutManager, constructed with the context and a second
        // argument of 1.
        mELRv.setLayoutManager(new CustomGridLayoutManager(getContext(), 1));
        mELRv.setAdapter(everybodyLooksAdapter);
        // Turns off nested scrolling for the list, so its scroll gestures are not dispatched to a
        // nested-scrolling parent.
        mELRv.setNestedScrollingEnabled(false);
    }


    @Override
    protected int getContentId() {
        return R.layout.fragment_discover;
    }


    @Override
    public void showError() {
        mRlRefresh.showFinish();
    }

    @Override
    public void complete() {
        mRlRefresh.showFinish();
    }

    /**
     * Silences the lint check for discarded return values. The apply, transition and into calls on
     * each RequestBuilder below return values that are not used.
     */
    @SuppressLint("CheckResult")
    @Override
    public void showDiscoverInfo(DiscoverInfo discoverInfo) {
        // A null response or null data switches the refresh layout to its error state and leaves
        // every section showing its previous content.
        if (discoverInfo == null || discoverInfo.getData() == null) {
            mRlRefresh.showError();
            return;
        }
        DiscoverInfo.DiscoverData discoverData = discoverInfo.getData();
        // The banner is rebuilt only when the list, its first group and that group's book_config
        // are all non-null. The list must be non-empty, since get(0) is called before any size
        // check. Example: a first group with three config entries yields three BannerData pages.
        if (discoverData.getBannerList() != null && discoverData.getBannerList().get(0) != null && discoverData.getBannerList().get(0).getBook_config() != null) {
            // Cleared before refilling, so pages from an earlier response (for example, the other
            // gender) do not remain.
            banners.clear();
            for (DiscoverInfo.DiscoverData.BannerListBean.BookConfigBean bannerBean : discoverData.getBannerList().get(0).getBook_config()) {
                banners.add(new BannerData(bannerBean.getId(), bannerBean.getImage_url(), bannerBean.getRelation_id()));
            }
            // The holder creator builds a new BannerHolderView from the current context each time
            // the banner asks for one.
            mBannerBv.setPages(banners, () -> new BannerHolderView(getContext()));
        }


        // One option set shared by every cover load in this call: a loading placeholder, an error
        // drawable on failure, and centre-cropping to the ImageView.
        RequestOptions options = new RequestOptions()
                .placeholder(R.drawable.on_book_loading)
                .error(R.drawable.on_book_load_error)
                .centerCrop();

        // Needs a non-empty home-recommend list whose first group has at least four book_config
        // entries, each with non-null book_info. Indices 0 to 3 are read without a size check, so
        // fewer entries throw IndexOutOfBoundsException.
        if (discoverData.getHomeRecommend() != null && discoverData.getHomeRecommend().get(0) != null) {
            DiscoverInfo.DiscoverData.HomeRecommendBean homeRecommendBean = discoverData.getHomeRecommend().get(0);
            mHRTitleTv.setText(StringUtils.toDisplayText(homeRecommendBean.getName()));

            DiscoverInfo.DiscoverData.HomeRecommendBean.BookConfigBeanXX book0 = homeRecommendBean.getBook_config().get(0);
            mHRTopTitleTv.setText(StringUtils.toDisplayText(book0.getName()));
            mHRTopIntoTv.setText(StringUtils.toDisplayText(book0.getBook_info().getLongIntro()));
            mHRTopAuthorTv.setText(StringUtils.toDisplayText(book0.getBook_info().getAuthor()));
            // The lambda captures book0 from this response. A later response replaces the
            // listener, so each click opens the book currently shown, using its relation id.
            mHRTopLl.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book0.getRelation_id()));
            // requireNonNull throws NullPointerException if the fragment has no context when the
            // response arrives. Each load crossfades the cover in, using the shared options.
            RequestBuilder<Drawable> requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book0.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mHRTopIv);

            // The three smaller cards get title, author, cover and click only; the long intro is
            // shown for the top card alone.
            DiscoverInfo.DiscoverData.HomeRecommendBean.BookConfigBeanXX book1 = homeRecommendBean.getBook_config().get(1);
            mHRBook1TitleTv.setText(StringUtils.toDisplayText(book1.getName()));
            mHRBook1AuthorTv.setText(StringUtils.toDisplayText(book1.getBook_info().getAuthor()));
            mHRBook1Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book1.getRelation_id()));
            requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book1.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mHRBook1CoverIv);

            DiscoverInfo.DiscoverData.HomeRecommendBean.BookConfigBeanXX book2 = homeRecommendBean.getBook_config().get(2);
            mHRBook2TitleTv.setText(StringUtils.toDisplayText(book2.getName()));
            mHRBook2AuthorTv.setText(StringUtils.toDisplayText(book2.getBook_info().getAuthor()));
            mHRBook2Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book2.getRelation_id()));
            requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book2.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mHRBook2CoverIv);

            DiscoverInfo.DiscoverData.HomeRecommendBean.BookConfigBeanXX book3 = homeRecommendBean.getBook_config().get(3);
            mHRBook3TitleTv.setText(StringUtils.toDisplayText(book3.getName()));
            mHRBook3AuthorTv.setText(StringUtils.toDisplayText(book3.getBook_info().getAuthor()));
            mHRBook3Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book3.getRelation_id()));
            requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book3.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mHRBook3CoverIv);
        }


        // Needs a non-empty book-single list whose first group has at least one book_config entry
        // with non-null book_info. Only that first entry is shown.
        if (discoverData.getBookSingle() != null && discoverData.getBookSingle().get(0) != null) {
            DiscoverInfo.DiscoverData.BookSingleBean.BookConfigBeanXXX book0 = discoverData.getBookSingle().get(0).getBook_config().get(0);
            mBSTitleTv.setText(StringUtils.toDisplayText(book0.getName()));
            mBSIntroTv.setText(StringUtils.toDisplayText(book0.getBook_info().getLongIntro()));
            mBSAuthorTv.setText(StringUtils.toDisplayText(book0.getBook_info().getAuthor()));
            mBSll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book0.getRelation_id()));
            RequestBuilder<Drawable> requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book0.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mBSCoverIv);
        }

        // Needs a non-empty best-love list whose first group has at least six book_config entries,
        // each with non-null book_info. Entries 0 to 5 fill Book1 to Book6 in order.
        if (discoverData.getBestLove() != null && discoverData.getBestLove().get(0) != null) {
            List<DiscoverInfo.DiscoverData.BestLoveBean.BookConfigBeanXXXXXX> bookConfigBeanList = discoverData.getBestLove().get(0).getBook_config();
            // The grid title is the group's name, not a book's name.
            mBLTitleTv.setText(StringUtils.toDisplayText(discoverData.getBestLove().get(0).getName()));
            DiscoverInfo.DiscoverData.BestLoveBean.BookConfigBeanXXXXXX book0 = bookConfigBeanList.get(0);
            mBLBook1TitleTv.setText(StringUtils.toDisplayText(book0.getName()));
            mBLBook1AuthorTv.setText(StringUtils.toDisplayText(book0.getBook_info().getAuthor()));
            mBLBook1Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book0.getRelation_id()));
            RequestBuilder<Drawable> requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book0.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mBLBook1CoverIv);

            DiscoverInfo.DiscoverData.BestLoveBean.BookConfigBeanXXXXXX book1 = bookConfigBeanList.get(1);
            mBLBook2TitleTv.setText(StringUtils.toDisplayText(book1.getName()));
            mBLBook2AuthorTv.setText(StringUtils.toDisplayText(book1.getBook_info().getAuthor()));
            mBLBook2Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book1.getRelation_id()));
            requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book1.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mBLBook2CoverIv);

            DiscoverInfo.DiscoverData.BestLoveBean.BookConfigBeanXXXXXX book2 = bookConfigBeanList.get(2);
            mBLBook3TitleTv.setText(StringUtils.toDisplayText(book2.getName()));
            mBLBook3AuthorTv.setText(StringUtils.toDisplayText(book2.getBook_info().getAuthor()));
            mBLBook3Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book2.getRelation_id()));
            requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book2.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mBLBook3CoverIv);

            DiscoverInfo.DiscoverData.BestLoveBean.BookConfigBeanXXXXXX book3 = bookConfigBeanList.get(3);
            mBLBook4TitleTv.setText(StringUtils.toDisplayText(book3.getName()));
            mBLBook4AuthorTv.setText(StringUtils.toDisplayText(book3.getBook_info().getAuthor()));
            mBLBook4Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book3.getRelation_id()));
            requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book3.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mBLBook4CoverIv);

            DiscoverInfo.DiscoverData.BestLoveBean.BookConfigBeanXXXXXX book4 = bookConfigBeanList.get(4);
            mBLBook5TitleTv.setText(StringUtils.toDisplayText(book4.getName()));
            mBLBook5AuthorTv.setText(StringUtils.toDisplayText(book4.getBook_info().getAuthor()));
            mBLBook5Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book4.getRelation_id()));
            requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book4.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mBLBook5CoverIv);

            DiscoverInfo.DiscoverData.BestLoveBean.BookConfigBeanXXXXXX book5 = bookConfigBeanList.get(5);
            mBLBook6TitleTv.setText(StringUtils.toDisplayText(book5.getName()));
            mBLBook6AuthorTv.setText(StringUtils.toDisplayText(book5.getBook_info().getAuthor()));
            mBLBook6Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book5.getRelation_id()));
            requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book5.getImage_url());
            requestBuilder.apply(options);
            requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
            requestBuilder.into(mBLBook6CoverIv);
        }

        // Needs a non-empty ranking list whose first group's book_config has at least four
        // entries. Unlike the other sections, these cards take the book id from get_id and the
        // cover from getCover rather than the relation id and image url.
        if (discoverData.getRankingList() != null && discoverData.getRankingList().get(0) != null) {
            List<DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX> rankingListBeans = discoverData.getRankingList().get(0).getBook_config();
            DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX bookConfigBean;

            bookConfigBean = rankingListBeans.get(0);
            // A null entry skips only this block, which keeps whatever an earlier response put
            // there. The other three ranking blocks are still filled.
            if (bookConfigBean != null) {
                mRL1TitleTv.setText(StringUtils.toDisplayText(bookConfigBean.getName()));
                // book_list must hold at least four books. Index 0 fills the top card with intro,
                // and 1 to 3 fill the smaller cards.
                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book0 = bookConfigBean.getBook_list().get(0);
                mRL1TopTitleTv.setText(StringUtils.toDisplayText(book0.getTitle()));
                mRL1TopIntoTv.setText(StringUtils.toDisplayText(book0.getLongIntro()));
                mRL1TopAuthorTv.setText(StringUtils.toDisplayText(book0.getAuthor()));
                mRL1TopLl.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book0.get_id()));
                RequestBuilder<Drawable> requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book0.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL1TopIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book1 = bookConfigBean.getBook_list().get(1);
                mRL1Book1TitleTv.setText(StringUtils.toDisplayText(book1.getTitle()));
                mRL1Book1AuthorTv.setText(StringUtils.toDisplayText(book1.getAuthor()));
                mRL1Book1Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book1.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book1.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL1Book1CoverIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book2 = bookConfigBean.getBook_list().get(2);
                mRL1Book2TitleTv.setText(StringUtils.toDisplayText(book2.getTitle()));
                mRL1Book2AuthorTv.setText(StringUtils.toDisplayText(book2.getAuthor()));
                mRL1Book2Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book2.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book2.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL1Book2CoverIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book3 = bookConfigBean.getBook_list().get(3);
                mRL1Book3TitleTv.setText(StringUtils.toDisplayText(book3.getTitle()));
                mRL1Book3AuthorTv.setText(StringUtils.toDisplayText(book3.getAuthor()));
                mRL1Book3Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book3.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book3.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL1Book3CoverIv);
            }
            // Second ranking entry, with the same null skip and four-book requirement, filling the
            // RL2 views.
            bookConfigBean = rankingListBeans.get(1);
            if (bookConfigBean != null) {
                mRL2TitleTv.setText(StringUtils.toDisplayText(bookConfigBean.getName()));
                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book0 = bookConfigBean.getBook_list().get(0);
                mRL2TopTitleTv.setText(StringUtils.toDisplayText(book0.getTitle()));
                mRL2TopIntoTv.setText(StringUtils.toDisplayText(book0.getLongIntro()));
                mRL2TopAuthorTv.setText(StringUtils.toDisplayText(book0.getAuthor()));
                mRL2TopLl.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book0.get_id()));
                RequestBuilder<Drawable> requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book0.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL2TopIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book1 = bookConfigBean.getBook_list().get(1);
                mRL2Book1TitleTv.setText(StringUtils.toDisplayText(book1.getTitle()));
                mRL2Book1AuthorTv.setText(StringUtils.toDisplayText(book1.getAuthor()));
                mRL2Book1Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book1.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book1.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL2Book1CoverIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book2 = bookConfigBean.getBook_list().get(2);
                mRL2Book2TitleTv.setText(StringUtils.toDisplayText(book2.getTitle()));
                mRL2Book2AuthorTv.setText(StringUtils.toDisplayText(book2.getAuthor()));
                mRL2Book2Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book2.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book2.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL2Book2CoverIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book3 = bookConfigBean.getBook_list().get(3);
                mRL2Book3TitleTv.setText(StringUtils.toDisplayText(book3.getTitle()));
                mRL2Book3AuthorTv.setText(StringUtils.toDisplayText(book3.getAuthor()));
                mRL2Book3Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book3.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book3.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL2Book3CoverIv);
            }
            // Third ranking entry, filling the RL3 views under the same rules.
            bookConfigBean = rankingListBeans.get(2);
            if (bookConfigBean != null) {
                mRL3TitleTv.setText(StringUtils.toDisplayText(bookConfigBean.getName()));
                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book0 = bookConfigBean.getBook_list().get(0);
                mRL3TopTitleTv.setText(StringUtils.toDisplayText(book0.getTitle()));
                mRL3TopIntoTv.setText(StringUtils.toDisplayText(book0.getLongIntro()));
                mRL3TopAuthorTv.setText(StringUtils.toDisplayText(book0.getAuthor()));
                mRL3TopLl.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book0.get_id()));
                RequestBuilder<Drawable> requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book0.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL3TopIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book1 = bookConfigBean.getBook_list().get(1);
                mRL3Book1TitleTv.setText(StringUtils.toDisplayText(book1.getTitle()));
                mRL3Book1AuthorTv.setText(StringUtils.toDisplayText(book1.getAuthor()));
                mRL3Book1Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book1.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book1.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL3Book1CoverIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book2 = bookConfigBean.getBook_list().get(2);
                mRL3Book2TitleTv.setText(StringUtils.toDisplayText(book2.getTitle()));
                mRL3Book2AuthorTv.setText(StringUtils.toDisplayText(book2.getAuthor()));
                mRL3Book2Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book2.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book2.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL3Book2CoverIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book3 = bookConfigBean.getBook_list().get(3);
                mRL3Book3TitleTv.setText(StringUtils.toDisplayText(book3.getTitle()));
                mRL3Book3AuthorTv.setText(StringUtils.toDisplayText(book3.getAuthor()));
                mRL3Book3Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book3.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book3.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL3Book3CoverIv);
            }
            // Fourth ranking entry, filling the RL4 views under the same rules.
            bookConfigBean = rankingListBeans.get(3);
            if (bookConfigBean != null) {
                mRL4TitleTv.setText(StringUtils.toDisplayText(bookConfigBean.getName()));
                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book0 = bookConfigBean.getBook_list().get(0);
                mRL4TopTitleTv.setText(StringUtils.toDisplayText(book0.getTitle()));
                mRL4TopIntoTv.setText(StringUtils.toDisplayText(book0.getLongIntro()));
                mRL4TopAuthorTv.setText(StringUtils.toDisplayText(book0.getAuthor()));
                mRL4TopLl.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book0.get_id()));
                RequestBuilder<Drawable> requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book0.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL4TopIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book1 = bookConfigBean.getBook_list().get(1);
                mRL4Book1TitleTv.setText(StringUtils.toDisplayText(book1.getTitle()));
                mRL4Book1AuthorTv.setText(StringUtils.toDisplayText(book1.getAuthor()));
                mRL4Book1Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book1.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book1.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL4Book1CoverIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book2 = bookConfigBean.getBook_list().get(2);
                mRL4Book2TitleTv.setText(StringUtils.toDisplayText(book2.getTitle()));
                mRL4Book2AuthorTv.setText(StringUtils.toDisplayText(book2.getAuthor()));
                mRL4Book2Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book2.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book2.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL4Book2CoverIv);

                DiscoverInfo.DiscoverData.RankingListBean.BookConfigBeanXXXXXXX.BookListBeanX book3 = bookConfigBean.getBook_list().get(3);
                mRL4Book3TitleTv.setText(StringUtils.toDisplayText(book3.getTitle()));
                mRL4Book3AuthorTv.setText(StringUtils.toDisplayText(book3.getAuthor()));
                mRL4Book3Ll.setOnClickListener(view -> OnBookDetailActivity.start(getContext(), book3.get_id()));
                requestBuilder = Glide.with(Objects.requireNonNull(getContext())).load(book3.getCover());
                requestBuilder.apply(options);
                requestBuilder.transition(DrawableTransitionOptions.withCrossFade());
                requestBuilder.into(mRL4Book3CoverIv);
            }
        }

        // A null everybody-looks list leaves both the field and the adapter on the previous data,
        // so row clicks keep resolving against the list still shown.
        if (discoverData.getEverybodyLooks() != null) {
            everybodyLooks = discoverData.getEverybodyLooks();
            // The adapter is given the same list the row click listener indexes.
            everybodyLooksAdapter.setData(everybodyLooks);
        }
    }


}
