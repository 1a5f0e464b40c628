/*
 * Screen callback that receives the instalment stages data to list.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.StagesData;

public interface IStagesView extends IBaseView {

    void showStages(StagesData stagesData);
}
