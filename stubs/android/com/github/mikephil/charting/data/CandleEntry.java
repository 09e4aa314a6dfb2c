/* Stand-in for MPAndroidChart v3 (com.github.PhilJay:MPAndroidChart, not served here): an entry with a high and a low. */
package com.github.mikephil.charting.data;

public class CandleEntry extends Entry {
    private final float high;
    private final float low;

    public CandleEntry(float x, float high, float low) {
        super(x, (high + low) / 2f);
        this.high = high;
        this.low = low;
    }

    public float getHigh() {
        return high;
    }

    public float getLow() {
        return low;
    }
}
