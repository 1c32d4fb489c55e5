// Stand-in for com.stark.imgedit's (native) PhotoProcessing: per-pixel colour filters applied in place.
package com.stark.imgedit.fliter;

import android.graphics.Bitmap;

/**
 * filterPhoto copies every pixel into an int array, recomputes red, green and blue for the chosen
 * index while keeping alpha, clamps each channel to 0 to 255, and writes the array back; an index
 * above 11 only clamps, leaving colours as they were.
 */
public class PhotoProcessing {

    /**
     * Filters a mutable bitmap in place and returns it. Index 0 leaves it unchanged; 1 Gray, 2 Sepia,
     * 3 Invert, 4 Warm, 5 Cool, 6 Bright, 7 Dark, 8 Red, 9 Green, 10 Blue, 11 Vintage.
     */
    public static Bitmap filterPhoto(Bitmap bitmap, int index) {
        if (index == 0) return bitmap;
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] px = new int[w * h];
        bitmap.getPixels(px, 0, w, 0, 0, w, h);
        for (int i = 0; i < px.length; i++) {
            int c = px[i];
            int r = (c >> 16) & 0xFF, g = (c >> 8) & 0xFF, b = c & 0xFF;
            float nr = r, ng = g, nb = b;
            switch (index) {
                case 1:
                    nr = ng = nb = 0.299F * r + 0.587F * g + 0.114F * b;
                    break;
                case 2:
                case 11:
                    nr = 0.393F * r + 0.769F * g + 0.189F * b;
                    ng = 0.349F * r + 0.686F * g + 0.168F * b;
                    nb = 0.272F * r + 0.534F * g + 0.131F * b;
                    if (index == 11) {
                        // Vintage: half sepia, faded towards a warm grey.
                        nr = (nr + r) / 2 * 0.8F + 40;
                        ng = (ng + g) / 2 * 0.8F + 30;
                        nb = (nb + b) / 2 * 0.8F + 20;
                    }
                    break;
                case 3:
                    nr = 255 - r;
                    ng = 255 - g;
                    nb = 255 - b;
                    break;
                case 4:
                    nr = r + 30;
                    nb = b - 30;
                    break;
                case 5:
                    nr = r - 30;
                    nb = b + 30;
                    break;
                case 6:
                    nr = r + 40;
                    ng = g + 40;
                    nb = b + 40;
                    break;
                case 7:
                    nr = r * 0.6F;
                    ng = g * 0.6F;
                    nb = b * 0.6F;
                    break;
                case 8:
                    nr = r + 60;
                    break;
                case 9:
                    ng = g + 60;
                    break;
                case 10:
                    nb = b + 60;
                    break;
            }
            px[i] = (c & 0xFF000000) | (clamp(nr) << 16) | (clamp(ng) << 8) | clamp(nb);
        }
        bitmap.setPixels(px, 0, w, 0, 0, w, h);
        return bitmap;
    }

    private static int clamp(float v) {
        return v < 0 ? 0 : v > 255 ? 255 : (int) v;
    }
}
