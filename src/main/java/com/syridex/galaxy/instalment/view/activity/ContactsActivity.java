/*
 * Emergency contacts form with two entries, a family relation and a friend relation, each with a
 * name and a phone number. In read-only mode, taken from the extra_boolean Intent extra, the
 * presenter loads saved contacts into the fields through showContacts and every input is disabled.
 * Otherwise the inputs report focus and typing to CreditXAgent. Relations are chosen from a picker
 * that lists the relationships array without its first entry. Names and numbers can be filled from
 * the system address book once READ_CONTACTS is granted. Confirm hands both relation indexes and
 * the four trimmed texts to ContactsPresenter.submitContacts, and closeScreen finishes the screen
 * when the presenter calls it.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.Manifest;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.syridex.base.utils.ResUtils;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.bean.Contacts;
import com.syridex.galaxy.instalment.presenter.ContactsPresenter;
import com.syridex.galaxy.instalment.utils.KeyboardUtils;
import com.syridex.galaxy.instalment.view.iface.IContactsView;
import com.msxiaodai.galaxywallet.R;

import java.util.Arrays;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * 紧急联系人
 */
public class ContactsActivity extends HimiBaseActivity implements View.OnFocusChangeListener, IContactsView{

    /**
     * Request codes for the contact picker; onActivityResult uses them to choose which entry
     * receives the picked name and number.
     */
    private final int contactOneRequestCode = 0x01;
    private final int contactTwoRequestCode = 0x02;
    private final int familyDefaultIndex = 0x01;
    private final int friendDefaultIndex = 0x02;
    /**
     * Request code of the contacts permission prompt; onRequestPermissionsResult and
     * onActivityResult both key on it to resume a pending pick.
     */
    private final int permissionRequestCode = 106;
    private boolean readOnly;
    private OptionsPickerView relationPicker;

