/*
 * Screen callbacks to show bank info, report whether binding succeeded, and show a countdown in
 * seconds.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.BankInfo;

public interface ICardView extends IBaseView {

    void showBankInfo(BankInfo bankInfo);

    void onBindFinished(boolean success);

    void showCountdown(Long seconds);
}
