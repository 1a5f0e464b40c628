/*
 * Identity check callbacks: show the status, start a scan of one ID card side, open liveness
 * detection, show the card info that was read, and learn that the liveness upload is done.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.IDCardInfo;
import com.syridex.galaxy.instalment.bean.IdentityAuthStatus;

public interface IIdentityAuthView extends IBaseView {

    void showAuthStatus(IdentityAuthStatus status);

    void startIdCardScan(int side);

    void openLivenessDetection();

    void showIdCardInfo(IDCardInfo info);

    void onLivenessUploaded();
}
