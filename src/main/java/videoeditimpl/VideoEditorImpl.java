/*
 * Maps each VideoEditor call onto one EpEditor run. Cut and crop apply their edit to a single
 * EpVideo and go through exec, while merge wraps every path and calls EpEditor.merge. Each run
 * gets a freshly generated .mp4 path under /myTemp, which a MainThreadEditorListener reports on
 * success.
 */
package videoeditimpl;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import VideoHandle.EpEditor;
import VideoHandle.EpVideo;
import stark.common.basic.utils.FileUtil;
import videoedit.VideoEditor;
import videoedit.VideoEditListener;

/**
 * Runs the edits on EpEditor into new files under /myTemp; results reach the listener on the main thread.
 */
public class VideoEditorImpl implements VideoEditor {
    /**
     * Left package-private so MainThreadEditorListener can post its callbacks here; it is bound to
     * the main looper.
     */
    final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    public void cutVideo(String path, long startMs, long endMs, VideoEditListener listener) {
        EpVideo video = new EpVideo(path);
        // clip takes a start and a length in seconds, so startMs 1500 and endMs 4000 give
        // clip(1.5, 2.5).
        video.clip(startMs / 1000f, (endMs - startMs) / 1000f);
        exec(video, listener, "cut failed");
    }

    @Override
    public void mergeVideos(List<String> paths, VideoEditListener listener) {
        List<EpVideo> videos = new ArrayList<>();
        for (String path : paths) {
            videos.add(new EpVideo(path));
        }
        String out = FileUtil.generateFilePath("/myTemp", ".mp4");
        EpEditor.merge(videos, new EpEditor.OutputOption(out), new MainThreadEditorListener(this, listener, out, "merge failed"));
    }

    @Override
    public void cropVideo(String path, int cropW, int cropH, int x, int y, VideoEditListener listener) {
        EpVideo video = new EpVideo(path);
        video.crop(cropW, cropH, x, y);
        exec(video, listener, "crop failed");
    }

    private void exec(EpVideo video, VideoEditListener listener, String failMsg) {
        String out = FileUtil.generateFilePath("/myTemp", ".mp4");
        EpEditor.exec(video, new EpEditor.OutputOption(out), new MainThreadEditorListener(this, listener, out, failMsg));
    }
}
