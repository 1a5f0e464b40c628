/*
 * Screen callback that shows the image of a resource id.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;

public interface IImageView extends IBaseView {

    void showImage(int resId);
}
