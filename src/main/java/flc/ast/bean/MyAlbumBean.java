/*
 * Groups media items under one date string with a shared selection flag. The list passed in is
 * stored as is, not copied.
 */
package flc.ast.bean;

import androidx.annotation.Keep;

import java.util.List;

public class MyAlbumBean {
    @Keep
    private String date;
    public List<MyAlbumItemBean> items;
    public boolean selected;

    public MyAlbumBean(String date, List<MyAlbumItemBean> items, boolean selected) {
        this.date = date;
        this.items = items;
        this.selected = selected;
    }

    public String getDate() {
        return date;
    }
}
