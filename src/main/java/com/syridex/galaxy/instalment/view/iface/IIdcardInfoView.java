/*
 * Screen callback that opens the page following this one.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;

public interface IIdcardInfoView extends IBaseView {

    void openNextPage();
}
