// Stand-in for com.youth.banner.loader.ImageLoader of Banner 1.x (served by no registry): the app
// extends it to fill each page's ImageView from that page's entry of setImages.
package com.youth.banner.loader;

import android.content.Context;
import android.widget.ImageView;

public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);
}
