package flc.ast.activity;

/**
 * Runs when the video viewer's task ends; dismisses the dialog before finishing the activity.
 */
public class LookVideoFinishTask implements Runnable {
    public final LookVideoActivity holder;

    public LookVideoFinishTask(LookVideoActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        this.holder.finish();
    }
}
