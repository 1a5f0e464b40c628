/*
 * Shows the loan authentication items as a four-column grid and routes each tapped item by its
 * authType. Each onResume asks LoanAuthPresenter to load the list, and the presenter answers
 * through showAuthList, which builds a new AuthListAdapter and wires both listeners. Pressing an
 * item's action button records that view and calls applyLoanAuth. The presenter can then toggle
 * the button through setActionClickable and report back through showApplyResult, which opens the
 * state page. Back starts the main screen and finishes this one.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.Constants;
import com.syridex.galaxy.instalment.adapter.AuthListAdapter;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.ApplyLoanAuthResult;
import com.syridex.galaxy.instalment.bean.Authentication;
import com.syridex.galaxy.instalment.bean.BaseAuthStatus;
import com.syridex.galaxy.instalment.presenter.LoanAuthPresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.ILoanAuthView;
import com.syridex.galaxy.instalment.widget.decoration.AuthListItemDecoration;
import com.msxiaodai.galaxywallet.R;

import java.util.List;

public class LoanAuthActivity extends HimiBaseActivity implements AuthListAdapter.AuthItemClickListener, ILoanAuthView {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_auth_list)
    RecyclerView rvAuthList;

    private AuthListAdapter authAdapter;
    /**
     * Created at field initialisation with this activity as both context and view, so it already
     * exists when init and onResume run.
     */
    private LoanAuthPresenter presenter = new LoanAuthPresenter(this, this);
    /**
     * The last action button pressed; it stays null until the first press, and while it is null
     * setActionClickable does nothing.
     */
    private View clickedView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_loan_auth;
    }

    @Override
    protected void init() {

        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("借款认证");


        // Four spans per row: a header or footer takes all 4, a half item 2 and any other type 1,
        // so two half items or four normal items fill one row.
        final GridLayoutManager manager = new GridLayoutManager(mContext, 4);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {

                // header and footer fill the whole row, a half item takes half of it
                int spanSize = 1;
                // The lookup reads authAdapter at layout time, so showAuthList must have set the
                // adapter before the grid lays out any item.
                switch (authAdapter.getItemAt(position).itemType) {

                    case AuthListAdapter.TYPE_HEADER:
                    case AuthListAdapter.TYPE_FOOTER:
                        spanSize = 4;
                        break;
                    case AuthListAdapter.TYPE_HALF:
                        spanSize = 2;
                        break;
                }
                return spanSize;
            }
        });
        rvAuthList.setLayoutManager(manager);

        rvAuthList.addItemDecoration(new AuthListItemDecoration());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so statuses are reloaded after returning from an auth page opened
        // in handleAuthentication, and each answer replaces the adapter.
        presenter.loadAuthList();
    }

    @Override
    protected void initBundleData() {
    }


    @OnClick(R.id.img_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.img_left) {
            onBackPressed();
        }
    }

    @Override
    public void showAuthList(List<Authentication> authList) {
        // A new adapter is built for each result instead of updating the old one, which is why
        // both listeners are set again each time.
        authAdapter = new AuthListAdapter(mContext, authList);
        authAdapter.setAuthItemClickListener(this);
        authAdapter.setOnActionClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Stored before the presenter call so that setActionClickable, which the presenter
                // invokes, acts on this exact button.
                clickedView = view;
                presenter.applyLoanAuth();
            }
        });

        rvAuthList.setAdapter(authAdapter);
    }

    @Override
    public void showApplyResult(ApplyLoanAuthResult data) {

        // Passes 1 as the first argument, plus the result's tips, or null when data itself is
        // null.
        startActivity(IntentProvider.loanStateIntent(1, null, data == null ? null : data.getTips()));
    }


    @Override
    public void setActionClickable(boolean isClickable) {

        if (clickedView != null) {
            clickedView.setClickable(isClickable);
        }
    }

    @Override
    public void onBackPressed() {
        // Back never returns to the previous screen; it starts the main screen and closes this
        // one.
        startActivity(IntentProvider.getMainIntent());
        finish();
    }

    @Override
    public void handleAuthentication(Authentication auth) {


        // Any authType not listed below falls through with no action.
        switch (auth.authType) {

            case 1:

                // Type 1 stays blocked while the presenter reports the profile as unauthorized: a
                // toast is shown and no page opens.
                if (!presenter.isProfileAuthorized()) {
                    ToastUtils.show("请先完成个人信息认证！");
                    return;
                }

                if (!auth.isAuth()) startActivity(IntentProvider.authPageIntent(Constants.AUTH_PAGE_PROFILE));

                break;

            case 2:
                // Type 2 always opens its detail page, authenticated or not, and passes whether
                // it is submitted.
                startActivity(IntentProvider.authDetailIntent(auth.authStatus == BaseAuthStatus.STATUS_SUBMITED));
                break;

            case 3:
                // Types 3, 7, 8 and 11 follow the same rule as type 1's second step: open their
                // page only while auth.isAuth() is false, otherwise ignore the tap.
                if (!auth.isAuth()) startActivity(IntentProvider.authPageIntent(Constants.AUTH_PAGE_BANK));

                break;

            case 4:

                if (!auth.isAuth()) {
                    // Unlike the other types, type 4 hands off to the presenter instead of
                    // starting a page from here.
                    presenter.startAlipayAuth();
                }
                break;

            case 7:

                if (!auth.isAuth()) startActivity(IntentProvider.authPageIntent(Constants.AUTH_PAGE_EXT));
                break;

            case 8:
                if (!auth.isAuth()) startActivity(IntentProvider.authPageIntent(Constants.AUTH_PAGE_RELATION));

                break;

            case 11:
                if (!auth.isAuth()) startActivity(IntentProvider.authPageIntent(Constants.AUTH_PAGE_NUMBER));

                break;
        }
    }

}
