package videoedit;

import java.util.List;

/**
 * The shared video editor (see videoholder.VideoEditorHolder); each edit writes a new video.
 */
public interface VideoEditor {
    /**
     * The output keeps endMs - startMs of the source, starting at startMs.
     */
    void cutVideo(String path, long startMs, long endMs, VideoEditListener listener);

    void mergeVideos(List<String> paths, VideoEditListener listener);

    /**
     * A cropW by cropH rectangle with its top-left corner at (x, y).
     */
    void cropVideo(String path, int cropW, int cropH, int x, int y, VideoEditListener listener);
}
