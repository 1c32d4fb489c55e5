/*
 * Closes the RecycleBinActivity's dialog, calls cancelEdit, then reloads its data. Edit mode ends
 * before getData runs.
 */
package flc.ast.activity;

public class RecycleBinRefresh implements Runnable {
    public final RecycleBinActivity activity;

    public RecycleBinRefresh(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        this.activity.cancelEdit();
        this.activity.getData();
    }
}
