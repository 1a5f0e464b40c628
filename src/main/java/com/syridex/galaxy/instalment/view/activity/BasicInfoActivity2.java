/*
 * Edits or displays the user's basic personal details: QQ, WeChat, city, home address, and
 * marriage, education and car status. initBundleData reads a read-only flag from the intent. init
 * then either loads the saved info for display with every input disabled, or hooks behaviour
 * tracking onto the address field. Marriage, education and car are chosen from string arrays
 * through a shared options picker, and the city through a three-level picker whose data the
 * presenter supplies via showCityPicker. Confirm passes the trimmed texts and the three picked
 * codes to the presenter, and the presenter's closePage call finishes the activity.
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
import com.syridex.galaxy.instalment.bean.PersonalInfo;
import com.syridex.galaxy.instalment.presenter.BasicInfoPresenter2;
import com.syridex.galaxy.instalment.utils.DisplayUtils;
import com.syridex.galaxy.instalment.utils.KeyboardUtils;
import com.syridex.galaxy.instalment.view.iface.IBasicInfoView2;
import com.msxiaodai.galaxywallet.R;

import java.util.Arrays;
import java.util.List;

public class BasicInfoActivity2 extends HimiBaseActivity implements View.OnFocusChangeListener, IBasicInfoView2 {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_education)
    TextView tvEducation;
    @BindView(R.id.tv_action_confirm)
    TextView tvActionConfirm;
    @BindView(R.id.tv_marriage)
    TextView tvMarriage;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_qq)
    EditText etQq;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_car)
    TextView tvCar;
    @BindView(R.id.et_wechat)
    EditText etWechat;

    /**
     * These are constant values, so they can serve as case labels in the picker's switch.
     */
    private final int typeMarriage = 1;
    private final int typeEducation = 2;
    private final int typeCar = 3;

    /**
     * Set just before a picker opens and read when an option is selected, so the shared listener
     * knows which status field to update.
     */
    private int pickerType;

    /**
     * True when the intent's extra_boolean is set. init reads it, so it relies on initBundleData
     * having run first.
     */
    private boolean readOnly;
    private BasicInfoPresenter2 presenter = new BasicInfoPresenter2(this, this);

    @Override
    protected int getContentViewId() {
        return R.layout.activity_basic_info2;
    }

    /**
     * Used for all three simple pickers: the chosen text goes into textView, and pickerType
     * decides which status field the position is stored in.
     */
    public void showOptionsPicker(final TextView textView, final List<String> options) {
        DisplayUtils.hideSoftInput(textView);
        OptionsPickerView picker = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int position, int position2, int position3, View v) {
                textView.setText(options.get(position));

                switch (pickerType) {
                    case typeMarriage:
                        // Callers pass the array without its first entry, so position p stands for
                        // array index p + 1. For example, picking the second shown option
                        // (position 1) stores 2, which showPersonalInfo later maps back to the
                        // same array entry.
                        marriageStatus = position + 1;
                        break;
                    case typeEducation:
                        educationStatus = position + 1;
                        break;
                    case typeCar:
                        carStatus = position + 1;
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

        picker.setPicker(options);
        picker.show();
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("基本信息");
        // In read-only mode the saved info is loaded and shown through showPersonalInfo, and all
        // inputs and the confirm button are disabled so they can neither be changed nor clicked.
        if (readOnly) {
            presenter.loadPersonalInfo();
            tvEducation.setEnabled(false);
            tvMarriage.setEnabled(false);
            tvCity.setEnabled(false);
            etAddress.setEnabled(false);
            etQq.setEnabled(false);
            tvActionConfirm.setEnabled(false);
            etWechat.setEnabled(false);
            tvCar.setEnabled(false);
        } else {
            // Only the editable form reports address focus and typing to CreditXAgent.
            etAddress.setOnFocusChangeListener(this);
            etAddress.addTextChangedListener(CreditXAgent.createTextWatcher(ActionName.Input.PERSONAL_HOME_ADDRESS));
        }
    }

    @Override
    protected void initBundleData() {
        readOnly = getIntent().getBooleanExtra("extra_boolean", false);
    }

    @OnClick({R.id.img_left, R.id.tv_education, R.id.tv_marriage, R.id.tv_city, R.id.tv_car, R.id.tv_action_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.tv_education:
                hideKeyboard();
                List<String> listEducation = Arrays.asList(ResUtils.getStringArray(R.array.educationType));
                pickerType = typeEducation;
                // Index 0 of the array is left out of the choices; it matches the initial status
                // of 0, which is what gets submitted if nothing is picked.
                showOptionsPicker(tvEducation, listEducation.subList(1, listEducation.size()));
                break;
            case R.id.tv_marriage:
                hideKeyboard();
                List<String> listMarriage = Arrays.asList(ResUtils.getStringArray(R.array.maritalStatus));
                pickerType = typeMarriage;
                showOptionsPicker(tvMarriage, listMarriage.subList(1, listMarriage.size()));
                break;
            case R.id.tv_city:
                hideKeyboard();
                // The city picker is built once, after the presenter delivers the address data to
                // showCityPicker; later taps reuse it.
                if (pickerView == null) {
                    presenter.loadAddress();
                } else {
                    pickerView.show();
                }
                break;
            case R.id.tv_car:
                hideKeyboard();
                List<String> listCar = Arrays.asList(ResUtils.getStringArray(R.array.carStatus));
                pickerType = typeCar;
                showOptionsPicker(tvCar, listCar.subList(1, listCar.size()));
                break;
            case R.id.tv_action_confirm:
                String qq = etQq.getText().toString().trim();
                String wechat = etWechat.getText().toString().trim();
                String city = tvCity.getText().toString().trim();
                String address = etAddress.getText().toString().trim();
                // The strings are trimmed, and empty fields and statuses still at 0 are passed on
                // unchanged.
                presenter.submit(qq, wechat, city, address, marriageStatus, educationStatus, carStatus);
                break;
        }
    }

    /**
     * Hold the codes 1..n from the pickers and stay 0 until an option is chosen. showPersonalInfo
     * does not set them, so a read-only load leaves them at 0.
     */
    private int marriageStatus = 0;
    private int educationStatus = 0;
    private int carStatus = 0;

    /**
     * Null until the first city tap's data arrives, then reused for every later tap.
     */
    OptionsPickerView pickerView;

    @Override
    public void showCityPicker(final Address address) {
        DisplayUtils.hideSoftInput(tvCity);
        pickerView = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int position, int position2, int position3, View v) {
                // levelTwo and levelThree are nested by parent index, so the three positions
                // select one path, and its names are joined with '-' in level order.
                String value = TextUtils.concat(address.levelOne.get(position), "-", address.levelTwo.get(position).get(position2), "-", address.levelThree.get(position).get(position2).get(position3)).toString();
                tvCity.setText(value);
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

        // Passing all three levels with linkage on makes the second and third columns follow the
        // selected parent.
        pickerView.setPicker(address.levelOne, address.levelTwo, address.levelThree);
        pickerView.show();
    }

    @Override
    public void showPersonalInfo(PersonalInfo info) {
        etQq.setText(info.getQq());
        etWechat.setText(info.getWechat());
        tvCity.setText(info.getAreaInfo());
        etAddress.setText(info.getAddress());
        // The stored codes index the full arrays directly, including index 0, so a code at or
        // beyond an array's length throws ArrayIndexOutOfBoundsException.
        tvMarriage.setText(ResUtils.getStringArray(R.array.maritalStatus)[info.getMaritalStatus()]);
        tvEducation.setText(ResUtils.getStringArray(R.array.educationType)[info.getEduType()]);
        tvCar.setText(ResUtils.getStringArray(R.array.carStatus)[info.getCarStatus()]);
    }

    @Override
    public void closePage() {
        finish();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Forwards focus changes to CreditXAgent; only etAddress has this listener.
        CreditXAgent.onInputFocusChange(ActionName.Input.PERSONAL_HOME_ADDRESS, hasFocus);
    }

    private void hideKeyboard() {
        View currentFocus = getCurrentFocus();
        if (currentFocus == null)
            return;
        // Only the three edit fields have their keyboard closed through KeyboardUtils; any other
        // focused view leaves the keyboard as it is.
        if (currentFocus.getId() == R.id.et_address || currentFocus.getId() == R.id.et_qq || currentFocus.getId() == R.id.et_wechat) {
            KeyboardUtils.hideKeyboard((EditText) currentFocus, this);
        }

    }
}
