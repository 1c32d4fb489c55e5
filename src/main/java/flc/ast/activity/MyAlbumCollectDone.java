/*
 * Closes the MyAlbumActivity's dialog, shows the coll_suc toast, then leaves edit mode. getData is
 * not called, so the list is not reloaded.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

public class MyAlbumCollectDone implements Runnable {
    public final MyAlbumActivity activity;

    public MyAlbumCollectDone(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.coll_suc);
        this.activity.cancelEdit();
    }
}
