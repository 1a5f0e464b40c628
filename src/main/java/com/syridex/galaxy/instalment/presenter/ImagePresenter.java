/*
 * Maps a channel number to a pay-code drawable and hands its resource id to the view for display.
 */
package com.syridex.galaxy.instalment.presenter;

import com.syridex.galaxy.instalment.base.HimiBasePresenter;
import com.syridex.galaxy.instalment.view.activity.ImageActivity;
import com.syridex.galaxy.instalment.view.iface.IImageView;
import com.msxiaodai.galaxywallet.R;

public class ImagePresenter extends HimiBasePresenter<IImageView,ImageActivity> {

    public ImagePresenter(IImageView view, ImageActivity owner) {
        super(view, owner);
    }

    public void showPayCode(int channel){
        // Any channel other than 0 or 1 leaves resId at 0, and that 0 is still passed to
        // showImage.
        int resId=0;
        switch (channel){
            case 0: // WeChat
                resId = R.drawable.code_wechat;
                break;
            case 1: // Alipay
                resId = R.drawable.alipay_code;
                break;
        }
        if(getView()!=null){
            getView().showImage(resId);
        }
    }
}
