/*
 * Occupation form callbacks: report a successful submit, fill in saved occupation info, and show
 * an Address.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.Address;
import com.syridex.galaxy.instalment.bean.OccupationInfo;

public interface IOccupationInfoView extends IBaseView {

    void onSubmitSuccess();

    void showOccupationInfo(OccupationInfo info);

    void showAddress(Address address);
}
