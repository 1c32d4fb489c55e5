/*
 * Closes the HomeVideoActivity's dialog, shows the coll_suc toast, then leaves edit mode. The
 * album data is not reloaded here.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

public class HomeVideoCollectDone implements Runnable {
    public final HomeVideoActivity activity;

    public HomeVideoCollectDone(HomeVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.coll_suc);
        this.activity.cancelEdit();
    }
}
