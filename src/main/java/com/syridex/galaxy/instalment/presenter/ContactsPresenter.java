/*
 * Collects two emergency contacts, one kin and one social, checks them locally, and posts them to
 * the contacts API. On success it closes the screen. loadContacts fetches the saved contacts and
 * passes them to the view. Both requests go through HttpRxObservable.getObservable with the owner
 * activity and ActivityEvent.DESTROY, which ties each request's lifetime to that activity. Every
 * result reaches the view only after a null check on getView(), because the view may be gone when
 * the response arrives.
 */
package com.syridex.galaxy.instalment.presenter;

import android.text.TextUtils;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.http.retrofit.HttpRequest;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.Contacts;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.utils.CheckUtils;
import com.syridex.galaxy.instalment.view.activity.ContactsActivity;
import com.syridex.galaxy.instalment.view.iface.IContactsView;
import com.trello.rxlifecycle2.android.ActivityEvent;

/**
 * 联系人相关
 */

public class ContactsPresenter extends HimiBasePresenter<IContactsView, ContactsActivity> {

    public ContactsPresenter(IContactsView view, ContactsActivity owner) {
        super(view, owner);
    }

    /**
     * Nothing is sent unless validateContacts passes. The two relationship codes are ints and are
     * sent as strings, so a kinship of 2 is sent as "2".
     */
    public void submitContacts(int kinship, String kinshipName, String kinshipMobile, int socialship, String socialshipName, String socialshipMobile) {
        if (validateContacts(kinship, kinshipName, kinshipMobile, socialship, socialshipName, socialshipMobile)) {
            HttpRequest httpRequest = HttpRequest.create();
            httpRequest.put("kinship", String.valueOf(kinship));
            httpRequest.put("kinshipName", kinshipName);
            httpRequest.put("kinshipMobile", kinshipMobile);
            httpRequest.put("socialship", String.valueOf(socialship));
            httpRequest.put("socialshipName", socialshipName);
            httpRequest.put("socialshipMobile", socialshipMobile);
            // The observer is tagged with the presenter tag plus the request's string form, so
            // each distinct set of contact fields gets its own tag.
            subscribeObserver(
                    HttpRxObservable.getObservable(
                            ApiProvider.getContactsApi().saveContacts(httpRequest),
                            getOwner(),
                            ActivityEvent.DESTROY
                    ), new HttpRxLoadingObserver<Object>(tag + httpRequest.toString()) {
                        @Override
                        protected void onSuccess(Object o) {
                            super.onSuccess(o);
                            // A successful save is reported to CreditXAgent under
                            // CONTACT_INFO_SAVE_CONTACTS with true and a fixed success message,
                            // before the screen is closed.
                            CreditXAgent.onSubmit(ActionName.Submit.CONTACT_INFO_SAVE_CONTACTS, true, "紧急联系人提交成功");
                            if (getView() != null)
                                getView().closeScreen();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            super.onError(e);
                            // A failure is reported under the same action with false and the
                            // ApiException message, and the screen stays open.
                            CreditXAgent.onSubmit(ActionName.Submit.CONTACT_INFO_SAVE_CONTACTS, false, e.getMsg());
                        }
                    }
            );
        }
    }

    /**
     * The rules run in a fixed order, and only the first one that fails shows its toast before
     * returning false. For example, kinship 0 with empty names shows only the relationship toast.
     * A code of 0 means no relationship has been chosen.
     */
    private boolean validateContacts(int kinship, String kinshipName, String kinshipMobile, int socialship, String socialshipName, String socialshipMobile) {
        if (kinship == 0 || socialship == 0) {
            ToastUtils.show("请选择联系人关系");
            return false;
        }
        if (TextUtils.isEmpty(kinshipName) || TextUtils.isEmpty(socialshipName)) {
            ToastUtils.show("请填写联系人姓名");
            return false;
        }
        if (TextUtils.isEmpty(kinshipMobile) || TextUtils.isEmpty(socialshipMobile)) {
            ToastUtils.show("请填写联系人手机号");
            return false;
        }
        // The format check runs only after both numbers are known to be non-empty.
        // CheckUtils.isMobile decides what counts as a valid number, and either bad number fails
        // the whole submit.
        if (!CheckUtils.isMobile(kinshipMobile) || !CheckUtils.isMobile(socialshipMobile)) {
            ToastUtils.show("请填写正确的手机号");
            return false;
        }
        return true;
    }

    /**
     * Takes no input and uses the fixed tag suffix "getContacts". Nothing is cached, so each call
     * issues a new request.
     */
    public void loadContacts() {
        subscribeObserver(
                HttpRxObservable.getObservable(
                        ApiProvider.getContactsApi().getContacts(),
                        getOwner(),
                        ActivityEvent.DESTROY
                ), new HttpRxLoadingObserver<Contacts>(tag + "getContacts") {
                    @Override
                    protected void onSuccess(Contacts contacts) {
                        super.onSuccess(contacts);
                        if (getView() != null)
                            getView().showContacts(contacts);
                    }
                }
        );
    }
}
