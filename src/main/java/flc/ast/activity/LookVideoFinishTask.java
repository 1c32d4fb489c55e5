/*
 * Closes the LookVideoActivity's dialog before finishing that activity, so the dialog is gone
 * first.
 */
package flc.ast.activity;

public class LookVideoFinishTask implements Runnable {
    public final LookVideoActivity activity;

    public LookVideoFinishTask(LookVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        this.activity.finish();
    }
}
