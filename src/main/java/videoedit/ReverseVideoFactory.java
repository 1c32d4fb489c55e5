package videoedit;

import java.util.List;

/**
 * The shared video editor (see videoholder.ReverseVideoHolder); each edit writes a new video.
 */
public interface ReverseVideoFactory {
    void cutVideo(String path, long startMs, long endMs, ReverseVideoListener listener);

    void mergeVideos(List<String> paths, ReverseVideoListener listener);

    void cropVideo(String path, int cropW, int cropH, int x, int y, ReverseVideoListener listener);
}
