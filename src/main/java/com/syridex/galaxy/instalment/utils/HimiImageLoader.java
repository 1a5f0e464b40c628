/*
 * Loads images into Fresco SimpleDraweeViews from a resource id, a URL string with an optional
 * prefix, or a Uri. The first three forms all end in loadUriImage, which attaches a controller
 * whose listener resizes the view to the image's aspect ratio once the final image arrives.
 * loadImageWithListener instead forwards each controller callback to the caller's
 * ImageLoadListener and leaves the view size alone.
 */
package com.syridex.galaxy.instalment.utils;

import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.ViewGroup;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.google.devtools.build.android.desugar.runtime.ThrowableExtension;

public class HimiImageLoader {

    public static void loadResourceImage(int resId, SimpleDraweeView targetView) {
        Uri uri = Uri.parse("res:///" + resId);

        loadUriImage(uri, targetView);
    }

    public static void loadImage(String urlString, SimpleDraweeView targetView) {

        // An empty prefix means the string is parsed as a full URI.
        loadPrefixedImage("", urlString, targetView);
    }

    public static void loadPrefixedImage(String prefix, String urlString, SimpleDraweeView targetView) {

        Uri uri = Uri.parse(prefix + urlString);

        loadUriImage(uri, targetView);
    }

    public static void loadUriImage(Uri imageUri, final SimpleDraweeView targetView) {

        // The view's own LayoutParams object is captured now and edited when the image arrives, so
        // the view must already have layout params when this is called.
        final ViewGroup.LayoutParams lp = targetView.getLayoutParams();
        BaseControllerListener<ImageInfo> listener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                // Without information on the final image there is nothing to measure, and the size
                // is left unchanged.
                if (imageInfo == null) {
                    return;
                }

                int width = imageInfo.getWidth(),
                        height = imageInfo.getHeight();

                // 宽或高为 WRAP_CONTENT 时按图片比例计算
                // (from the other side only when that is a size, not MATCH_PARENT)
                if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT && lp.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    // When both sides wrap, the view takes the image's pixel size.
                    lp.width = width;
                    lp.height = height;
                } else if (lp.width == ViewGroup.LayoutParams.WRAP_CONTENT && lp.height > 0) {
                    // The width is computed from the fixed height while keeping the ratio; a
                    // 400x200 image in a view 100 high gives 400*100/200 = 200. The float division
                    // avoids rounding until the cast truncates.
                    lp.width = (int)((float)(width * lp.height) / height);
                } else if (lp.height == ViewGroup.LayoutParams.WRAP_CONTENT && lp.width > 0) {
                    // The height is computed from the fixed width; the same 400x200 image in a
                    // view 300 wide gets 300*200/400 = 150.
                    lp.height = (int)((float)lp.width * height / width);
                }

                // Setting the params requests a new layout; when no case above matched, the params
                // go back unchanged.
                targetView.setLayoutParams(lp);

            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                // Progressive images are only logged, and the size is set from the final image
                // alone.
                Log.d("TAG", "Intermediate image received");
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                // Failures are only logged, and the view's size stays as it was.
                ThrowableExtension.printStackTrace(throwable);
            }

        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(listener)
                .setUri(imageUri)
                .build();
        targetView.setController(controller);
    }

    /**
     * listener must be non-null, since every callback, including failure, is passed to it
     * unchanged.
     */
    public static void loadImageWithListener(Uri imageUri, final SimpleDraweeView targetView, final ImageLoadListener listener) {

        BaseControllerListener<ImageInfo> controllerListener = new BaseControllerListener<ImageInfo>() {

            @Override
            public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable) {
                listener.onFinalImageSet(id, imageInfo, animatable);
            }

            @Override
            public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                listener.onIntermediateImageSet(id, imageInfo);
            }

            @Override
            public void onFailure(String id, Throwable throwable) {
                listener.onFailure(id, throwable);
            }

        };
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setControllerListener(controllerListener)
                .setUri(imageUri)
                .build();
        targetView.setController(controller);
    }

    /**
     * This has the same three callbacks as Fresco's controller listener, and each is called with
     * the arguments Fresco passes.
     */
    public interface ImageLoadListener {

        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable animatable);

        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo);

        public void onFailure(String id, Throwable throwable);

    }

}
