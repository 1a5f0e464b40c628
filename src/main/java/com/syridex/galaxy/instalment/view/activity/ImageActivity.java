/*
 * Shows one image full screen and lets the user save it. init reads the img_type extra (0 when
 * absent), and the presenter chooses the image and sends it back through showImage as a resource
 * id. Tapping the image closes the screen, and the download icon writes the shown bitmap as a PNG
 * into the download directory.
 */
package com.syridex.galaxy.instalment.view.activity;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.syridex.corelib.utils.ToastUtils;
import com.syridex.galaxy.instalment.base.HimiBaseActivity;
import com.syridex.galaxy.instalment.presenter.ImagePresenter;
import com.syridex.galaxy.instalment.utils.FileUtils;
import com.syridex.galaxy.instalment.view.iface.IImageView;
import com.msxiaodai.galaxywallet.R;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

public class ImageActivity extends HimiBaseActivity implements IImageView {
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Created in init, after the views are bound, because showPayCode may call back into showImage
     * at once.
     */
    private ImagePresenter presenter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_image;
    }

    @Override
    protected void init() {
        presenter = new ImagePresenter(this, this);

        int type = getIntent().getIntExtra("img_type", 0);

        presenter.showPayCode(type);
    }

    @Override
    protected void initBundleData() {

    }

    @OnClick({R.id.iv_img, R.id.iv_download})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_img: // 关闭
                finish();
                break;
            case R.id.iv_download: // 保存图片
                saveImageToFile();
                break;

        }
    }

    private void saveImageToFile() {
        // Takes the bitmap from the drawable currently shown, which is the one set by showImage.
        Bitmap bitmap = ((BitmapDrawable) ivImg.getDrawable()).getBitmap();
        FileOutputStream fos = null;
        try {
            // The name is fixed, and FileOutputStream without append truncates, so each save
            // writes over the previous barcode.png.
            File file = FileUtils.getOrCreateFile(FileUtils.getDownloadDirectory() + "/barcode" + ".png");
            // && binds before ||, so the stream is opened when the file exists, and otherwise only
            // if mkdirs returns true.
            if (file != null && file.exists() || file.mkdirs()) {

                fos = new FileOutputStream(file);
                // PNG is lossless, so the quality value 100 has no effect; a false return gives no
                // toast at all.
                if (bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)) {
                    ToastUtils.show("保存成功");
                }
            } else {
                ToastUtils.show("保存失败");
            }
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            ToastUtils.show("保存失败");
        } finally {
            // The stream is closed in finally so it is released on both paths; a failure while
            // closing is only logged.
            if (fos != null) {
                try {
                    fos.close();

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void showImage(int resid) {
        ivImg.setImageResource(resid);
    }
}
