// Stand-in for the stark SDK's VisionImgBean: a vision api result holding a picture.
package stark.common.apis.base;

import android.graphics.Bitmap;

public class VisionImgBean extends VisionBaseBean {

    private final Bitmap myBitmap;

    public VisionImgBean(Bitmap myBitmap) {
        this.myBitmap = myBitmap;
    }

    public Bitmap getMyBitmap() {
        return myBitmap;
    }
}
