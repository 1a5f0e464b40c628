package com.syridex.galaxy.instalment.presenter;

import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.BankInfo;
import com.syridex.galaxy.instalment.view.activity.CardActivity;
import com.syridex.galaxy.instalment.view.iface.ICardView;

/**
 * Observer for a BankInfo response. The result becomes the selected bank, whose code later SMS and
 * bind requests send.
 */
class CardPresenter$3 extends HimiBasePresenter<ICardView, CardActivity>.HttpRxLoadingObserver<BankInfo>
{
    CardPresenter presenter;

    @Override
    protected void onSuccess(BankInfo bankinfo)
    {
        super.onSuccess(bankinfo);
        presenter.selectedBank = bankinfo;
        if (presenter.getView() != null)
        {
            ((ICardView)presenter.getView()).showBankInfo(bankinfo);
            return;
        } else
        {
            return;
        }
    }

    protected CardPresenter$3(CardPresenter cardpresenter)
    {
        // The observer is an inner class of the base presenter, so it needs the presenter as its
        // enclosing instance.
        cardpresenter.super();
        presenter = cardpresenter;
    }
}
