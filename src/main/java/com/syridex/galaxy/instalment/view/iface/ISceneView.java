/*
 * Scene screen callback for the current user. SceneFragment implements it and falls back to the
 * user already kept.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.UserBean;

public interface ISceneView extends IBaseView {

    /** userBean may be null */
    void showUserInfo(UserBean userBean);
}
