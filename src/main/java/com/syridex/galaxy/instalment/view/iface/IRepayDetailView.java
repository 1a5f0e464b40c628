package com.syridex.galaxy.instalment.view.iface;

import com.syridex.galaxy.instalment.bean.StagesData;

public interface IRepayDetailView extends ICustomCardSelectView {

    void showStageData(StagesData.StageBean stageBean);

    /** yborderId is null when the repayment failed */
    void onRepayResult(String yborderId);

    void repayWithPassword(String password);
}
