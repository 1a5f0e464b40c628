/*
 * Shows the outcome of a repayment. A boolean extra chooses either the success or the failure
 * title, image, description and button text. The toolbar arrow and the action button both go
 * through onBackPressed, which on success also starts the main screen.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.msxiaodai.galaxywallet.R;

public class RepayResultActivity extends HimiBaseActivity {
	@BindView(R.id.img_left) ImageView imgLeft;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.iv_state_img) ImageView ivStateImg;
	@BindView(R.id.tv_desc) TextView tvDesc;
	@BindView(R.id.tv_action_next) TextView tvActionNext;
	/**
	 * Read from "extra_boolean" with a default of false, so a missing extra shows the failure
	 * screen.
	 */
	private boolean success;

	@Override protected int getContentViewId() {
		return R.layout.activity_repay_result;
	}

	@Override protected void init() {
		imgLeft.setImageResource(R.drawable.ic_back);
		// Every text and image is set in both branches, so nothing from the layout's defaults
		// stays visible.
		if (success) {
			tvTitle.setText("还款成功");
			ivStateImg.setImageResource(R.drawable.img_done);
			tvDesc.setText("良好的还款习惯，是下一次借款的开始");
			tvActionNext.setText("确定");
		} else {
			tvTitle.setText("还款失败");
			ivStateImg.setImageResource(R.drawable.img_fail);
			tvDesc.setText("还款失败");
			tvActionNext.setText("重试还款");
		}
	}

	@Override protected void initBundleData() {
		success = getIntent().getBooleanExtra("extra_boolean", false);
	}

	/**
	 * The clicked view is never inspected, so both buttons act exactly like back.
	 */
	@OnClick({ R.id.img_left, R.id.tv_action_next }) public void onViewClicked(View view) {
		onBackPressed();
	}

	/**
	 * The normal back handling runs first. On success the main intent is then started as well.
	 */
	@Override public void onBackPressed() {
		super.onBackPressed();
		if (success) {
			startActivity(IntentProvider.getMainIntent());
		} else {
			super.onBackPressed();
		}
	}
}
