/*
 * Main screen callbacks that receive version info and ad info, each delivered as a result object.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.AdInfoResult;
import com.syridex.galaxy.instalment.bean.VersionInfo;

public interface IMainView extends IBaseView {

    void showVersionInfo(VersionInfo info);

    /** info is null when the request failed */
    void showAdInfo(AdInfoResult info);
}
