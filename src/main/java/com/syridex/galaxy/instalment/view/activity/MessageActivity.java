/*
 * Shows a message screen with a back button, a fixed title and a vertical list of messages. init
 * sets up the list with a layout manager, spacing and an adapter, and it uses the bound view
 * fields, so they must already be set when it runs. Taps on the back icon and the customer label
 * both arrive at onViewClicked.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.adapter.MessageListAdapter;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.presenter.MessagePresenter;
import com.syridex.galaxy.instalment.view.iface.IMessageView;
import com.syridex.galaxy.instalment.widget.decoration.SpacesItemDecoration;
import com.msxiaodai.galaxywallet.R;

public class MessageActivity extends HimiBaseActivity implements IMessageView {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_customer)
    TextView tvCustom;
    @BindView(R.id.rv_loan_list)
    RecyclerView rvLoanList;

    private MessagePresenter presenter = new MessagePresenter(this,this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected void initBundleData() {

    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("消息中心");

        // The list is vertical and not reversed, so the first adapter item sits at the top.
        LinearLayoutManager layout = new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false);
        rvLoanList.setLayoutManager(layout);

        // Each addItemDecoration call adds another decoration on top of the existing ones, so init
        // must run only once per view hierarchy or the spacing would double.
        SpacesItemDecoration decoration = new SpacesItemDecoration(0,22,0,22);
        rvLoanList.addItemDecoration(decoration);

        // The adapter is created here with no arguments, and this method passes it no data.
        MessageListAdapter adapter = new MessageListAdapter();
        rvLoanList.setAdapter(adapter);
    }

    @OnClick({R.id.img_left, R.id.tv_customer})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                // The back icon acts the same as the system back key.
                onBackPressed();
                break;
            case R.id.tv_customer:
                break;
        }
    }
}
