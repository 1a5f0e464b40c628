package com.syridex.galaxy.instalment;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.msxiaodai.galaxywallet.R;
import com.syridex.base.BaseApp;
import com.syridex.base.prefer.ConfigPrefer;
import com.syridex.base.utils.ResUtils;
import com.syridex.corelib.http.retrofit.RetrofitUtils;
import com.syridex.galaxy.instalment.bean.Config;
import com.syridex.galaxy.instalment.bean.UserBean;
import com.syridex.galaxy.instalment.bean.VersionInfo;

/**
 * The application: app-wide state shared by every screen.
 */
public class HimiApp extends BaseApp {

    /** Folder name under external storage. */
    public static String appDirName = "galaxywallet";
    public static String versionName;
    public static int versionCode;
    public static boolean bqsEnabled = true;
    /** The logged-in user; null when logged out. */
    public static UserBean userBean;

    public boolean isReleaseBuild;
    /** The loan scene chosen on the home tab. */
    public Config.SceneBean selectedScene;
    /** Device fingerprint from BQS, sent with a loan application. */
    public String deviceToken;
    public VersionInfo versionInfo;
    private Config config;

    public static HimiApp getInstance() {
        return (HimiApp) application;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Fresco.initialize(this);
        isReleaseBuild = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0;
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = info.versionName;
            versionCode = info.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // The environment picked in SettingActivity, an index into R.array.netConfigs.
        String[] netConfigs = ResUtils.getStringArray(R.array.netConfigs);
        RetrofitUtils.setBaseUrl(netConfigs[ConfigPrefer.getInstance().getInt("version_online", 0)]);
    }

    public Config getConfig() {
        return config;
    }

    public void setConfig(Config config) {
        this.config = config;
    }

    public boolean isLogin() {
        return RetrofitUtils.isLoggedIn();
    }

    /** Drops the session and the user. */
    public void logout() {
        RetrofitUtils.clearSession();
        userBean = null;
    }
}
