package flc.ast.activity;

/**
 * Runs when the picture viewer's task ends; dismisses the dialog before finishing the activity.
 */
public class LookPictureFinishTask implements Runnable {
    public final LookPictureActivity$FinishTask$Callback holder;

    public LookPictureFinishTask(LookPictureActivity$FinishTask$Callback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.parent.activity.dismissDialog();
        this.holder.parent.activity.finish();
    }
}
