package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One crop choice: name, icons for the selected and normal state, width/height ratio (-1 = free).
 */
public class MyCropBean {
    @Keep
    private String name;
    public int selectedImg;
    public int normalImg;
    /**
     * -1 means free; otherwise width divided by height, e.g. 16:9 gives about 1.78.
     */
    public float ratio;
    public boolean selected;

    public MyCropBean(String name, int selectedImg, int normalImg, float ratio, boolean selected) {
        this.name = name;
        this.selectedImg = selectedImg;
        this.normalImg = normalImg;
        this.ratio = ratio;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
