/*
 * Runs a four-page intro pager with a row of gray dots and an overlaid light dot that slides
 * across them as the pages scroll. init adds the dots first, then attaches the listeners, then
 * builds the pages in the background and sets the page transformer. The dots must exist before the
 * layout listener runs, because it measures the distance between the first two dots into
 * dotSpacing. Both pager callbacks read dotSpacing to place the light dot. The next button shows
 * only on the last page; tapping it opens the main screen, stores the current version code and
 * closes this screen.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.base.prefer.ConfigPrefer;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.adapter.IndicatorAdapter;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.widget.DepthPageTransformer;
import com.msxiaodai.galaxywallet.R;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class IndicatorActivity extends HimiBaseActivity {
    @BindView(R.id.vp_inPager)
    ViewPager vpInPager;
    @BindView(R.id.bt_next)
    Button btNext;
    @BindView(R.id.ll_indicator)
    LinearLayout llIndicator;
    @BindView(R.id.iv_light_dots)
    ImageView ivLightDots;
    @BindView(R.id.rl_dots)
    RelativeLayout rlDots;

    /**
     * One image per page; the array length sets how many pages are built and which index counts as
     * the last page.
     */
    private int[] indicatorDrawables = new int[]{
            R.drawable.indicator_1,
            R.drawable.indicator_2,
            R.drawable.indicator_3,
            R.drawable.indicator_4};
    /**
     * Pixels between the left edges of two neighbouring dots. It is 0 until the first layout pass,
     * so the light dot stays at margin 0 until then.
     */
    private int dotSpacing;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_indicator;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        // The dots must be added before initPageListeners, because the layout listener reads
        // children 0 and 1 of llIndicator.
        addIndicatorDots();

        initPageListeners();

        loadPages();

        vpInPager.setPageTransformer(true, new DepthPageTransformer());
    }

    private void initPageListeners() {
        // getLeft returns 0 before layout, so the spacing is measured in a global layout callback.
        ivLightDots.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // For example, if each dot is 20px wide, its 40px right margin gives a
                        // spacing of 60.
                        dotSpacing = llIndicator.getChildAt(1).getLeft() - llIndicator.getChildAt(0).getLeft();
                        // The listener is removed after one measurement, so dotSpacing is set only
                        // once.
                        ivLightDots.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    }
                });

        vpInPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Moves the light dot in step with the drag. For example, position 1 with offset
                // 0.5 and spacing 60 gives 90px, halfway between the second and third dots.
                float leftMargin = (position + positionOffset) * dotSpacing;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDots
                        .getLayoutParams();
                params.leftMargin = (int) leftMargin;
                ivLightDots.setLayoutParams(params);

                // position is the page on the left while dragging, so the button appears only once
                // the last page is the current position.
                if (position == indicatorDrawables.length - 1) {
                    btNext.setVisibility(View.VISIBLE);
                }
                // The visibility check limits the hide call to when the button is actually
                // showing.
                if(position != indicatorDrawables.length - 1 && btNext.getVisibility()==View.VISIBLE){
                    btNext.setVisibility(View.GONE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageSelected(int position) {

                // Snaps the light dot to a whole dot slot with no offset: position 2 with spacing 60
                // gives 120px.
                float leftMargin = position * dotSpacing;
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivLightDots
                        .getLayoutParams();
                params.leftMargin = (int) leftMargin;
                ivLightDots.setLayoutParams(params);

                if (position == indicatorDrawables.length - 1) {
                    btNext.setVisibility(View.VISIBLE);
                }
                if(position != indicatorDrawables.length - 1 && btNext.getVisibility()==View.VISIBLE){
                    btNext.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 创建四个点并加到布局中
     */
    private void addIndicatorDots() {
        // Margins are set before the first addView, and this one params object is passed for all
        // four dots, so each dot gets a 40px right gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        ImageView dot1 = new ImageView(this);
        dot1.setImageResource(R.drawable.dot_gray);
        params.setMargins(0, 0, 40, 0);
        llIndicator.addView(dot1, params);

        ImageView dot2 = new ImageView(this);
        dot2.setImageResource(R.drawable.dot_gray);
        llIndicator.addView(dot2, params);

        ImageView dot3 = new ImageView(this);
        dot3.setImageResource(R.drawable.dot_gray);
        llIndicator.addView(dot3, params);

        ImageView dot4 = new ImageView(this);
        dot4.setImageResource(R.drawable.dot_gray);
        llIndicator.addView(dot4, params);

        bindDotClicks();
    }

    /**
     * 点击事件
     */
    private void bindDotClicks() {
        // The child index becomes the page index, so tapping the nth dot opens the nth page.
        for (int i = 0; i < llIndicator.getChildCount(); i++) {
            View child = llIndicator.getChildAt(i);
            child.setOnClickListener(new OnDotClickListener(i));
        }
    }

    /**
     * Stores the page index fixed when the dots were bound.
     */
    private class OnDotClickListener implements View.OnClickListener {
        private int position;

        public OnDotClickListener(int position) {
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // The jump has no smooth scroll; the page change listener then moves the light dot to
            // the new slot.
            vpInPager.setCurrentItem(position, false);
        }
    }

    /**
     * 加载指引页
     */
    private void loadPages() {
        // Pages are inflated on an io thread and emitted once as a list; the adapter is attached
        // on the main thread.
        Observable.create(new ObservableOnSubscribe<List<View>>() {
            @Override
            public void subscribe(ObservableEmitter<List<View>> e) throws Exception {
                List<View> indicatorPages = new ArrayList<>();
                for (int i = 0; i < indicatorDrawables.length; i++) {
                    // Inflated with no parent; the adapter places each page in the pager.
                    View indicatorPage = getLayoutInflater().inflate(R.layout.page_indicator, null);
                    ImageView ivContent = (ImageView) indicatorPage.findViewById(R.id.iv_content);
                    ivContent.setImageResource(indicatorDrawables[i]);
                    indicatorPages.add(indicatorPage);
                }
                e.onNext(indicatorPages);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<View>>() {
                    @Override
                    public void accept(List<View> indicatorPages) throws Exception {
                        // unbind sets vpInPager to null, so a list that arrives after unbinding is
                        // dropped.
                        if (vpInPager != null) {
                            vpInPager.setAdapter(new IndicatorAdapter(indicatorPages));
                        }
                    }
                });
    }

    /**
     * Launches the main screen, saves the current version code under "version_code", then finishes
     * this screen so it leaves the back stack.
     */
    @OnClick(R.id.bt_next)
    public void onViewClicked() {
        startActivity(IntentProvider.getMainIntent());
        ConfigPrefer.getInstance().put("version_code", HimiApp.versionCode);
        finish();
    }
}
