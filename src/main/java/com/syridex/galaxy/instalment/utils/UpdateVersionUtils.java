/*
 * Holds the activity and the version info from construction. show() opens the prompt and keeps the
 * dialog, so the confirm handler can close it before starting the download service.
 */
package com.syridex.galaxy.instalment.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import com.syridex.galaxy.instalment.bean.VersionInfo;
import com.syridex.galaxy.instalment.service.UpdateVersionService;

/**
 * Asks whether to update; confirming downloads the new version in UpdateVersionService.
 */
public class UpdateVersionUtils {

    private Activity activity;
    private VersionInfo info;
    private Dialog dialog;

    public UpdateVersionUtils(Activity activity, VersionInfo info) {
        this.activity = activity;
        this.info = info;
    }

    public void show() {
        dialog = DialogUtils.showSimpleDialog(activity, "发现新版本", "是否立即下载新版本？", "立即更新", "以后再说", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog field is read only when the button is clicked, and by then show() has
                // assigned it.
                dialog.dismiss();
                Intent intent = new Intent(activity, UpdateVersionService.class);
                // The service reads the address under down_url.
                intent.putExtra("down_url", info.download_url);
                activity.startService(intent);
            }
        }, null);
    }
}