    private ContactsPresenter contactsPresenter = new ContactsPresenter(this, this);
    /**
     * These are indexes into the full relationships array, not picker rows: picking row 0 stores
     * 1. They stay 0 until a relation is picked or loaded.
     */
    private int familyIndex = 0;
    private int friendIndex = 0;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_family)
    TextView tvFamily;
    @BindView(R.id.et_contact_name1)
    EditText etContactName1;
    @BindView(R.id.et_contacts1)
    EditText etContacts1;
    @BindView(R.id.tv_friend)
    TextView tvFriend;
    @BindView(R.id.et_contact_name2)
    EditText etContactName2;
    @BindView(R.id.et_contacts2)
    EditText etContacts2;
    @BindView(R.id.tv_action_confirm)
    TextView tvActionConfirm;
    @BindView(R.id.iv_contact_list1)
    ImageView ivContactList1;
    @BindView(R.id.iv_contact_list2)
    ImageView ivContactList2;
    @BindView(R.id.iv_contact_list3)
    ImageView ivContactList3;
    @BindView(R.id.iv_contact_list4)
    ImageView ivContactList4;

    /**
     * Entry (1 or 2) that a pick should fill if it has to wait for the permission prompt; it is
     * set before each pickContact call.
     */
    private int pendingContactSlot = 1;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_contacts;
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("紧急联系人");

        // readOnly is set in initBundleData, so that must run before init for this branch to take
        // effect.
        if (readOnly) {
            contactsPresenter.loadContacts();
            tvFamily.setEnabled(false);
            tvFriend.setEnabled(false);
            etContactName1.setEnabled(false);
            etContactName2.setEnabled(false);
            etContacts1.setEnabled(false);
            etContacts2.setEnabled(false);
            ivContactList1.setEnabled(false);
            ivContactList2.setEnabled(false);
            ivContactList3.setEnabled(false);
            ivContactList4.setEnabled(false);
            tvActionConfirm.setEnabled(false);
        } else {
            etContactName1.setOnFocusChangeListener(this);
            etContacts1.setOnFocusChangeListener(this);
            etContactName2.setOnFocusChangeListener(this);
            etContacts2.setOnFocusChangeListener(this);

            // Each field gets its own watcher tagged with its matching input action, so typing is
            // reported separately per field.
            etContactName1.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.CONTACT_INFO_CONTACT_1_NAME));
            etContacts1.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.CONTACT_INFO_CONTACT_1_PHONE));
            etContactName2.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.CONTACT_INFO_CONTACT_2_NAME));
            etContacts2.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.CONTACT_INFO_CONTACT_2_PHONE));
        }
    }

    @Override
    protected void initBundleData() {
        readOnly = getIntent().getBooleanExtra("extra_boolean", false);
    }

    @OnClick({R.id.img_left, R.id.tv_family, R.id.iv_contact_list1, R.id.iv_contact_list2, R.id.tv_friend, R.id.iv_contact_list3, R.id.iv_contact_list4, R.id.tv_action_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                this.onBackPressed();
                break;

            case R.id.tv_family:
                hideKeyboard();
                // pickerTarget tells the shared picker callback which relation to update: 1 for
                // family, 2 for friend. It must be set before showRelationPicker, because the
                // callback reads it when a choice is made.
                pickerTarget = 1;
                showRelationPicker();
                break;

            case R.id.iv_contact_list1:
                CreditXAgent.onClick(ActionName.Click.CONTACT_INFO_CONTACT_1_FROM_ADDRESS_BOOK);
                pendingContactSlot = 1;
                pickContact(contactOneRequestCode);
                break;

            case R.id.tv_friend:
                hideKeyboard();
                pickerTarget = 2;
                showRelationPicker();
                break;

            case R.id.iv_contact_list2:
                CreditXAgent.onClick(ActionName.Click.CONTACT_INFO_CONTACT_1_FROM_ADDRESS_BOOK);
                pendingContactSlot = 1;
                pickContact(contactOneRequestCode);
                break;

            case R.id.iv_contact_list3:
                CreditXAgent.onClick(ActionName.Click.CONTACT_INFO_CONTACT_2_FROM_ADDRESS_BOOK);
                pendingContactSlot = 2;
                pickContact(contactTwoRequestCode);
                break;

            case R.id.iv_contact_list4:
                CreditXAgent.onClick(ActionName.Click.CONTACT_INFO_CONTACT_2_FROM_ADDRESS_BOOK);
                pendingContactSlot = 2;
                pickContact(contactTwoRequestCode);
                break;

            case R.id.tv_action_confirm:
                String contactsName1 = etContactName1.getText().toString().trim();
                String contacts1 = etContacts1.getText().toString().trim();
                String contactsName2 = etContactName2.getText().toString().trim();
                String contacts2 = etContacts2.getText().toString().trim();

                // The texts are only trimmed here, not otherwise checked, before they are handed
                // to the presenter together with the two relation indexes.
                contactsPresenter.submitContacts(familyIndex, contactsName1, contacts1, friendIndex,
                        contactsName2, contacts2);
                break;
        }
    }

    private void pickContact(int requestCode) {
        // Without READ_CONTACTS, the permission is requested and no picker opens; once it is
        // granted, onRequestPermissionsResult resumes the pick for pendingContactSlot.
        if (!EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            EasyPermissions.requestPermissions(this,
                    "选择联系人需要授权读取通讯录", permissionRequestCode, Manifest.permission.READ_CONTACTS);
        } else {
            // ACTION_PICK on the contacts URI returns the chosen contact's URI as the data of the
            // result Intent.
            Intent intent = new Intent(Intent.ACTION_PICK, ContactsContract.Contacts.CONTENT_URI);
            startActivityForResult(intent, requestCode);
        }
    }

    @Override
    public void showContacts(Contacts contacts) {
        // Relation values index the relationships array directly, including entry 0, which the
        // picker never offers. They are kept as the chosen relations, as a pick would store them.
        String[] relations = ResUtils.getStringArray(R.array.relationships);
        familyIndex = contacts.getKinship();
        friendIndex = contacts.getSocialship();
        // getKinship and getSocialship must lie within the relationships array; an out-of-range
        // value throws ArrayIndexOutOfBoundsException.
        tvFamily.setText(relations[contacts.getKinship()]);
        etContactName1.setText(contacts.getKinshipName());
        etContacts1.setText(contacts.getKinshipMobile());

        tvFriend.setText(relations[contacts.getSocialship()]);
        etContactName2.setText(contacts.getSocialshipName());
        etContacts2.setText(contacts.getSocialshipMobile());

    }

    @Override
    public void closeScreen() {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case contactOneRequestCode:
            case contactTwoRequestCode:
                // A cancelled pick leaves the fields unchanged.
                if (resultCode == RESULT_OK) {
                    String name = "";
                    Cursor phoneCursor = null;
                    //获取选择联系人的URI
                    Uri uri = data.getData();
                    //创建内容解析者
                    ContentResolver contentResolver = getContentResolver();
                    // managedQuery ties this cursor to the activity's lifecycle, so it is not
                    // closed here, unlike phoneCursor below.
                    Cursor contactsCursor = managedQuery(uri, null, null, null, null);
                    if (contactsCursor == null)
                        return;
                    // Only the first row is read, since the picked URI names one contact. Its _ID
                    // then selects the phone rows whose CONTACT_ID matches, passed as a bound
                    // parameter.
                    if (contactsCursor.moveToFirst()) {
                        //获取联系人姓名
                        name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));
                        //获取联系人ID
                        String contactId = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts._ID));
                        //根据联系人的ID获取此人电话号码的cursor
                        phoneCursor = contentResolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null, ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", new String[]{contactId}, null);
                    }
                    if (phoneCursor != null) {
                        // Only the first number is used when a contact has several. A contact with
                        // no number leaves both fields unchanged even though the name was read.
                        if (phoneCursor.moveToNext()) {
                            //获取联系人电话号码
                            String num = phoneCursor.getString(phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                            // Spaces and dashes are stripped, e.g. "123 4567-890" becomes
                            // "1234567890".
                            if (num.contains(" "))
                                num = num.replace(" ", "");
                            if (num.contains("-"))
                                num = num.replace("-", "");
                            if (contactOneRequestCode == requestCode) {
                                etContactName1.setText(name);
                                etContacts1.setText(num);
                            } else if (contactTwoRequestCode == requestCode) {
                                etContactName2.setText(name);
                                etContacts2.setText(num);
                            }
                        }
                        phoneCursor.close();
                    }
                }
                break;
            // Reached from onRequestPermissionsResult with RESULT_OK and null data after the
            // grant; it reopens the picker for the entry saved in pendingContactSlot.
            case permissionRequestCode:
                if (resultCode == RESULT_OK) {
                    if (pendingContactSlot == 1) {
                        pickContact(contactOneRequestCode);
                    } else if(pendingContactSlot == 2){
                        pickContact(contactTwoRequestCode);
                    }
                }
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The answer to the contacts request comes here; a grant resumes the pick as above.
        if (requestCode == permissionRequestCode && EasyPermissions.hasPermissions(this, Manifest.permission.READ_CONTACTS)) {
            onActivityResult(requestCode, RESULT_OK, null);
        }
    }

    private int pickerTarget;

    public void showRelationPicker() {
        // A new picker is built on every call, replacing relationPicker, and it opens on its first
        // row because setSelectOptions is given 0.
        final List<String> familyList = Arrays.asList(ResUtils.getStringArray(R.array.relationships));
        // The picker list skips entry 0, so row options1 shows array entry options1 + 1; for a
        // five-entry array, row 2 shows entry 3.
        final List<String> pickerOptions = familyList.subList(1, familyList.size());
        // 关系选择器
        relationPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                switch (pickerTarget) {
                    case 1:
                        tvFamily.setText(pickerOptions.get(options1));
                        // Adding one maps the picker row back to the full array index, the same
                        // form that showContacts loads.
                        familyIndex = options1 + 1;
                        break;

                    case 2:
                        tvFriend.setText(pickerOptions.get(options1));
                        friendIndex = options1 + 1;
                        break;
                }
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setSubCalSize(16)
                .setTitleSize(20)
                .setTitleColor(Color.BLACK)
                .setSubmitColor(Color.BLUE)
                .setCancelColor(ResUtils.getColor(R.color.gray))
                .setTitleBgColor(ResUtils.getColor(R.color.background))
                .setBgColor(ResUtils.getColor(R.color.white))
                .setContentTextSize(18)
                .setLinkage(true)
                .setCyclic(false, false, false)
                .setSelectOptions(0, 0, 0)
                .setOutSideCancelable(false)
                .isDialog(false)
                .build();
        relationPicker.setPicker(pickerOptions);
        relationPicker.show();
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {

        // Reports each input's focus gains and losses under the same action name its text watcher
        // uses; these listeners exist only outside read-only mode.
        switch (view.getId()) {
            case R.id.et_contact_name1:
                CreditXAgent.onInputFocusChange(ActionName.Input.CONTACT_INFO_CONTACT_1_NAME, hasFocus);
                break;

            case R.id.et_contact_name2:
                CreditXAgent.onInputFocusChange(ActionName.Input.CONTACT_INFO_CONTACT_2_NAME, hasFocus);
                break;

            case R.id.et_contacts1:
                CreditXAgent.onInputFocusChange(ActionName.Input.CONTACT_INFO_CONTACT_1_PHONE, hasFocus);
                break;

            case R.id.et_contacts2:
                CreditXAgent.onInputFocusChange(ActionName.Input.CONTACT_INFO_CONTACT_2_PHONE, hasFocus);
                break;

        }
    }


    private void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus == null)
            return;
        // Only the four text inputs are handled; focus on any other view leaves the keyboard
        // alone, and when nothing has focus the method has already returned.
        if (currentFocus.getId() == R.id.et_contact_name1 ||
                currentFocus.getId() == R.id.et_contacts1 ||
                currentFocus.getId() == R.id.et_contact_name2 ||
                currentFocus.getId() == R.id.et_contacts2) {
            KeyboardUtils.hideKeyboard((EditText) currentFocus, this);
        }
    }
}
