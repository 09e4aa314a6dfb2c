/*
 * Callback that receives a loaded drawable and an image's ratio and height.
 */
package com.brinerio.cricdost;

import android.graphics.drawable.Drawable;

public interface LoadListener {

    void imageLoaded(Drawable drawable);
    void setImageSize(int ratio, int height);
}
