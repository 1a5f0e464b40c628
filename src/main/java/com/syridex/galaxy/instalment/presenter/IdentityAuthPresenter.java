/*
 * Drives the identity verification screen. It fetches the user's auth status and checks the two
 * camera SDK licenses off the main thread. After requesting camera permission, it starts ID card
 * scanning or liveness detection on the view and uploads the captured images as multipart forms.
 * The cached authStatus from loadAuthStatus gates liveness detection. The idCardLicensed and
 * livenessLicensed flags, set by the license checks, let later calls skip the check. Every upload
 * result is also reported to CreditXAgent.
 */
package com.syridex.galaxy.instalment.presenter;

import android.Manifest;

import com.creditx.xbehavior.sdk.ActionName;
import com.creditx.xbehavior.sdk.CreditXAgent;
import com.syridex.corelib.http.exception.ApiException;
import com.syridex.corelib.http.observer.HttpRxObservable;
import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.HimiApp;
import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.bean.IDCardInfo;
import com.syridex.galaxy.instalment.bean.IdentityAuthStatus;
import com.syridex.galaxy.instalment.http.Api.ApiProvider;
import com.syridex.galaxy.instalment.view.activity.IdentityAuthActivity;
import com.syridex.galaxy.instalment.view.iface.IIdentityAuthView;
import com.megvii.idcardquality.IDCardQualityLicenseManager;
import com.megvii.licensemanager.Manager;
import com.megvii.livenessdetection.LivenessLicenseManager;
import com.megvii.livenesslib.util.ConUtil;
import com.trello.rxlifecycle2.android.ActivityEvent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class IdentityAuthPresenter extends HimiBasePresenter<IIdentityAuthView,IdentityAuthActivity> {

    /**
     * Last status from loadAuthStatus. Nothing else in this class assigns it, so it stays null
     * until that request succeeds and goes stale after an ID upload until loadAuthStatus runs
     * again.
     */
    IdentityAuthStatus authStatus;

    public IdentityAuthPresenter(IIdentityAuthView view, IdentityAuthActivity owner) {
        super(view, owner);
    }

    public void loadAuthStatus() {
        HttpRxLoadingObserver<IdentityAuthStatus> observer = new HttpRxLoadingObserver<IdentityAuthStatus>(tag+"getAuthStatus"){
            @Override
            protected void onSuccess(IdentityAuthStatus authStatus) {
                super.onSuccess(authStatus);
                // Only when both values are 1 is the ID step marked in the app-wide user bean; any
                // other combination leaves the bean unchanged rather than resetting it.
                if(authStatus.getUserFace()==1&&authStatus.getUserId()==1){
                    HimiApp.userBean.getAuth().setID(1);
                }
                // Qualified with the outer class because the callback parameter has the same name
                // and shadows the field.
                IdentityAuthPresenter.this.authStatus = authStatus;
                // The response arrives asynchronously, so the view may already be detached.
                if(getView()!=null){
                    getView().showAuthStatus(authStatus);
                }
            }
        };
        subscribeObserver(HttpRxObservable
                .getObservable(ApiProvider.getAuthApi().getAuthStatus(), getOwner(), ActivityEvent.DESTROY),
                observer);
    }

    /**
     * Runs both license checks with consumers that ignore the result. The lasting effect is that a
     * positive result sets idCardLicensed or livenessLicensed, so later scanIdCard and
     * startLivenessDetection calls go straight to the view.
     */
    public void checkLicenses() {
        checkIdCardLicense(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception { }
        });
        checkLivenessLicense(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean aBoolean) throws Exception { }
        });
    }

    /**
     * Each flag is set to true only by a positive check and is never reset, so once true that
     * license check is skipped for the presenter's lifetime.
     */
    private boolean idCardLicensed = false;
    private boolean livenessLicensed = false;

    // Registers the SDK license and emits whether a valid one is available
    public void checkIdCardLicense(Consumer<Boolean> onNext){
        // The body runs on the io scheduler and the result is delivered on the main thread.
        // bindUntilEvent disposes the chain at DESTROY, so onNext may never be called if the
        // screen closes first.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Manager mManager = new Manager(getOwner());
                IDCardQualityLicenseManager idCardQualityLicenseManager = new IDCardQualityLicenseManager(getOwner());
                mManager.a(idCardQualityLicenseManager);
                mManager.c(ConUtil.b(getOwner()));
                // Only a strictly positive value counts as licensed. Zero or negative emits false
                // and leaves the flag false, so the next scan runs the check again.
                long expireTime = idCardQualityLicenseManager.a();
                if(expireTime>0){
                    emitter.onNext(true);
                    idCardLicensed = true;
                } else {
                    emitter.onNext(false);
                }
            }
        })
            .compose(((IdentityAuthActivity)getOwner()).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext);
    }

    /**
     * Same flow as checkIdCardLicense but with the liveness license manager; a positive result
     * sets livenessLicensed.
     */
    public void checkLivenessLicense(Consumer<Boolean> onNext){
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                Manager mManager = new Manager(getOwner());
                LivenessLicenseManager livenessLicenseManager = new LivenessLicenseManager(getOwner());
                mManager.a(livenessLicenseManager);
                mManager.c(ConUtil.b(getOwner()));
                long expireTime = livenessLicenseManager.a();
                if(expireTime>0){
                    emitter.onNext(true);
                    livenessLicensed = true;
                } else {
                    emitter.onNext(false);
                }
            }
        })
            .compose(((IdentityAuthActivity)getOwner()).bindUntilEvent(ActivityEvent.DESTROY))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(onNext);
    }

    /**
     * Asks for the camera under request code 10; startLivenessDetection uses 11, so a grant
     * resumes only the action that asked.
     */
    @AfterPermissionGranted(10)
    public void scanIdCard(){
        // Without the permission the method returns right after asking, so nothing below runs
        // until the method is entered again after a grant.
        if (!EasyPermissions.hasPermissions(getOwner(), Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(getOwner(), "扫描身份证需要权限打开摄像头", 10, new String[]{Manifest.permission.CAMERA});
            return;
        }
        // The scan starts only once the async check emits true. A false result shows nothing here,
        // and the view is rechecked because it may be gone when the result arrives.
        if(!idCardLicensed){
            checkIdCardLicense(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if(aBoolean&&getView()!=null){
                        getView().startIdCardScan(0);
                    }
                }
            });
        } else {
            if(getView()!=null){
                getView().startIdCardScan(0);
            }
        }
    }

    @AfterPermissionGranted(11)
    public void startLivenessDetection(){
        // This gate comes before the permission request, so the camera is not requested while the
        // ID step is unfinished; a null status, meaning loadAuthStatus has not succeeded yet, is
        // treated the same way.
        if(authStatus==null || authStatus.getUserId()!=1){
            ToastUtils.show("请先完成身份证扫描");
            return;
        }
        if (!EasyPermissions.hasPermissions(getOwner(), Manifest.permission.CAMERA)) {
            EasyPermissions.requestPermissions(getOwner(), "人脸识别需要权限打开摄像头", 11, new String[]{Manifest.permission.CAMERA});
            return;
        }
        // Mirrors scanIdCard: check the license first, or call the view directly when a previous
        // check already succeeded.
        if(!livenessLicensed){
            checkLivenessLicense(new Consumer<Boolean>() {
                @Override
                public void accept(Boolean aBoolean) throws Exception {
                    if(aBoolean&&getView()!=null){
                        getView().openLivenessDetection();
                    }
                }
            });
        } else {
            if(getView()!=null){
                getView().openLivenessDetection();
            }
        }
    }

    public void uploadIdCardImages(byte[] frontByte, byte[] backByte){
        // If either side is missing, the method stops before building any request and only shows a
        // failure toast.
        if(frontByte==null||backByte==null){
            ToastUtils.show("提交失败，请重试！");
            return;
        }
        MediaType MEDIA_TYPE = MediaType.parse("image/otcet-stream");
        RequestBody front = RequestBody.create(MEDIA_TYPE, frontByte);
        RequestBody back = RequestBody.create(MEDIA_TYPE, backByte);
        // Both images travel in one multipart form request, with each part's file name equal to
        // its part name.
        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("frontImage", "frontImage", front)
                .addFormDataPart("backImage", "backImage", back)
                .build();
        HttpRxLoadingObserver<IDCardInfo> observer = new HttpRxLoadingObserver<IDCardInfo>(tag+"uploadIdcardImg"){
            @Override
            protected void onSuccess(IDCardInfo o) {
                //处理数据
                super.onSuccess(o);
                // Success and failure are both reported under the same action; failure carries the
                // server message from the ApiException.
                CreditXAgent.onSubmit(ActionName.Submit.VERIFY_ID_PIC_WITH_OWNER,true,"身份证照片上传成功");
                if(getView()!=null){
                    getView().showIdCardInfo(o);
                }
            }

            @Override
            protected void onError(ApiException e) {
                super.onError(e);
                CreditXAgent.onSubmit(ActionName.Submit.VERIFY_ID_PIC_WITH_OWNER,false,e.getMsg());
            }
        };
        subscribeObserver(HttpRxObservable.getObservable(
                ApiProvider.getUploadApi().uploadIdCardImg(requestBody),
                getOwner(), ActivityEvent.DESTROY),
                observer);
    }

    /**
     * Sends delta as a plain text field plus five image parts in one multipart form request. On
     * success the view's onLivenessUploaded is called.
     */
    public void uploadLivenessImages(String delta, byte[] bestImg, byte[] envImg, byte[] action1, byte[] action2, byte[] action3){
        MediaType MEDIA_TYPE = MediaType.parse("image/otcet-stream");
        RequestBody bestImgBody = RequestBody.create(MEDIA_TYPE, bestImg);
        RequestBody envImgBody = RequestBody.create(MEDIA_TYPE, envImg);
        RequestBody action1Body = RequestBody.create(MEDIA_TYPE, action1);
        RequestBody action2Body = RequestBody.create(MEDIA_TYPE, action2);
        RequestBody action3Body = RequestBody.create(MEDIA_TYPE, action3);

        RequestBody requestBody = new MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("delta",delta)
            .addFormDataPart("image_best", "bestImg", bestImgBody)
            .addFormDataPart("image_env", "envImg", envImgBody)
            .addFormDataPart("image_action1","actionImg1",action1Body)
            .addFormDataPart("image_action2","actionImg2",action2Body)
            .addFormDataPart("image_action3","actionImg3",action3Body)
            .build();

        HttpRxLoadingObserver observer = new HttpRxLoadingObserver<Object>(tag+"uploadLiveness"){
            @Override
            protected void onSuccess(Object o) {
                super.onSuccess(o);
                // One liveness upload is reported as two submissions, biometric and ID
                // verification, each with the same outcome and message.
                CreditXAgent.onSubmit(ActionName.Submit.BIOMETRIC_AUTH,true,"活体认证成功");
                CreditXAgent.onSubmit(ActionName.Submit.VERIFY_ID,true,"身份认证成功");
                if(getView()!=null) getView().onLivenessUploaded();
            }

            @Override
            protected void onError(ApiException apiException) {
                super.onError(apiException);
                CreditXAgent.onSubmit(ActionName.Submit.BIOMETRIC_AUTH,false,apiException.getMsg());
                CreditXAgent.onSubmit(ActionName.Submit.VERIFY_ID,false,apiException.getMsg());
            }
        };

        subscribeObserver(HttpRxObservable.getObservable(
                ApiProvider.getUploadApi().uploadLiveness(requestBody),
                getOwner(),ActivityEvent.DESTROY),
                observer);
    }
}
