/*
 * Checks CustomCardSelectPresenter's lookup of bank cards by formatted name, and the id it gives
 * for the selected index, with no view or activity. Cards are set directly from JSON. Empty or
 * unknown names give -1, index 0 is selected by default, and the id is empty before any cards
 * exist and for indexes outside the list.
 */
package com.syridex.galaxy.instalment.presenter;

import com.google.gson.Gson;
import com.syridex.corelib.base.BaseActivity;
import com.syridex.galaxy.instalment.AppTestBase;
import com.syridex.galaxy.instalment.bean.BankCards;
import com.syridex.galaxy.instalment.view.iface.ICustomCardSelectView;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class CustomCardSelectPresenterTest extends AppTestBase {

    @Test
    public void findsCardsByNameAndGivesTheSelectedCardsId() {
        // A null view and activity are enough, because only the list lookups are used.
        CustomCardSelectPresenter<ICustomCardSelectView, BaseActivity> presenter = new CustomCardSelectPresenter<>(null, null);
        assertEquals("", presenter.getSelectedBankId());
        presenter.bankCards = new Gson().fromJson("{\"bank_list\":[{\"id\":7,\"format_bank_name\":\"工商银行(3446)\"},"
                + "{\"id\":9,\"format_bank_name\":\"建设银行(1234)\"}]}", BankCards.class);

        assertEquals(-1, presenter.indexOfBankName(""));
        assertEquals(-1, presenter.indexOfBankName("招商银行(0000)"));
        assertEquals(0, presenter.indexOfBankName("工商银行(3446)"));
        assertEquals(1, presenter.indexOfBankName("建设银行(1234)"));

        assertEquals("7", presenter.getSelectedBankId());
        presenter.setSelectedIndex(1);
        assertEquals("9", presenter.getSelectedBankId());
        presenter.setSelectedIndex(-1);
        assertEquals("", presenter.getSelectedBankId());
        // Index 2 is one past the two cards, and it gives an empty id rather than failing.
        presenter.setSelectedIndex(2);
        assertEquals("", presenter.getSelectedBankId());
    }
}
