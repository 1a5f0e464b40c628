package com.jalvorix.ad.sdk.util.imageload;

import android.graphics.Bitmap;
import android.widget.ImageView;

/**
 * Image loading used by the ad SDK: show a URL in a view, or fetch it as a bitmap.
 */
public interface IImageLoader {

    void showImage(String imgUrl, ImageView imageView);

    void loadImage(String url, ImageLoadListener imageLoadListener);

    interface ImageLoadListener {
        void onImageLoaded(String url, Bitmap bitmap);

        void onImageLoadFailed();
    }
}
