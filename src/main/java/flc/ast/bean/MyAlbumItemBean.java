/*
 * Holds one media entry: a file path, a separate uri string, and a selected flag that adapters
 * read on bind.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

public class MyAlbumItemBean {
    @Keep
    private String path;
    public String uri;
    public boolean selected;

    public MyAlbumItemBean(String path, String uri, boolean selected) {
        this.path = path;
        this.uri = uri;
        this.selected = selected;
    }

    public String getPath() {
        return path;
    }
}
