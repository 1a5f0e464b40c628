/*
 * Loads the user's bank cards, caches them in bankCards and shows the formatted bank names. The
 * view selects a card by its position in that list; the position is stored in selectedIndex and
 * converted to an id by getSelectedBankId. getCard and indexOfBankName read the cache directly, so
 * they depend on a successful load first. The class takes the view and activity as type parameters
 * so subclasses can reuse it with other screens.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.syridex.corelib.base.BaseActivity;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.BankCards;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.iface.ICustomCardSelectView;
import com.trello.rxlifecycle2.android.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 银行卡选择
 */

public class CustomCardSelectPresenter<V extends ICustomCardSelectView, T extends BaseActivity> extends HimiBasePresenter<V, T> {

    /**
     * Stays null until the first successful load and is then replaced by each later successful
     * response.
     */
    protected BankCards bankCards;
    /**
     * Starts at 0, the first card in the list.
     */
    protected int selectedIndex = 0;

    public CustomCardSelectPresenter(V view, T activity) {
        super(view, activity);
    }

    public void loadBankCards() {
        // Fetches when there is no cache yet or no view. A present view with a cached list is
        // served from the cache without a request. With no view, the request runs even if a list
        // is cached, and its result overwrites the cache.
        if (bankCards == null || getView() == null) {
            subscribeObserver(
                    HttpRxObservable.getObservable(
                            ApiProvider.getUserApi().getBankCards(),
                            getOwner(),
                            ActivityEvent.DESTROY
                    ),
                    new HttpRxLoadingObserver<BankCards>(tag + "getCards") {
                        @Override
                        protected void onSuccess(BankCards bankCards) {
                            super.onSuccess(bankCards);
                            // The qualified this is needed because the callback parameter has the
                            // same name as the field.
                            CustomCardSelectPresenter.this.bankCards = bankCards;
                            if (getView() != null) {
                                getView().showCardNames(getCardNames());
                            }
                        }
                    }
            );
        } else {
            getView().showCardNames(getCardNames());
        }

    }

    /**
     * 获得银行名列表
     */
    @SuppressWarnings("unchecked")
    private List<String> getCardNames() {
        // The names keep the order of the bank list, so a name's position is also the index to use
        // with getCard and setSelectedIndex.
        List<String> cardNames = new ArrayList<>();
        for (BankCards.BankCardBean item : bankCards.getBankList()) {
            cardNames.add(item.getFormatBankName());
        }
        return cardNames;
    }

    /**
     * 获得指定位置的银行卡
     */
    public BankCards.BankCardBean getCard(int index) {
        return bankCards.getBankList().get(index);
    }

    /**
     * 根据银行名,获得所处的index
     */
    public int indexOfBankName(String bankName) {
        // Returns -1 when bankName is empty or matches no formatted name. The match is an exact
        // equals, and the loop stops at the first hit, so with duplicate names the lower index is
        // returned.
        int index = -1;
        if (!TextUtils.isEmpty(bankName)) {
            for (int i = 0, size = bankCards.getBankList().size(); i < size; i++) {
                if (bankCards.getBankList().get(i).getFormatBankName().equals(bankName)) {
                    index = i;
                    break;
                }
            }
        }
        return index;
    }

    /**
     * 获得所选的银行的ID
     */
    public String getSelectedBankId() {
        String id = "";
        // Returns an empty string when there is no cache, no list, or the index is out of range.
        // For example, selectedIndex 3 with two cards gives "".
        if (bankCards != null && bankCards.getBankList() != null && selectedIndex >= 0 && selectedIndex < bankCards.getBankList().size()) {
            id = String.valueOf(getCard(selectedIndex).getId());
        }
        return id;
    }

    /**
     * Not range-checked. getSelectedBankId tolerates an invalid index, but getCard does not.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
