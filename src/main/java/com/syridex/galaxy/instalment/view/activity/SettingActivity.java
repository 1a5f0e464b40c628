/*
 * Personal settings screen: shows the title and the app's version name and handles logout. In
 * non-release builds it also offers a picker for the network environment. The chosen index is
 * saved under "version_online" in ConfigPrefer. The same index picks both the display name in
 * netEnvNames and the base URL in the netConfigs array resource, so the two must stay in the same
 * order.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.syridex.base.prefer.ConfigPrefer;
import com.syridex.base.utils.ResUtils;
import com.syridex.corelib.http.retrofit.RetrofitUtils;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.presenter.SettingPresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.utils.OptionsViewHelper;
import com.syridex.galaxy.instalment.view.iface.ISettingView;
import com.msxiaodai.galaxywallet.R;

import java.util.ArrayList;
import java.util.List;

public class SettingActivity extends HimiBaseActivity implements ISettingView {
	@BindView(R.id.img_left) ImageView imgLeft;
	@BindView(R.id.tv_title) TextView tvTitle;
	@BindView(R.id.tv_set_test) TextView tvSetTest;
	@BindView(R.id.test_divider) View testDivider;
	@BindView(R.id.tv_appversion) TextView tvVersion;
	private SettingPresenter settingPresenter = new SettingPresenter(this, this);
	/**
	 * Display names, filled only in non-release builds and otherwise null. Index i matches
	 * netConfigUrls[i].
	 */
	private List<String> netEnvNames;
	/**
	 * Base URLs from R.array.netConfigs, read in the same builds as netEnvNames.
	 */
	private String[] netConfigUrls;

	@Override protected int getContentViewId() {
		return R.layout.activity_setting;
	}

	@Override protected void init() {
		imgLeft.setImageResource(R.drawable.ic_back);
		tvTitle.setText("个人设置");
		// In release builds initNetConfigs is skipped and tvSetTest and the divider keep their
		// layout visibility.
		if (!HimiApp.getInstance().isReleaseBuild) {
			initNetConfigs();
			tvSetTest.setVisibility(View.VISIBLE);

			// Defaults to 0, the first name, when nothing is saved. A saved 2, for example, shows
			// the third name.
			int configIndex = ConfigPrefer.getInstance().getInt("version_online", 0);
			tvSetTest.setText(netEnvNames.get(configIndex));
			testDivider.setVisibility(View.VISIBLE);
		}

		tvVersion.setText(HimiApp.versionName);
	}

	@Override protected void initBundleData() {

	}

	private void initNetConfigs() {
		netEnvNames = new ArrayList<>();
		netEnvNames.add("线上正式环境");
		netEnvNames.add("线上开发环境");
		netEnvNames.add("线下测试环境");
		netEnvNames.add("新线下测试环境");

		// This array's order must match the names added above, because both are read with the same
		// index.
		netConfigUrls = ResUtils.getStringArray(R.array.netConfigs);
	}

	@OnClick({ R.id.img_left, R.id.tv_logout, R.id.tv_set_test }) public void onViewClicked(View view) {
		int id = view.getId();
		if (id == R.id.img_left) {
			onBackPressed();
		} else if (id == R.id.tv_logout) {
			// Logout does nothing if no one is logged in. Otherwise the session is ended and the
			// main screen is opened.
			if (RetrofitUtils.isLoggedIn()) {
				HimiApp.getInstance().logout();
				startActivity(IntentProvider.getMainIntent());
			}
		} else if (id == R.id.tv_set_test) {
			// The picker always opens at index 0, whatever the saved index is.
			OptionsViewHelper.getInstance().showPicker(this, "选择网络环境", netEnvNames, 0, new OptionsPickerView.OnOptionsSelectListener() {
				@Override public void onOptionsSelect(int options1, int options2, int options3, View v) {
					// Saves the index, updates the label, then switches the base URL. Choosing the
					// third entry, for example, saves 2 and uses netConfigUrls[2].
					ConfigPrefer.getInstance().putInt("version_online", options1);
					tvSetTest.setText(netEnvNames.get(options1));
					RetrofitUtils.setBaseUrl(netConfigUrls[options1]);
				}
			});
		}

	}

	@Override protected void onDestroy() {
		super.onDestroy();
		// The picker helper is shared through getInstance, so its dialog is dismissed here to stop
		// it outliving the activity.
		OptionsViewHelper.getInstance().dismiss();
	}
}
