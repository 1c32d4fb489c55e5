package util;

import com.blankj.utilcode.util.PathUtils;

/**
 * Root folder of the app's albums (myPublic, myPrivacy, myColl, myRecycle live under it).
 */
public class StorageHelper {

    public static String getRootPath() {
        // This is the app's internal files folder, which the device gallery does not list.
        return PathUtils.getInternalAppFilesPath();
    }
}
