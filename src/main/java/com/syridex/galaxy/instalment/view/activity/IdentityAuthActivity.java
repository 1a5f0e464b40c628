/*
 * Runs the identity verification screen: an ID card front and back scan, then a liveness check,
 * each reported to the presenter for upload. Taps on the card row show a prompt dialog whose
 * confirm button calls presenter.scanIdCard, and the face row calls
 * presenter.startLivenessDetection. The scanners are launched through startIdCardScan and
 * openLivenessDetection, and their results return to onActivityResult under request codes 100 and
 * 101. The front image waits in idCardImage until the back scan returns, then both are uploaded.
 * After uploads the presenter calls back through showIdCardInfo or onLivenessUploaded, which
 * reload the status and redraw it in showAuthStatus.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.facebook.drawee.view.SimpleDraweeView;
import com.syridex.base.utils.ResUtils;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBaseFragmentActivity;
import com.syridex.galaxy.instalment.bean.IDCardInfo;
import com.syridex.galaxy.instalment.bean.IdentityAuthStatus;
import com.syridex.galaxy.instalment.presenter.IdentityAuthPresenter;
import com.syridex.galaxy.instalment.utils.HimiImageLoader;
import com.syridex.galaxy.instalment.utils.IntentProvider;
import com.syridex.galaxy.instalment.view.dialog.IDCardPromptDialog;
import com.syridex.galaxy.instalment.view.iface.IIdentityAuthView;
import com.megvii.idcardlib.IDCardScanActivity;
import com.megvii.livenesslib.LivenessActivity;
import com.msxiaodai.galaxywallet.R;

import java.util.Map;

import pub.devrel.easypermissions.EasyPermissions;

import org.json.JSONException;
import org.json.JSONObject;

public class IdentityAuthActivity extends HimiBaseFragmentActivity implements IIdentityAuthView {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_right)
    ImageView imgRight;
    @BindView(R.id.sdv_idcard)
    SimpleDraweeView sdvIdcard;
    @BindView(R.id.sdv_face)
    SimpleDraweeView sdvFace;
    @BindView(R.id.tv_action_next)
    TextView tvActionNext;
    @BindView(R.id.tv_idcard_status)
    TextView tvIdcardStatus;
    @BindView(R.id.tv_face_status)
    TextView tvFaceStatus;

    /**
     * Built when the activity is constructed, before init, with the activity passed as both
     * constructor arguments.
     */
    private IdentityAuthPresenter presenter = new IdentityAuthPresenter(this, this);

    /**
     * Set only by a front scan result, and read when the back scan returns and again when
     * showIdCardInfo opens the info screen; a new front scan overwrites it.
     */
    private byte[] idCardImage; // 保存身份证正面图片

    /**
     * Passed to dismissDialog before it is replaced and again in onDestroy, so a prompt is not
     * left attached to a finished activity.
     */
    private Dialog idCardDialog;  // 身份证拍摄提示框

    @Override
    protected int getContentViewId() {
        return R.layout.activity_identity_auth;
    }

    @Override
    protected void init() {
        imgLeft.setImageResource(R.drawable.ic_back);
        tvTitle.setText("身份认证");

        // Both calls go to the presenter; the loaded status comes back through showAuthStatus.
        presenter.checkLicenses();
        presenter.loadAuthStatus();
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick({R.id.img_left, R.id.ll_idcard, R.id.ll_face, R.id.tv_action_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                onBackPressed();
                break;
            case R.id.ll_idcard: // 获取身份证
                // Dismisses any earlier prompt before the reference is overwritten, so an older
                // dialog is not left showing with nothing able to close it.
                dismissDialog(idCardDialog);
                idCardDialog = new IDCardPromptDialog(IdentityAuthActivity.this, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Confirming closes the prompt first, then starts the scan and records the
                        // front-photo click event.
                        dismissDialog(idCardDialog);
                        presenter.scanIdCard();

                        CreditXAgent.onClick(ActionName.Click.VERIFY_ID_PIC_FRNT);
                    }
                });
                idCardDialog.show();
                break;
            case R.id.ll_face: // 活体识别
                // The analytics event is recorded before liveness detection starts.
                CreditXAgent.onClick(ActionName.Click.VERIFY_ID_PIC_WITH_OWNER);

                presenter.startLivenessDetection();
                break;
            case R.id.tv_action_next: // 跳转到下一步

                // 身份认证已通过则进入下一步，否则提示先完成认证
                // Only an ID auth value of exactly 1 opens the next step; any other value shows
                // the prompt instead.
                if(HimiApp.userBean.getAuth().getID() == 1){
                    startActivity(IntentProvider.getNextStepIntent());
                } else {
                    ToastUtils.show("请先完成身份认证");
                }
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissDialog(idCardDialog);
    }

    @Override
    public void startIdCardScan(int side) {
        Intent intent = new Intent(this, IDCardScanActivity.class);
        intent.putExtra("side", side);
        intent.putExtra("isvertical", false);
        startActivityForResult(intent, 100);
    }

    @Override
    public void openLivenessDetection() {
        // Request code 101 marks the result as a liveness check in onActivityResult.
        Intent intent = new Intent(this, LivenessActivity.class);
        startActivityForResult(intent, 101);
    }

    @Override
    public void showIdCardInfo(IDCardInfo idCardInfo) {
        // Refreshes the status rows, then opens the info screen with the stored front image and
        // the recognised card data.
        presenter.loadAuthStatus();

        startActivity(IntentProvider.getIdcardInfoIntent(idCardImage, idCardInfo));
    }

    @Override
    public void showAuthStatus(IdentityAuthStatus status) {
        // Only a value of exactly 1 shows the submitted style; any other value shows the
        // go-to-submit style.
        setStatusView(status.getUserId() == 1, tvIdcardStatus);
        setStatusView(status.getUserFace() == 1, tvFaceStatus);

        // TextUtils.isEmpty is true for both null and "", so a missing image URL falls back to the
        // bundled ID card placeholder.
        if(!TextUtils.isEmpty(status.getUserIdImage()))
            HimiImageLoader.loadImage(status.getUserIdImage(), sdvIdcard);
        else
            HimiImageLoader.loadResourceImage(R.drawable.ic_idcard, sdvIdcard);

        // Same rule for the face image, with the face placeholder as the fallback.
        if(!TextUtils.isEmpty(status.getUserFaceImage()))
            HimiImageLoader.loadImage(status.getUserFaceImage(), sdvFace);
        else
            HimiImageLoader.loadResourceImage(R.drawable.ic_face, sdvFace);
    }

    @Override
    public void onLivenessUploaded() {
        presenter.loadAuthStatus();
    }

    // 设置认证状态
    private void setStatusView(boolean submitted, TextView tvStatus){
        // Submitted is shown in green with a done icon on the left; not submitted is shown in blue
        // with an edit icon on the right.
        if(submitted){
            tvStatus.setTextColor(ResUtils.getColor(R.color.green));
            tvStatus.setText("已提交");

            Drawable drawableStatus = ResUtils.getDrawable(R.drawable.ic_done_green);
            // setCompoundDrawables draws a drawable only within its bounds, so the bounds are set
            // to the drawable's minimum size first.
            drawableStatus.setBounds(0, 0, drawableStatus.getMinimumWidth(), drawableStatus.getMinimumHeight());
            tvStatus.setCompoundDrawables(drawableStatus, null, null, null);
        } else {
            tvStatus.setTextColor(ResUtils.getColor(R.color.blue));
            tvStatus.setText("前往提交");

            Drawable drawableGo = ResUtils.getDrawable(R.drawable.ic_edit_small);
            drawableGo.setBounds(0, 0, drawableGo.getMinimumWidth(), drawableGo.getMinimumHeight());
            tvStatus.setCompoundDrawables(null, null, drawableGo, null);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Results other than RESULT_OK, such as a cancelled scan, are ignored, and nothing stored
        // is changed.
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // A result without a side extra defaults to 0 and is treated as a front scan.
                int side = data.getIntExtra("side", 0);
                byte[] cardImg = data.getByteArrayExtra("idcardImg");

                if (side == 0) { // 正面
                    idCardImage = cardImg;

                    CreditXAgent.onClick(ActionName.Click.VERIFY_ID_PIC_BAK);

                    // A front result immediately launches the back scan. For example, one confirm
                    // tap gives scan side 0, then result side 0 stores the bytes and starts side
                    // 1, and result side 1 uploads the front and back together.
                    startIdCardScan(1);
                } else if (side == 1) { // 反面
                    // 上传身份证正反面图片
                    presenter.uploadIdCardImages(idCardImage, cardImg);
                }
            } else if (requestCode == 101) {
                // 活体识别结果
                Bundle bundle = data.getExtras();
                // The liveness result is a JSON string; its own "result" field decides success by
                // matching the verify_success string resource.
                String result = bundle.getString("result");

                try {
                    JSONObject obj = new JSONObject(result);
                    String res = obj.getString("result");

                    if (res.equals(getResources().getString(R.string.verify_success))) {

                        // 活体识别通过， 上传活体识别结果
                        Map<String, byte[]> images = (Map<String, byte[]>) bundle.getSerializable("images");
                        // The five captured frames are read by key from the serialized map and
                        // uploaded together with the delta string.
                        byte[] img1 = images.get("image_best");
                        byte[] img2 = images.get("image_env");
                        byte[] img3 = images.get("image_action1");
                        byte[] img4 = images.get("image_action2");
                        byte[] img5 = images.get("image_action3");
                        String delta = bundle.getString("delta");

                        // 上传识别结果
                        presenter.uploadLivenessImages(delta, img1, img2, img3, img4, img5);

                    } else { // 活体识别不通过
                        // On failure the scanner's own result text is shown as the toast message.
                        ToastUtils.show(obj.getString("result"));
                    }
                } catch (JSONException e) {
                    // A malformed result is only logged; the user sees no message and nothing is
                    // uploaded.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to the presenter's @AfterPermissionGranted methods.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, presenter);
    }

    @Override
    public void onBackPressed() {
        // Used both for the system back key and for the img_left tap; it opens the back intent and
        // finishes instead of calling super.
        startActivity(IntentProvider.getBackIntent());
        finish();
    }
}
