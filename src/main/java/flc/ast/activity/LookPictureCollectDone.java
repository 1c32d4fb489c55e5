package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

/**
 * Runs after collecting the viewed picture; only closes the dialog and toasts, staying on screen.
 */
public class LookPictureCollectDone implements Runnable {
    public final LookPictureActivity holder;

    public LookPictureCollectDone(LookPictureActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        ToastUtils.showShort(R.string.coll_suc);
    }
}
