/*
 * Closes the LookPictureActivity's dialog and shows the coll_suc toast. The screen stays open and
 * no edit state is touched.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

public class LookPictureCollectDone implements Runnable {
    public final LookPictureActivity activity;

    public LookPictureCollectDone(LookPictureActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.coll_suc);
    }
}
