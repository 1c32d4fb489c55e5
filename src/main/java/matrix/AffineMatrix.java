package matrix;

/**
 * Holds the 9 values of an image matrix (as Matrix.getValues gives them). invert() gives the
 * inverse, which maps view coordinates back to bitmap pixels.
 */
public class AffineMatrix {

    private final float[] values;

    public AffineMatrix(float[] values) {
        this.values = values;
    }

    public float[] getValues() {
        return values;
    }

    // Inverse of the affine matrix [a b c; d e f; 0 0 1].
    public AffineMatrix invert() {
        // Worked example: scale 2 and move by (10, 20) is [2 0 10; 0 2 20], so det is 4 and the
        // inverse is [0.5 0 -5; 0 0.5 -10].
        float a = values[0], b = values[1], c = values[2];
        float d = values[3], e = values[4], f = values[5];
        float det = a * e - b * d;
        return new AffineMatrix(new float[]{
                e / det, -b / det, (b * f - c * e) / det,
                -d / det, a / det, (c * d - a * f) / det,
                0, 0, 1});
    }
}
