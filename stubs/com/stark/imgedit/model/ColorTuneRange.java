// Stand-in for com.stark.imgedit's ColorTuneRange: the value range of each colour adjustment
// (brightness and saturation are factors with 1 = unchanged, contrast is an offset with 0 = unchanged).
package com.stark.imgedit.model;

public class ColorTuneRange {

    public static final ColorTuneRange BRIGHTNESS = new ColorTuneRange(0F, 2F);
    public static final ColorTuneRange SATURATION = new ColorTuneRange(0F, 2F);
    public static final ColorTuneRange CONTRAST = new ColorTuneRange(-1F, 1F);

    private final float min;
    private final float max;

    private ColorTuneRange(float min, float max) {
        this.min = min;
        this.max = max;
    }

    public float getMin() {
        return min;
    }

    public float getRange() {
        return max - min;
    }
}
