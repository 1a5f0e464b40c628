/*
 * Central factory for the app's navigation intents. Most screens get an explicit intent from
 * create, which targets the class on the application context, plus extras under string keys that
 * the target activity reads back. Web and auth pages instead get an implicit ACTION_VIEW intent.
 * Several keys, such as extra_boolean, extra_id and extra_bean, are shared by many screens with a
 * different meaning on each, so the target class decides what a key means. Some methods are
 * aliases that return another method's intent unchanged.
 */
package com.syridex.galaxy.instalment.utils;

import android.content.Intent;
import android.net.Uri;

import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.bean.IDCardInfo;
import com.syridex.galaxy.instalment.bean.LoanOrder;
import com.syridex.galaxy.instalment.bean.StagesPlan;
import com.syridex.galaxy.instalment.view.activity.AgreeMembersActivity;
import com.syridex.galaxy.instalment.view.activity.AlipayRepayActivity;
import com.syridex.galaxy.instalment.view.activity.BasicInfoActivity2;
import com.syridex.galaxy.instalment.view.activity.CardActivity;
import com.syridex.galaxy.instalment.view.activity.CardTwoActivity;
import com.syridex.galaxy.instalment.view.activity.CheckNoActivity;
import com.syridex.galaxy.instalment.view.activity.ContactsActivity;
import com.syridex.galaxy.instalment.view.activity.ContractDetailActivity;
import com.syridex.galaxy.instalment.view.activity.CustomerActivity;
import com.syridex.galaxy.instalment.view.activity.IdcardInfoActivity;
import com.syridex.galaxy.instalment.view.activity.IdentityAuthActivity;
import com.syridex.galaxy.instalment.view.activity.ImageActivity;
import com.syridex.galaxy.instalment.view.activity.LoanActivity;
import com.syridex.galaxy.instalment.view.activity.LoanAuthActivity;
import com.syridex.galaxy.instalment.view.activity.LoanNoteActivity;
import com.syridex.galaxy.instalment.view.activity.LoanStateActivity;
import com.syridex.galaxy.instalment.view.activity.LoanSuccessActivity;
import com.syridex.galaxy.instalment.view.activity.LoginChecknoActivity;
import com.syridex.galaxy.instalment.view.activity.LoginPhoneActivity;
import com.syridex.galaxy.instalment.view.activity.MainActivity;
import com.syridex.galaxy.instalment.view.activity.MessageActivity;
import com.syridex.galaxy.instalment.view.activity.OccupationInfoActivity;
import com.syridex.galaxy.instalment.view.activity.PersonalInfoAtivity;
import com.syridex.galaxy.instalment.view.activity.RepayAllActivity;
import com.syridex.galaxy.instalment.view.activity.RepayDetailActivity;
import com.syridex.galaxy.instalment.view.activity.RepayPlanActivity;
import com.syridex.galaxy.instalment.view.activity.RepayResultActivity;
import com.syridex.galaxy.instalment.view.activity.SetPswActivity;
import com.syridex.galaxy.instalment.view.activity.SettingActivity;
import com.syridex.galaxy.instalment.view.activity.StagesActivity;

/**
 * Intents for every screen, with the extras each screen reads. They are built on the app context
 * and started from activities.
 */
public class IntentProvider {

    private static Intent create(Class<?> cls) {
        // The application context is enough to name the component; the activity that calls
        // startActivity supplies the task.
        return new Intent(HimiApp.context, cls);
    }

