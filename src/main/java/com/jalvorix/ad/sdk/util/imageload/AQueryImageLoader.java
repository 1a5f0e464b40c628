/*
 * Shows remote images in views through AQuery, adding an "http:" prefix to URLs without a scheme,
 * and hands bitmap loads with callbacks to CustomImgLoader.
 */
package com.jalvorix.ad.sdk.util.imageload;

import android.content.Context;
import android.util.Log;
import android.widget.ImageView;

import com.androidquery.AQuery;

public class AQueryImageLoader implements IImageLoader {
    private Context context;
    private AQuery query;

    public AQueryImageLoader(Context context) {
        this.context = context;
        this.query = new AQuery(context);
    }

    @Override
    public void showImage(String imgUrl, ImageView imageView) {
        if (imgUrl == null) {
            return;
        }

        if (!imgUrl.startsWith("http:") && !imgUrl.startsWith("https:")
                && !imgUrl.startsWith("ftp:") && !imgUrl.startsWith("ftps:")) {
            imgUrl = "http:" + imgUrl;
        }

        Log.d("ImageLoader", "#load(), imgUrl=" + imgUrl);
        query.id(imageView).image(imgUrl);
    }

    @Override
    public void loadImage(String url, ImageLoadListener imageLoadListener) {
        Log.d("ImageLoader", "#loadImage(), url=(" + url + ")");
        // CustomImgLoader.load throws unless it is called on the main thread, so this method has
        // the same requirement.
        CustomImgLoader.load(context, url, imageLoadListener);
    }
}
