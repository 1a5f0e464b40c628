/*
 * Collects or displays a user's occupation details: job type, income, company name, city, company
 * address and phone. initBundleData reads a flag into readOnly. Depending on that flag, init
 * either asks the presenter for the saved record and disables every field, or attaches
 * CreditXAgent focus listeners and text watchers to the three free-text fields. Job type and city
 * come from wheel pickers that are built on the first tap and reused after that. The city picker
 * can only be built after the presenter sends back address data through showAddress. The confirm
 * button gathers all fields plus occupationType into presenter.submitOccupationInfo, and
 * onSubmitSuccess closes the screen.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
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
import com.syridex.galaxy.instalment.bean.Address;
import com.syridex.galaxy.instalment.bean.OccupationInfo;
import com.syridex.galaxy.instalment.presenter.OccupationInfoPresenter;
import com.syridex.galaxy.instalment.utils.DisplayUtils;
import com.syridex.galaxy.instalment.utils.KeyboardUtils;
import com.syridex.galaxy.instalment.view.iface.IOccupationInfoView;
import com.msxiaodai.galaxywallet.R;

import java.util.Arrays;
import java.util.List;

public class OccupationInfoActivity extends HimiBaseActivity implements View.OnFocusChangeListener,
        IOccupationInfoView {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_occupation)
    TextView tvOccupation;
    @BindView(R.id.et_income)
    TextView etIncome;
    @BindView(R.id.et_company)
    EditText etCompany;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tv_action_confirm)
    TextView tvActionConfirm;

    /**
     * init reads this flag, so initBundleData has to run before init for the read-only branch to
     * take effect.
     */
    private boolean readOnly;
    private OccupationInfoPresenter presenter = new OccupationInfoPresenter(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_occupation_info;
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("职业信息");
        // The picker labels and the confirm button are disabled along with the inputs, so in this
        // mode only the back icon can reach onViewClicked.
        if (readOnly) {
            presenter.loadOccupation();
            tvOccupation.setEnabled(false);
            etIncome.setEnabled(false);
            etCompany.setEnabled(false);
            tvCity.setEnabled(false);
            etAddress.setEnabled(false);
            etPhone.setEnabled(false);
            tvActionConfirm.setEnabled(false);
        } else {
            // The focus listeners and text watchers are added only in editable mode, and each
            // field's ActionName here matches the one it gets in onFocusChange.
            etCompany.setOnFocusChangeListener(this);
            etAddress.setOnFocusChangeListener(this);
            etPhone.setOnFocusChangeListener(this);
            etCompany.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.PERSONAL_COMPANY_NAME));
            etAddress.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.PERSONAL_COMPANY_ADDRESS));
            etPhone.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.PERSONAL_COMPANY_PHONE));
        }
    }

    @Override
    protected void initBundleData() {
        // When the extra is absent the default is false, so the form opens editable.
        readOnly = getIntent().getBooleanExtra("extra_boolean", false);
    }

    @OnClick({R.id.img_left, R.id.tv_occupation, R.id.tv_city, R.id.tv_action_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_occupation:
                // Any open keyboard is hidden first so it does not cover the picker.
                hideKeyboard();
                if (occupationPicker == null) {
                    List<String> list = Arrays.asList(ResUtils.getStringArray(R.array.occupationTypes));
                    // The first entry of the array is dropped. With entries [a, b, c] the picker
                    // lists b and c, and choosing b (index 0) later stores occupationType 1, which
                    // is b's index in the full array.
                    showOccupationPicker(list.subList(1, list.size()));
                } else {
                    occupationPicker.show();
                }
                break;
            case R.id.tv_city:
                hideKeyboard();
                if (cityPicker == null) {
                    // No city picker exists until the presenter returns address data through
                    // showAddress.
                    presenter.loadAddress();
                } else {
                    cityPicker.show();
                }
                break;
            case R.id.tv_action_confirm:
                String income = etIncome.getText().toString().trim();
                // An empty field submits 0. Otherwise the trimmed text is parsed as a decimal int,
                // so " 5000 " gives 5000.
                int incomeLevel = TextUtils.isEmpty(income) ? 0 : Integer.parseInt(income);
                String company = etCompany.getText().toString().trim();
                // The city label is taken as shown and is not trimmed. It holds either the
                // picker's "first-second-third" text or the area text loaded from a saved record.
                String area = tvCity.getText().toString();
                String address = etAddress.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                // occupationType is set only by the occupation picker, so it is 0 unless a choice
                // was made on this screen. Filling the label through showOccupationInfo does not
                // change it.
                presenter.submitOccupationInfo(occupationType, incomeLevel, company, area, address, phone);
                break;
        }
    }

    @Override
    public void showOccupationInfo(OccupationInfo info) {
        // jobType indexes the full array, including the entry the picker skips, so it follows the
        // same numbering as occupationType.
        tvOccupation.setText(ResUtils.getStringArray(R.array.occupationTypes)[info.getJobType()]);
        // An income of 0 or less leaves the field untouched instead of showing "0".
        if (info.getIncomeLevel() > 0)
            etIncome.setText(String.valueOf(info.getIncomeLevel()));
        etCompany.setText(info.getCompanyName());
        tvCity.setText(info.getAreaInfo());
        etAddress.setText(info.getCompanyAddress());
        etPhone.setText(info.getCompanyTel());
    }

    /**
     * Stays null until showAddress runs. onViewClicked checks for null to decide whether to
     * request address data or show the existing picker.
     */
    private OptionsPickerView cityPicker;

    @Override
    public void showAddress(final Address address) {
        DisplayUtils.hideSoftInput(tvCity);
        // Each call builds a new picker and replaces any earlier one. Linkage makes the later
        // columns follow the earlier selection, the wheels start at index 0,0,0, and a tap outside
        // the picker does not dismiss it.
        cityPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // The selected indexes go down the nested lists. For example, options 2,0,1 give
                // levelOne[2] + "-" + levelTwo[2][0] + "-" + levelThree[2][0][1].
                String text = TextUtils.concat(address.levelOne.get(options1), "-",
                        address.levelTwo.get(options1).get(options2), "-",
                        address.levelThree.get(options1).get(options2).get(options3)).toString();
                tvCity.setText(text);
            }
        })
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("城市选择")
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

        // The three lists must have matching shapes: levelTwo holds one list per levelOne entry,
        // and levelThree holds one list per levelTwo entry. Otherwise the get calls above go out
        // of range.
        cityPicker.setPicker(address.levelOne, address.levelTwo, address.levelThree);
        cityPicker.show();
    }

    @Override
    public void onSubmitSuccess() {
        // Closing the screen returns to the caller. PersonalInfoAtivity reloads its statuses in
        // onResume when it comes back into view.
        finish();
    }

    /**
     * Built on the first occupation tap and reused after that, so the wheel keeps its last
     * position between openings.
     */
    private OptionsPickerView occupationPicker;
    /**
     * 0 means no occupation has been picked on this screen. A pick stores its picker index plus
     * one.
     */
    private int occupationType = 0;

    public void showOccupationPicker(final List<String> options) {
        DisplayUtils.hideSoftInput(tvOccupation);
        // This is a single-column picker, so only option1 is used.
        occupationPicker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int options2, int options3, View v) {
                tvOccupation.setText(options.get(option1));
                // the first entry of the occupation array is skipped, so types start at 1
                occupationType = option1 + 1;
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

        occupationPicker.setPicker(options);
        occupationPicker.show();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.et_company:
                CreditXAgent.onInputFocusChange(ActionName.Input.PERSONAL_COMPANY_NAME, hasFocus);
                break;
            case R.id.et_address:
                CreditXAgent.onInputFocusChange(ActionName.Input.PERSONAL_COMPANY_ADDRESS, hasFocus);
                break;
            case R.id.et_phone:
                CreditXAgent.onInputFocusChange(ActionName.Input.PERSONAL_COMPANY_PHONE, hasFocus);
                break;
        }
    }

    private void hideKeyboard(){
        View focusView = getCurrentFocus();
        if(focusView != null) {
            // Only these three ids are bound as EditText, which makes the cast safe. Focus on any
            // other view leaves the keyboard as it is.
            if(focusView.getId() == R.id.et_company || focusView.getId() == R.id.et_address || focusView.getId() == R.id.et_phone) {
                KeyboardUtils.hideKeyboard((EditText) focusView, this);
            }
        }
    }
}
