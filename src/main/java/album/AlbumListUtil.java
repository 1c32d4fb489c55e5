package album;

import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.TimeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.bean.MyAlbumItemBean;

/**
 * Album lists: date groups, selection snapshots and the helpers of the album folder cards.
 */
public class AlbumListUtil {

    /**
     * Snapshot of a selection: the items still selected, each once (picking a whole group can add
     * an item a second time, and deselecting it removes only one of them).
     */
    public static List<MyAlbumItemBean> selectedItems(List<MyAlbumItemBean> list) {
        List<MyAlbumItemBean> ret = new ArrayList<>();
        // A repeated entry counts once, at its first position, so the snapshot keeps list order
        // and reports each item once.
        for (MyAlbumItemBean item : new LinkedHashSet<>(list)) {
            if (item.selected) ret.add(item);
        }
        return ret;
    }

    // Date groups of the files of a folder; the items have no content Uri, so their uri is empty.
    public static List<MyAlbumBean> toAlbumList(List<File> files) {
        List<MyAlbumItemBean> items = new ArrayList<>();
        for (File file : files) {
            items.add(new MyAlbumItemBean(file.getPath(), "", false));
        }
        return toAlbumBeans(items);
    }

    // Date groups (yyyy-MM-dd of the file's last change) of scanned or listed items, newest first.
    public static List<MyAlbumBean> toAlbumBeans(List<MyAlbumItemBean> items) {
        List<MyAlbumItemBean> sorted = new ArrayList<>(items);
        // Sorts a copy, so the caller's list keeps its order. A missing file has lastModified 0,
        // so it sorts last and lands in the group of the epoch date.
        Collections.sort(sorted, (a, b) -> Long.compare(new File(b.getPath()).lastModified(), new File(a.getPath()).lastModified()));
        // Insertion order is kept and items arrive newest first, so groups come out newest first
        // and so do the items inside each group.
        Map<String, List<MyAlbumItemBean>> groups = new LinkedHashMap<>();
        for (MyAlbumItemBean item : sorted) {
            // Grouping is by calendar day, not by a 24-hour window: 23:59 and 00:01 of the next
            // day land in two groups.
            String date = TimeUtils.millis2String(new File(item.getPath()).lastModified(), "yyyy-MM-dd");
            if (!groups.containsKey(date)) groups.put(date, new ArrayList<>());
            groups.get(date).add(item);
        }
        List<MyAlbumBean> ret = new ArrayList<>();
        for (Map.Entry<String, List<MyAlbumItemBean>> entry : groups.entrySet()) {
            ret.add(new MyAlbumBean(entry.getKey(), entry.getValue(), false));
        }
        return ret;
    }

    public static String getAlbumName(File folder) {
        return folder.getName();
    }

    public static String getAlbumTime(File folder) {
        // Fixed-width pattern: as text, a later time compares greater, which the newest-first sort
        // in sortAlbums relies on.
        return TimeUtils.millis2String(folder.lastModified(), "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Sorts album cards in place: 0 newest first, 1 largest first, 2 by name.
     */
    public static void sortAlbums(List<MyAlbumBean2> list, int sort) {
        // Any value other than 0 or 1 sorts by name. Name order is case-sensitive, so "Zoo" comes
        // before "apple".
        if (sort == 0) {
            Collections.sort(list, (a, b) -> b.time.compareTo(a.time));
        } else if (sort == 1) {
            Collections.sort(list, (a, b) -> Long.compare(FileUtils.getLength(b.getPath()), FileUtils.getLength(a.getPath())));
        } else {
            Collections.sort(list, (a, b) -> a.name.compareTo(b.name));
        }
    }
}
