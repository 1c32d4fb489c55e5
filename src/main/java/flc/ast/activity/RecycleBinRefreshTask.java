/*
 * Runnable for RecycleBinActivity that calls dismissDialog, then cancelEdit, then getData; unlike
 * HomeCollRefreshTask, cancelEdit runs before the data call.
 */
package flc.ast.activity;

public class RecycleBinRefreshTask implements Runnable {
    public final RecycleBinActivity activity;

    public RecycleBinRefreshTask(RecycleBinActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        activity.cancelEdit();
        activity.getData();
    }
}
