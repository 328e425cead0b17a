/*
 * Passes any source Glide accepts, such as a URL or resource id, to Glide tied to the given
 * Context and loads it into the ImageView.
 */
package com.talbenor.deal.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 图片加载 (Glide): 网址或图片资源 id
 */
public class ImageLoader {

    public static void load(Context context, Object image, ImageView imageView) {
        Glide.with(context).load(image).into(imageView);
    }
}
