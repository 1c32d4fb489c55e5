/*
 * Runnable for HomePictureActivity that calls dismissDialog, shows the coll_suc toast and then
 * calls cancelEdit; it holds only the activity it was built with.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

public class HomePictureCollDoneTask implements Runnable {
    public final HomePictureActivity activity;

    public HomePictureCollDoneTask(HomePictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.dismissDialog();
        ToastUtils.showShort(R.string.coll_suc);
        activity.cancelEdit();
    }
}
