// Stand-in for EpMedia (VideoHandle): the listener an edit reports to.
package VideoHandle;

public interface OnEditorListener {
    void onSuccess();

    void onFailure();

    // progress from 0 to 1
    void onProgress(float progress);
}
