/*
 * Login screen callbacks: whether the account is registered, login success with the user, and a
 * countdown in seconds.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.UserBean;

public interface ILoginView extends IBaseView {

    void showRegistered(boolean isRegister);

    void onLoginSuccess(UserBean userBean);

    void showCountdown(Long seconds);
}
