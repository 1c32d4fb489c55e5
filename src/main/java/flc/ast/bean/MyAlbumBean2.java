package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One album folder. name, size and time are display texts given by the caller (empty when not
 * needed); isPublic is false for folders of the private space.
 */
public class MyAlbumBean2 {
    /**
     * path is fixed once built; the display texts are public and may be changed in place.
     */
    @Keep
    private String path;
    public String name;
    public String size;
    public String time;
    public boolean isPublic;

    public MyAlbumBean2(String path, String name, String size, String time, boolean isPublic) {
        this.path = path;
        this.name = name;
        this.size = size;
        this.time = time;
        this.isPublic = isPublic;
    }

    public String getPath() {
        return path;
    }
}
