// Stand-in for the stark SDK's ApiManager: the online vision service isn't here, so facePretty smooths
// (3x3 box blur) and brightens the picture locally.
package stark.common.apis;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.core.ObservableEmitter;
import stark.common.apis.base.ResultHandler;
import stark.common.apis.base.VisionBaseBean;
import stark.common.apis.base.VisionImgBean;
import stark.common.basic.utils.RxUtil;

/**
 * facePretty decodes the Uri in RxUtil's doBackground, doubling the sample size until the long
 * side is at most 2048 (a 5000-pixel side decodes at inSampleSize 4, 1250 pixels), then blurs with
 * a horizontal and a vertical three-pixel pass that keep alpha, and returns a new ARGB_8888
 * bitmap.
 */
public class ApiManager {

    private static final VisionAiApi VISION = new VisionAiApi();

    public static VisionAiApi visionAiApi() {
        return VISION;
    }

    public static class VisionAiApi {

        // Hands back a one-element list on the main thread, or null if the picture can't be read.
        public void facePretty(Activity activity, Uri uri, ResultHandler<List<VisionBaseBean>> handler) {
            RxUtil.create(new RxUtil.Callback<List<VisionBaseBean>>() {
                @Override
                public void doBackground(ObservableEmitter<List<VisionBaseBean>> emitter) {
                    List<VisionBaseBean> list = new ArrayList<>();
                    Bitmap src = decode(activity, uri);
                    if (src != null) list.add(new VisionImgBean(pretty(src)));
                    emitter.onNext(list);
                }

                @Override
                public void accept(List<VisionBaseBean> list) {
                    handler.onResult(list.isEmpty() ? null : list);
                }
            });
        }

        // Decoded at most 2048 px on the long side.
        private static Bitmap decode(Activity activity, Uri uri) {
            BitmapFactory.Options opts = new BitmapFactory.Options();
            try {
                opts.inJustDecodeBounds = true;
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    BitmapFactory.decodeStream(in, null, opts);
                }
                opts.inSampleSize = 1;
                while (Math.max(opts.outWidth, opts.outHeight) / opts.inSampleSize > 2048) opts.inSampleSize *= 2;
                opts.inJustDecodeBounds = false;
                try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                    return BitmapFactory.decodeStream(in, null, opts);
                }
            } catch (Exception e) {
                return null;
            }
        }

        private static Bitmap pretty(Bitmap src) {
            int w = src.getWidth(), h = src.getHeight();
            int[] pixels = new int[w * h], tmp = new int[w * h];
            src.getPixels(pixels, 0, w, 0, 0, w, h);
            boxPass(pixels, tmp, w, h, 1, 0);
            boxPass(tmp, pixels, w, h, 0, 1);
            // Lift each channel an eighth of the way towards white.
            for (int i = 0; i < pixels.length; i++) {
                int c = pixels[i], r = (c >> 16) & 0xff, g = (c >> 8) & 0xff, b = c & 0xff;
                pixels[i] = (c & 0xff000000) | ((r + (255 - r) / 8) << 16) | ((g + (255 - g) / 8) << 8) | (b + (255 - b) / 8);
            }
            return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        }

        // One direction of the 3x3 box blur (dx,dy = 1,0 or 0,1), edges clamped.
        private static void boxPass(int[] src, int[] dst, int w, int h, int dx, int dy) {
            for (int y = 0; y < h; y++) {
                for (int x = 0; x < w; x++) {
                    int r = 0, g = 0, b = 0;
                    for (int d = -1; d <= 1; d++) {
                        int xx = Math.min(w - 1, Math.max(0, x + d * dx));
                        int yy = Math.min(h - 1, Math.max(0, y + d * dy));
                        int c = src[yy * w + xx];
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                    }
                    dst[y * w + x] = (src[y * w + x] & 0xff000000) | ((r / 3) << 16) | ((g / 3) << 8) | (b / 3);
                }
            }
        }
    }
}
