/*
 * Screen callback that receives the contract data it should display.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.ContractData;

public interface IContractView extends IBaseView {

    void showContractData(ContractData data);
}
