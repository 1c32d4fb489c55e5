// Stand-in for EpMedia (VideoHandle): a picture drawn over a video.
package VideoHandle;

public class EpDraw {
    final String picPath;
    final int x, y;
    final float width, height;
    final boolean animation;
    float rotate;

    public EpDraw(String picPath, int x, int y, float width, float height, boolean isAnimation) {
        this.picPath = picPath;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.animation = isAnimation;
    }

    // degrees, clockwise
    public void setRotate(float rotate) {
        this.rotate = rotate;
    }
}
