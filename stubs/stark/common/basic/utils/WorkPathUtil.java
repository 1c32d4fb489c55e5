// Stand-in for the stark SDK's WorkPathUtil: a new output path for a video made from another one.
package stark.common.basic.utils;

import com.blankj.utilcode.util.FileUtils;

public class WorkPathUtil {

    // Same extension as the source (mp4 if it has none), in the work folder under the storage root.
    public static String generateVideoFilePath(String srcPath) {
        String ext = FileUtils.getFileExtension(srcPath);
        return FileUtil.generateFilePath("/work", "." + (ext.isEmpty() ? "mp4" : ext));
    }
}
