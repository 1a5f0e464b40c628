/*
 * Shows the logged-in user's mobile on each resume and sends taps on its entries to screens built
 * by IntentProvider. Four entries open without a login check: messages, customer service, Alipay
 * repay and settings. The other entries first send a logged-out user to the login screen.
 */
package com.syridex.galaxy.instalment.view.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBaseFragment;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.msxiaodai.galaxywallet.R;

/**
 * "我的" tab: the user's phone number and one entry per screen of the account. Entries that work
 * on the user's own data open the login screen when nobody is logged in.
 */
public class MineFragment extends HimiBaseFragment {

    /**
     * Serves as both label and entry; tapping it while logged out opens the login screen.
     */
    @BindView(R.id.tv_mine_user) TextView tvMineUser;

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Needs both the login flag and a stored user, because the mobile is read from
        // HimiApp.userBean.
        boolean loggedIn = HimiApp.getInstance().isLogin() && HimiApp.userBean != null;
        // Set in onResume, so coming back from login updates the label.
        tvMineUser.setText(loggedIn ? HimiApp.userBean.getMobile() : "未登录，点击登录");
    }

    @OnClick({R.id.tv_mine_user, R.id.tv_mine_loan_note, R.id.tv_mine_loan_auth, R.id.tv_mine_identity,
            R.id.tv_mine_bind_card, R.id.tv_mine_card_two, R.id.tv_mine_member, R.id.tv_mine_message,
            R.id.tv_mine_customer, R.id.tv_mine_alipay, R.id.tv_mine_setting})
    public void onViewClicked(View view) {
        // The first switch handles the entries open to everyone and returns.
        switch (view.getId()) {
            case R.id.tv_mine_message:
                startActivity(IntentProvider.getMessageIntent());
                return;
            case R.id.tv_mine_customer:
                startActivity(IntentProvider.helpIntent());
                return;
            case R.id.tv_mine_alipay:
                startActivity(IntentProvider.getAlipayRepayIntent());
                return;
            case R.id.tv_mine_setting:
                startActivity(IntentProvider.getSettingIntent());
                return;
        }
        // Checks isLogin only, unlike onResume, which also needs userBean.
        if (!HimiApp.getInstance().isLogin()) {
            startActivity(IntentProvider.getLoginIntent());
            return;
        }
        // The user line has no case here, so tapping it while logged in does nothing.
        switch (view.getId()) {
            case R.id.tv_mine_loan_note:
                startActivity(IntentProvider.getLoanNoteIntent());
                break;
            case R.id.tv_mine_loan_auth:
                startActivity(IntentProvider.getCertifyIntent(0));
                break;
            case R.id.tv_mine_identity:
                startActivity(IntentProvider.getIdentityAuthIntent());
                break;
            case R.id.tv_mine_bind_card:
                startActivity(IntentProvider.getBindCardIntent());
                break;
            case R.id.tv_mine_card_two:
                startActivity(IntentProvider.getCardTwoIntent());
                break;
            case R.id.tv_mine_member:
                startActivity(IntentProvider.getAgreeMembersIntent());
                break;
        }
    }
}
