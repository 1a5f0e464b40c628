/*
 * Hosts the three-tab home screen: loan scenes, repayment and the user's own page, plus an
 * optional ad banner. initBundleData starts three MainPresenter requests, for version, user info
 * and ad info. It then sets up the bottom navigation bar and shows the first tab. Tab selection
 * swaps a fresh fragment into the tabs container, and the repay tab sends a logged-out user to
 * login instead. The presenter reports back through showVersionInfo and showAdInfo. The ad entry
 * shown is stored as the banner's tag so the click handler can open its redirect link, and back
 * needs two presses within two seconds to leave.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.ashokvarma.bottomnavigation.BottomNavigationBar;
import com.ashokvarma.bottomnavigation.BottomNavigationItem;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBaseFragment;
import com.syridex.galaxy.instalment.base.HimiBaseFragmentActivity;
import com.syridex.galaxy.instalment.bean.AdInfoResult;
import com.syridex.galaxy.instalment.bean.VersionInfo;
import com.syridex.galaxy.instalment.presenter.MainPresenter;
import com.syridex.galaxy.instalment.utils.HimiImageLoader;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.utils.UpdateVersionUtils;
import com.syridex.galaxy.instalment.view.fragment.MineFragment;
import com.syridex.galaxy.instalment.view.fragment.RepayFragment;
import com.syridex.galaxy.instalment.view.fragment.SceneFragment;
import com.syridex.galaxy.instalment.view.iface.IMainView;
import com.msxiaodai.galaxywallet.R;

public class MainActivity extends HimiBaseFragmentActivity
        implements BottomNavigationBar.OnTabSelectedListener, IMainView {

    /**
     * Filled by MainActivity_ViewBinding; the snake_case names must match the binding's field
     * assignments.
     */
    @BindView(R.id.bottom_navigation_bar) BottomNavigationBar bottom_navigation_bar;
    @BindView(R.id.banner_ad) SimpleDraweeView banner_ad;

    private FragmentManager fragmentManager;
    /**
     * Created during field initialization, so the presenter holds this activity from construction
     * on.
     */
    private MainPresenter presenter = new MainPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initBundleData() {
        presenter.checkVersion();
        presenter.loadUserInfo();
        presenter.loadAdInfo();

        // fragmentManager has to be assigned before initBottomNavigation, because that ends with
        // showTab, which uses it.
        fragmentManager = getSupportFragmentManager();
        initBottomNavigation();
    }

    /**
     * Fixed mode with three items, each tab index mapping to a case in showTab: 0 loan, 1 repay, 2
     * mine.
     */
    private void initBottomNavigation() {
        bottom_navigation_bar
                .setMode(BottomNavigationBar.MODE_FIXED);

        bottom_navigation_bar.setInActiveColor(R.color.bottom_nav_normal)
                .setActiveColor(R.color.bottom_nav_selected);

        bottom_navigation_bar.setBackgroundStyle(BottomNavigationBar.BACKGROUND_STYLE_STATIC);
        bottom_navigation_bar.setTabSelectedListener(this);
        bottom_navigation_bar
                .addItem(new BottomNavigationItem(R.drawable.ic_nav_loan, "借款"))
                .addItem(new BottomNavigationItem(R.drawable.ic_nav_renzheng, "还款"))
                .addItem(new BottomNavigationItem(R.drawable.ic_nav_mine, "我的"))
                .setFirstSelectedPosition(0)
                .initialise();
        // Fills the container for the initially selected first tab directly rather than relying on
        // a selection callback.
        showTab(0);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Any new intent delivered to this activity moves the bar back to the first tab.
        bottom_navigation_bar.selectTab(0);
    }

    @Override
    protected void init() {

    }

    @Override
    public void onTabSelected(int position) {
        // the repay tab requires a logged-in user
        if (position == 1 && !HimiApp.getInstance().isLogin()) {
            startActivity(IntentProvider.getLoginIntent());
        } else {
            showTab(position);
        }
    }

    /**
     * A new fragment instance is built on every call, so switching tabs does not keep a tab's
     * previous fragment state.
     */
    private void showTab(int position) {
        HimiBaseFragment fragment = null;
        switch (position) {
            case 0:
                fragment = new SceneFragment();
                break;
            case 1:
                fragment = new RepayFragment();
                break;
            case 2:
                fragment = new MineFragment();
                break;
        }
        // replace removes whatever was in the tabs container. commitNowAllowingStateLoss applies
        // the change immediately and does not throw if the activity's state has already been
        // saved.
        fragmentManager
                .beginTransaction()
                .replace(R.id.tabs, fragment)
                .commitNowAllowingStateLoss();
    }

    @Override
    public void onTabUnselected(int position) {

    }

    @Override
    public void onTabReselected(int position) {

    }

    @Override
    public void showVersionInfo(VersionInfo info) {
        // The update dialog is shown only when the server reports a newer version; otherwise
        // nothing happens.
        if (info.has_new_version) {
            new UpdateVersionUtils(this, info).show();
        }
    }

    /**
     * Time of the last back press that showed the exit hint; 0 until the first press.
     */
    private long lastBackPressTime;

    @Override
    public void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // For example, a first press at 10,000 ms shows the toast and stores 10,000. A press at
        // 11,500 ms is 1,500 ms later, under the 2,000 ms window, so the activity closes. A press
        // at 12,500 ms would instead show the toast again and restart the window.
        if (currentTimeMillis - lastBackPressTime >= 2 * 1000) {
            lastBackPressTime = currentTimeMillis;
            showToast("再按一次退出" + getString(com.syridex.base.R.string.app_name));
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void showAdInfo(AdInfoResult adInfoResult) {
        // The checks are ordered so a null result never reaches getDiversion_list. Only the first
        // entry is considered, and a displayed value of 0 hides the banner.
        if (adInfoResult == null || adInfoResult.getDiversion_list().size() == 0 || adInfoResult.getDiversion_list().get(0).getDisplayed() == 0) {
            banner_ad.setVisibility(View.GONE);
        } else {
            AdInfoResult.AdInfosResult adInfo = adInfoResult.getDiversion_list().get(0);
            // The entry is stored as the view tag because onViewClicked reads its redirect URL
            // from there.
            banner_ad.setTag(adInfo);
            // All three load callbacks are empty, so a failed image load leaves the banner as it
            // is.
            HimiImageLoader.loadImageWithListener(Uri.parse(adInfo.getImage_url()), banner_ad, new HimiImageLoader.ImageLoadListener() {
                @Override
                public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {

                }

                @Override
                public void onFailure(String id, Throwable throwable) {

                }

                @Override
                public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {

                }
            });
        }
    }

    @OnClick(R.id.banner_ad)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.banner_ad:
                // When no ad was shown, the tag is still null, and the instanceof check makes the
                // click a no-op.
                Object tag = view.getTag();
                if(tag instanceof AdInfoResult.AdInfosResult){
                    AdInfoResult.AdInfosResult adInfosResult = (AdInfoResult.AdInfosResult) tag;
                    // An entry with an empty redirect URL is clickable but opens nothing.
                    if(!TextUtils.isEmpty(adInfosResult.getRedirect_url())){
                        startActivity(IntentProvider.getWebIntent(adInfosResult.getRedirect_url()));
                    }
                }
                break;
        }
    }
}
