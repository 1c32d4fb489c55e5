package videoedit;

/**
 * Hears a video edit: progress in percent, then the output path or a failure message. Called on the main thread.
 */
public interface VideoEditListener {
    /**
     * The percent is the editor's fraction times 100, truncated.
     */
    void onProgress(int percent);

    void onSuccess(String outPath);

    void onFail(String msg);
}
