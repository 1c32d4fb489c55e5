/*
 * Closes the LookPictureActivity's dialog before finishing that activity, so the dialog is gone
 * first.
 */
package flc.ast.activity;

public class LookPictureFinishTask implements Runnable {
    public final LookPictureActivity activity;

    public LookPictureFinishTask(LookPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        this.activity.finish();
    }
}
