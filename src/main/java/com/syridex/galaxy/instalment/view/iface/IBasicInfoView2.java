/*
 * Screen callbacks to open a city picker from an Address, fill in saved personal info, and close
 * the page.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.Address;
import com.syridex.galaxy.instalment.bean.PersonalInfo;

public interface IBasicInfoView2 extends IBaseView {

    void showCityPicker(Address address);

    void showPersonalInfo(PersonalInfo info);

    void closePage();
}
