package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One colour choice ("#RRGGBB") and its selection flag, changed in place by the adapter's users.
 */
public class MyColorBean {
    /**
     * Passed to Color.parseColor as is, so it must be a valid colour string.
     */
    @Keep
    private String color;
    public boolean selected;

    public MyColorBean(String color, boolean selected) {
        this.color = color;
        this.selected = selected;
    }

    public String getColor() {
        return color;
    }
}
