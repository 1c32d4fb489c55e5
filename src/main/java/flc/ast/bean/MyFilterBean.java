package flc.ast.bean;

import androidx.annotation.Keep;

/**
 * One filter choice: a name, a label, and a selection flag that can be changed in place.
 */
public class MyFilterBean {
    @Keep
    private String name;
    public String label;
    public boolean selected;

    /**
     * Every field is stored exactly as passed, with no checks.
     */
    public MyFilterBean(String name, String label, boolean selected) {
        this.name = name;
        this.label = label;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
