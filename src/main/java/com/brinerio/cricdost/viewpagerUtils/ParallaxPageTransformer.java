package com.brinerio.cricdost.viewpagerUtils;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

public class ParallaxPageTransformer implements ViewPager2.PageTransformer {

    @Override
    public void transformPage(@NonNull View view, float position) {
        int pageWidth = view.getWidth();

        // Position 0 is the centred page and ±1 a full page away. Only pages beyond that get alpha
        // reset to 1. Pages in [-1,1] are left as they are.
        if (position < -1) { // [-Infinity,-1)
            // This page is way off-screen to the left.
            view.setAlpha(1f);
        } else if (position <= 1) { // [-1,1]
        } else { // (1,+Infinity]
            // This page is way off-screen to the right.
            view.setAlpha(1f);
        }
    }
}
