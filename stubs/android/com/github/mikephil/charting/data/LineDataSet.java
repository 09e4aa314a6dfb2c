/* Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart, not served here): a line's entries and how it is drawn. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.List;

/**
 * setLineWidth here stores the width unchanged, where MPAndroidChart clamps it and converts it
 * from dp to pixels.
 */
public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private float lineWidth = 1f;
    private boolean drawCircles = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> values, String label) {
        super(values, label);
    }

    @Override
    public float getLineWidth() {
        return lineWidth;
    }

    public void setLineWidth(float width) {
        this.lineWidth = width;
    }

    public boolean isDrawCirclesEnabled() {
        return drawCircles;
    }

    public void setDrawCircles(boolean enabled) {
        this.drawCircles = enabled;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }
}
