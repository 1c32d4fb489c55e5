package util;

import com.blankj.utilcode.util.FileUtils;

import java.io.File;
import java.util.List;

/**
 * File operations on paths; the work is done by utilcodex FileUtils.
 */
public class FileHelper {

    public static String getFileName(String path) {
        return FileUtils.getFileName(path);
    }

    public static String getExtension(String path) {
        return FileUtils.getFileExtension(path);
    }

    // Children of a folder in the order the file system gives; empty when it is missing.
    public static List<File> listFiles(String dir) {
        return FileUtils.listFilesInDir(dir);
    }

    // Deletes a file, or a folder with everything in it.
    public static boolean deleteFile(String path) {
        return FileUtils.delete(path);
    }

    public static boolean copyFile(String src, String dst) {
        // The result is false when the copy failed, so callers check it.
        return FileUtils.copy(src, dst);
    }

    // Copies and then removes the source.
    public static boolean move(String src, String dst) {
        return FileUtils.move(src, dst);
    }

    public static boolean rename(String path, String newName) {
        // newName is a file name, not a path, so the file stays in its folder.
        return FileUtils.rename(path, newName);
    }

    // Size as text, e.g. "1.5MB"; folders count everything inside.
    public static String getSize(File file) {
        // The size is text for display only and can't be compared as a number.
        return FileUtils.getSize(file);
    }

    public static boolean isExist(String path) {
        return FileUtils.isFileExists(path);
    }

    public static File toFile(String path) {
        return FileUtils.getFileByPath(path);
    }
}
