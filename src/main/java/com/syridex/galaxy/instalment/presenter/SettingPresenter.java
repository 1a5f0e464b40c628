/*
 * Binds SettingActivity to ISettingView through HimiBasePresenter and adds no requests or state of
 * its own.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.view.activity.SettingActivity;
import com.syridex.galaxy.instalment.view.iface.ISettingView;

public class SettingPresenter extends HimiBasePresenter<ISettingView, SettingActivity> {
    public SettingPresenter(ISettingView view, SettingActivity activity) {
        super(view, activity);
    }
}