    /** MainActivity comes back to the front with the screens above it closed (it handles onNewIntent). */
    public static Intent getMainIntent() {
        // With CLEAR_TOP alone, an existing standard-mode MainActivity would be finished and
        // recreated; SINGLE_TOP makes it receive the intent instead.
        return create(MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    }

    public static Intent getBackIntent() {
        // Same intent as getMainIntent: going back means returning to the main screen.
        return getMainIntent();
    }

    public static Intent getLoginIntent() {
        return create(LoginPhoneActivity.class);
    }

    public static Intent getLoginChecknoIntent(String phone, boolean isRegister) {
        // Here extra_boolean marks a registration as opposed to a login.
        return create(LoginChecknoActivity.class).putExtra("extra_phone", phone).putExtra("extra_boolean", isRegister);
    }

    /** Opens the address in the browser. */
    public static Intent getWebIntent(String url) {
        // No component is set, so the system chooses the activity; if none can handle the address,
        // startActivity throws ActivityNotFoundException.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    public static Intent authPageIntent(String url) {
        return getWebIntent(url);
    }

    /** type 0: WeChat code, 1: Alipay code. */
    public static Intent getBarcodeIntent(int type) {
        return create(ImageActivity.class).putExtra("img_type", type);
    }

    public static Intent helpIntent() {
        return create(CustomerActivity.class);
    }

    /** SMS check before a new pay password; its result carries extra_psw and extra_smscode. */
    public static Intent getVerifyPswIntent() {
        return create(CheckNoActivity.class);
    }

    /** psw null: first entry of the pay password, else the repeat that must match it. */
    public static Intent getSetPswIntent(String psw) {
        // A null psw is still put, so the target reads null for extra_psw and treats the entry as
        // the first one.
        return create(SetPswActivity.class).putExtra("extra_psw", psw);
    }

    public static Intent resultIntent(boolean success) {
        // extra_boolean picks the success or the failure result; the two member payment methods
        // below only fix its value.
        return create(RepayResultActivity.class).putExtra("extra_boolean", success);
    }

    public static Intent memberPaySuccessIntent() {
        return resultIntent(true);
    }

    public static Intent memberPayFailIntent() {
        return resultIntent(false);
    }

    public static Intent loanStateIntent(int state, String id, String tips) {
        // Both LoanStateActivity builders share extra_int and extra_id. This one adds extra_tips
        // and the other adds extra_insurance, so the screen receives only one of the two.
        return create(LoanStateActivity.class).putExtra("extra_int", state).putExtra("extra_id", id).putExtra("extra_tips", tips);
    }

    public static Intent getLoanResultIntent(int state, String id, int insurance) {
        return create(LoanStateActivity.class).putExtra("extra_int", state).putExtra("extra_id", id).putExtra("extra_insurance", insurance);
    }

    public static Intent loanSuccessIntent(LoanOrder order) {
        // The order travels under extra_bean, the same key that RepayPlanActivity and
        // IdcardInfoActivity use for their own types.
        return create(LoanSuccessActivity.class).putExtra("extra_bean", order);
    }

    public static Intent getLoanIntent() {
        return create(LoanActivity.class);
    }

    public static Intent getRepayPlanIntent(StagesPlan plan) {
        return create(RepayPlanActivity.class).putExtra("extra_bean", plan);
    }

    public static Intent getLoanNoteIntent() {
        return create(LoanNoteActivity.class);
    }

    public static Intent loanDetailIntent(String id, boolean overdue, boolean back) {
        // Here extra_boolean is the overdue flag, and extra_back is a separate back flag.
        return create(RepayDetailActivity.class).putExtra("extra_id", id).putExtra("extra_boolean", overdue).putExtra("extra_back", back);
    }

    public static Intent getContractIntent(String id) {
        return create(ContractDetailActivity.class).putExtra("extra_id", id);
    }

    public static Intent getStagesIntent(String id) {
        return create(StagesActivity.class).putExtra("extra_id", id);
    }

    public static Intent getRepayAllIntent(String id) {
        return create(RepayAllActivity.class).putExtra("extra_id", id);
    }

    public static Intent getAlipayRepayIntent() {
        return create(AlipayRepayActivity.class);
    }

    /** The loan authentication list, the step after each certification. */
    public static Intent getNextStepIntent() {
        return create(LoanAuthActivity.class);
    }

    /** Step 3 is identity, which the list does not hold; every other step is in the list. */
    public static Intent getCertifyIntent(int step) {
        // Example: getCertifyIntent(3) opens IdentityAuthActivity, while 1, 2 or 4 open
        // LoanAuthActivity.
        return step == 3 ? getIdentityAuthIntent() : getNextStepIntent();
    }

    public static Intent getIdentityAuthIntent() {
        return create(IdentityAuthActivity.class);
    }

    public static Intent getIdcardInfoIntent(byte[] image, IDCardInfo info) {
        // Carries the raw image under extra_bytearray and the parsed card data under extra_bean.
        return create(IdcardInfoActivity.class).putExtra("extra_bytearray", image).putExtra("extra_bean", info);
    }

    public static Intent authDetailIntent(boolean readOnly) {
        // For the four info screens, extra_boolean is the read-only flag.
        return create(PersonalInfoAtivity.class).putExtra("extra_boolean", readOnly);
    }

    public static Intent getBasicInfoIntent(boolean readOnly) {
        return create(BasicInfoActivity2.class).putExtra("extra_boolean", readOnly);
    }

    public static Intent getOccupationInfoIntent(boolean readOnly) {
        return create(OccupationInfoActivity.class).putExtra("extra_boolean", readOnly);
    }

    public static Intent getContactsIntent(boolean readOnly) {
        return create(ContactsActivity.class).putExtra("extra_boolean", readOnly);
    }

    public static Intent getBindCardIntent() {
        // The card screens and the rest below take no extras.
        return create(CardActivity.class);
    }

    public static Intent getCardTwoIntent() {
        return create(CardTwoActivity.class);
    }

    public static Intent getAgreeMembersIntent() {
        return create(AgreeMembersActivity.class);
    }

    public static Intent getMessageIntent() {
        return create(MessageActivity.class);
    }

    public static Intent getSettingIntent() {
        return create(SettingActivity.class);
    }
}
