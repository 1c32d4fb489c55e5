package flc.ast.activity;

/**
 * Runs when the picture viewer's task ends; dismisses the dialog before finishing the activity.
 */
public class LookPictureFinishTask implements Runnable {
    public final LookPictureActivity holder;

    public LookPictureFinishTask(LookPictureActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        this.holder.finish();
    }
}
