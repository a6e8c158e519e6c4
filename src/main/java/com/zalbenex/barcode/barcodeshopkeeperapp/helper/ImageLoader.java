/*
 * Fetches the image at a non-empty URL into an ImageView through the Volley ImageLoader from
 * NaukriVolley.getInstance.
 */
package com.zalbenex.barcode.barcodeshopkeeperapp.helper;

import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import com.syderix.volley.NaukriVolley;

public class ImageLoader {
    public static final void loadProfileImage(ImageView view, String imageUrl){
        if(!TextUtils.isEmpty(imageUrl)){
            Log.e("Image Url", imageUrl);
            com.android.volley.toolbox.ImageLoader imageLoader = NaukriVolley.getInstance(view.getContext()).getImageLoader();
            // Ids of 0 set no placeholder and no error image, so the view keeps its current image
            // until loading succeeds.
            imageLoader.get(imageUrl, com.android.volley.toolbox.ImageLoader.getImageListener(view, 0,0));
        }
    }
}
