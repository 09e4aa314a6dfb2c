/* Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart, not served here): the area of the view that the values are drawn in. */
package com.github.mikephil.charting.utils;

public class ViewPortHandler {
    private final float[] content = new float[4];

    void setContent(float left, float top, float right, float bottom) {
        content[0] = left;
        content[1] = top;
        content[2] = right;
        content[3] = bottom;
    }

    public float contentLeft() {
        return content[0];
    }

    public float contentTop() {
        return content[1];
    }

    public float contentRight() {
        return content[2];
    }

    public float contentBottom() {
        return content[3];
    }

    public float contentWidth() {
        return content[2] - content[0];
    }

    public float contentHeight() {
        return content[3] - content[1];
    }

    /** Sets the content area to the view's size less the offset on each side. */
    public void setChartDimens(float width, float height, float offset) {
        setContent(offset, offset, Math.max(offset, width - offset), Math.max(offset, height - offset));
    }
}
