/*
 * Screen callbacks to show the personal authentication status and report a successful submit.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.PersonalAuthStatus;

public interface IPersonalInfoView extends IBaseView {

    void showAuthStatus(PersonalAuthStatus status);

    void onSubmitSuccess();
}
