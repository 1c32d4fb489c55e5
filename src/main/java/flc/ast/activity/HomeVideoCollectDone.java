package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

/**
 * Runs after video items are collected; confirms with a toast and leaves edit mode so selection
 * clears.
 */
public class HomeVideoCollectDone implements Runnable {
    public final HomeVideoActivity holder;

    public HomeVideoCollectDone(HomeVideoActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        ToastUtils.showShort(R.string.coll_suc);
        this.holder.cancelEdit();
    }
}
