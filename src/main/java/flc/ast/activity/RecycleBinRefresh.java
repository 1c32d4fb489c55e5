package flc.ast.activity;

/**
 * Runs after a recycle bin action: closes the dialog, leaves edit mode, then reloads the list.
 */
public class RecycleBinRefresh implements Runnable {
    public final RecycleBinActivity holder;

    public RecycleBinRefresh(RecycleBinActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        this.holder.cancelEdit();
        this.holder.getData();
    }
}
