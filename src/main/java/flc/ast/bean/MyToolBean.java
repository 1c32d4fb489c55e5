package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One editing tool: name, icon, whether it works on videos, and its kind number.
 */
public class MyToolBean {
    @Keep
    private String name;
    public int img;
    /**
     * Set once at construction; true for tools whose input is a video.
     */
    public boolean isVideo;
    public int kind;

    public MyToolBean(String name, int img, boolean isVideo, int kind) {
        this.name = name;
        this.img = img;
        this.isVideo = isVideo;
        this.kind = kind;
    }

    public String getName() {
        return name;
    }
}
