/*
 * Screen callbacks to show a countdown in seconds and receive a CheckSmsResult.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.CheckSmsResult;

public interface ICheckNoView extends IBaseView {

    void showCountdown(Long seconds);

    void onCheckResult(CheckSmsResult result);
}
