package flc.ast.activity;

/**
 * Runs when the video viewer's task ends; dismisses the dialog before finishing the activity.
 */
public class LookVideoFinishTask implements Runnable {
    public final LookVideoActivity$FinishTask$Callback holder;

    public LookVideoFinishTask(LookVideoActivity$FinishTask$Callback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.parent.activity.dismissDialog();
        this.holder.parent.activity.finish();
    }
}
