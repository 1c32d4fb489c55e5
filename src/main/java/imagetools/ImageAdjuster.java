package imagetools;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;

/**
 * Brightness, saturation and contrast through one colour matrix.
 */
public class ImageAdjuster {

    /**
     * brightness and saturation are factors (1 = unchanged), contrast an offset (0 = unchanged,
     * -1 flat grey). Returns a new bitmap; src is left as it is.
     */
    public static Bitmap adjust(Bitmap src, float brightness, float saturation, float contrast) {
        ColorMatrix matrix = new ColorMatrix();
        matrix.setSaturation(saturation);
        ColorMatrix bright = new ColorMatrix();
        bright.setScale(brightness, brightness, brightness, 1);
        // postConcat applies after, so the order is saturation, then brightness, then contrast.
        matrix.postConcat(bright);
        // Stretches the colours around the middle grey 128
        float k = contrast + 1;
        // Example: contrast 0.5 gives k 1.5 and t -64, so 128 stays 128 and 200 becomes 236.
        // Contrast -1 gives k 0, so every channel is 128.
        float t = 128 * (1 - k);
        matrix.postConcat(new ColorMatrix(new float[]{
                k, 0, 0, 0, t,
                0, k, 0, 0, t,
                0, 0, k, 0, t,
                0, 0, 0, 1, 0}));
        Bitmap ret = Bitmap.createBitmap(src.getWidth(), src.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        paint.setColorFilter(new ColorMatrixColorFilter(matrix));
        new Canvas(ret).drawBitmap(src, 0, 0, paint);
        return ret;
    }
}
