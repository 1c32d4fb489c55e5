/*
 * Closes the LookVideoActivity's dialog and shows the coll_suc toast. The screen stays open and no
 * edit state is touched.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

public class LookVideoCollectDone implements Runnable {
    public final LookVideoActivity activity;

    public LookVideoCollectDone(LookVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.coll_suc);
    }
}
