/*
 * Switches between the list being repaid and the overdue list by recolouring the two tabs and
 * putting a fresh RepayListFragment in the fl_repay_list container. Every tap builds a new list.
 */
package com.syridex.galaxy.instalment.view.fragment;

import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.base.HimiBaseFragment;
import com.msxiaodai.galaxywallet.R;

/**
 * Repay tab: two tabs, the orders being repaid and the overdue ones, each a RepayListFragment.
 */
public class RepayFragment extends HimiBaseFragment {

    @BindView(R.id.tv_tab_repay) TextView tvTabRepay;
    @BindView(R.id.tv_tab_overdue) TextView tvTabOverdue;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_repay;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        // Opens on the list being repaid.
        showList(false);
    }

    @OnClick({R.id.tv_tab_repay, R.id.tv_tab_overdue})
    public void onViewClicked(View view) {
        // Any id other than the overdue tab shows the list being repaid.
        showList(view.getId() == R.id.tv_tab_overdue);
    }

    private void showList(boolean overdue) {
        // The active tab is blue and the other is gray; with overdue true, tvTabOverdue turns
        // blue.
        tvTabRepay.setTextColor(ContextCompat.getColor(mContext, overdue ? R.color.gray : R.color.blue));
        tvTabOverdue.setTextColor(ContextCompat.getColor(mContext, overdue ? R.color.blue : R.color.gray));
        // replace discards the previous list, even when the same tab is tapped again.
        // commitAllowingStateLoss lets this run after the state has been saved.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fl_repay_list, RepayListFragment.newInstance(overdue))
                .commitAllowingStateLoss();
    }
}
