// Stand-in for the stark SDK's FileUtil: new unique file paths under the app's storage root.
package stark.common.basic.utils;

import com.blankj.utilcode.util.PathUtils;

import java.io.File;

public class FileUtil {

    private static int sSeq;

    // A path in <root><folder> (folder created) named by time and a counter, with ext (".png") appended.
    public static synchronized String generateFilePath(String folder, String ext) {
        File dir = new File(PathUtils.getInternalAppFilesPath() + folder);
        dir.mkdirs();
        File file;
        do {
            file = new File(dir, System.currentTimeMillis() + "_" + (sSeq++) + ext);
        } while (file.exists());
        return file.getPath();
    }
}
