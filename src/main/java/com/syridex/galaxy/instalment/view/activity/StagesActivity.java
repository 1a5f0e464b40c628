/*
 * Reads a loan id from the intent and asks StagesPresenter for that loan's stages. On showStages
 * it rebuilds the list from item_stage rows, one row per stage. Each call replaces every row, so
 * the list matches the last data delivered.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.StagesData;
import com.syridex.galaxy.instalment.presenter.StagesPresenter;
import com.syridex.galaxy.instalment.utils.DataFormatUtil;
import com.syridex.galaxy.instalment.view.iface.IStagesView;
import com.msxiaodai.galaxywallet.R;

/**
 * All stages of one loan ("extra_id"), one row each: its number, due date, amount and state.
 */
public class StagesActivity extends HimiBaseActivity implements IStagesView {

    @BindView(R.id.img_left) ImageView imgLeft;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.ll_stages) LinearLayout llStages;

    private StagesPresenter presenter = new StagesPresenter(this, this);
    /**
     * Null when the intent has no "extra_id"; it is passed to the presenter as it is.
     */
    private String extraId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_stages;
    }

    @Override
    protected void initBundleData() {
        extraId = getIntent().getStringExtra("extra_id");
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("分期详情");
        // Depends on initBundleData having set extraId before this runs.
        presenter.loadStages(extraId);
    }

    @OnClick(R.id.img_left)
    public void onViewClicked() {
        onBackPressed();
    }

    @Override
    public void showStages(StagesData stagesData) {
        // Old rows are removed first, so a null response leaves an empty list and not stale rows.
        llStages.removeAllViews();
        if (stagesData == null || stagesData.getStages() == null) {
            return;
        }
        LayoutInflater inflater = getLayoutInflater();
        // The state column is chosen in order. A sum_amount of 0 shows "已还清". Otherwise
        // overdueDays 3 shows "逾期3天". Otherwise leftDays 5 shows "剩余5天".
        for (StagesData.StageBean stage : stagesData.getStages()) {
            // Inflated against the container without attaching, so the row gets the container's
            // layout params; addView attaches it below.
            View row = inflater.inflate(R.layout.item_stage, llStages, false);
            ((TextView) row.findViewById(R.id.tv_stage_order)).setText("第" + stage.getPlanOrder() + "期");
            ((TextView) row.findViewById(R.id.tv_stage_date)).setText(stage.getRepaymentTime());
            ((TextView) row.findViewById(R.id.tv_stage_amount)).setText(DataFormatUtil.formatAmount(stage.getTotalRepayment()));
            ((TextView) row.findViewById(R.id.tv_stage_state)).setText(
                    stage.getSum_amount() == 0 ? "已还清" : stage.getOverdueDays() > 0 ? "逾期" + stage.getOverdueDays() + "天" : "剩余" + stage.getLeftDays() + "天");
            llStages.addView(row);
        }
    }
}
