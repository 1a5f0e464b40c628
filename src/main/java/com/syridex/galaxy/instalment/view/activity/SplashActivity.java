package com.syridex.galaxy.instalment.view.activity;

import android.content.Intent;

import com.syridex.base.prefer.ConfigPrefer;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.presenter.SplashPresenter;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.iface.ISplashView;
import com.msxiaodai.galaxywallet.R;

/**
 * The launcher. Loads the config, then opens the guide on the first run of this version (the
 * guide stores "version_code" at its end) and the home screen otherwise.
 */
public class SplashActivity extends HimiBaseActivity implements ISplashView {

    private SplashPresenter presenter = new SplashPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void initBundleData() {
    }

    @Override
    protected void init() {
        presenter.loadConfig();
    }

    @Override
    public void onSplashFinished() {
        if (ConfigPrefer.getInstance().getInt("version_code", -1) != HimiApp.versionCode) {
            startActivity(new Intent(this, IndicatorActivity.class));
        } else {
            startActivity(IntentProvider.getMainIntent());
        }
        finish();
    }
}
