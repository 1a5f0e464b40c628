/*
 * Shows a repayment plan. initBundleData reads the plan from the intent, and init then fills a
 * vertical list with its monthly repayment details and shows the total repayment. init reads
 * mStagesPlan, so the extra must already be loaded when init runs.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.corelib.base.UnMix;
import com.syridex.galaxy.instalment.adapter.RepayPlansAdapter;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.StagesPlan;
import com.syridex.galaxy.instalment.utils.DataFormatUtil;
import com.msxiaodai.galaxywallet.R;

public class RepayPlanActivity extends HimiBaseActivity implements UnMix {
	@BindView(R.id.img_left) ImageView imgLeft;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.tv_amount) TextView tvAmount;
	@BindView(R.id.sdv_scene) SimpleDraweeView sdvScene;
	@BindView(R.id.rv_stage_list) RecyclerView rvStageList;

	/**
	 * Taken from the "extra_bean" parcelable extra. init calls its getters without a null check,
	 * so the extra must be present.
	 */
	private StagesPlan mStagesPlan;

	@Override protected int getContentViewId() {
		return R.layout.activity_repay_plan;
	}

	@Override protected void init() {
		tvTitle.setText("还款计划");

		LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		rvStageList.setLayoutManager(layoutManager);
		// The adapter gets the plan's monthly detail list as returned by the getter.
		rvStageList.setAdapter(new RepayPlansAdapter(mStagesPlan.getMonthRepaymentDetail()));
		// The total is passed to formatCentsAsYuan, which turns it from cents into a yuan string.
		tvAmount.setText(DataFormatUtil.formatCentsAsYuan(mStagesPlan.getTotalRepayment()));
	}

	@Override protected void initBundleData() {
		mStagesPlan = getIntent().getParcelableExtra("extra_bean");
	}

	/**
	 * The toolbar arrow goes through onBackPressed, so it behaves the same as the system back key.
	 */
	@OnClick(R.id.img_left) public void onViewClicked() {
		onBackPressed();
	}
}
