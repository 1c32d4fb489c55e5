package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One filter choice: a name, an overlay colour, and a selection flag that can be changed in place.
 */
public class MyFilterBean {
    @Keep
    private String name;
    public String color;
    public boolean selected;

    /**
     * Every field is stored exactly as passed, with no checks.
     */
    public MyFilterBean(String name, String color, boolean selected) {
        this.name = name;
        this.color = color;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
