/*
 * Screen callback that receives the card names to offer for selection.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import java.util.List;

public interface ICustomCardSelectView extends IBaseView {

    void showCardNames(List<String> names);
}
