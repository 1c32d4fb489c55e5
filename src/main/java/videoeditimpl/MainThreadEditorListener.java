/*
 * Forwards EpEditor's callbacks to a VideoEditListener, each one posted through the handler of the
 * VideoEditorImpl that built it, so the listener always runs on the main thread; success reports
 * the output path fixed before the run.
 */
package videoeditimpl;

import VideoHandle.OnEditorListener;
import videoedit.VideoEditListener;

/**
 * Passes an EpEditor run on to a VideoEditListener, on the main thread through the editor's handler.
 */
public class MainThreadEditorListener implements OnEditorListener {
    private final VideoEditorImpl editor;
    private final VideoEditListener listener;
    private final String outputPath;
    private final String failMsg;

    // failMsg may be null
    public MainThreadEditorListener(VideoEditorImpl editor, VideoEditListener listener, String outputPath, String failMsg) {
        this.editor = editor;
        this.listener = listener;
        this.outputPath = outputPath;
        this.failMsg = failMsg;
    }

    @Override
    public void onSuccess() {
        editor.handler.post(() -> listener.onSuccess(outputPath));
    }

    @Override
    public void onFailure() {
        editor.handler.post(() -> listener.onFail(failMsg != null ? failMsg : "edit failed"));
    }

    @Override
    public void onProgress(float progress) {
        // A progress of 0.456 gives (int) 45.6 = 45, since the cast truncates.
        editor.handler.post(() -> listener.onProgress((int) (progress * 100)));
    }
}
