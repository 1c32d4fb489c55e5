package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

/**
 * Runs after album items are collected; confirms with a toast and leaves edit mode so selection
 * clears.
 */
public class MyAlbumCollectDone implements Runnable {
    public final MyAlbumActivity holder;

    public MyAlbumCollectDone(MyAlbumActivity callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.dismissDialog();
        ToastUtils.showShort(R.string.coll_suc);
        this.holder.cancelEdit();
    }
}
