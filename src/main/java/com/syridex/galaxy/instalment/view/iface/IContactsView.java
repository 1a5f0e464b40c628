/*
 * Screen callbacks to show the loaded contacts and to close the screen.
 */
package com.syridex.galaxy.instalment.view.iface;

import com.syridex.corelib.base.IBaseView;
import com.syridex.galaxy.instalment.bean.Contacts;

public interface IContactsView extends IBaseView {

    void showContacts(Contacts contacts);

    void closeScreen();
}
