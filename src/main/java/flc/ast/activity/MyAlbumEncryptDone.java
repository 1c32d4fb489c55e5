/*
 * Closes the MyAlbumActivity's dialog, shows the encrypt_suc toast, then leaves edit mode. getData
 * is not called, so the list is not reloaded.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import xiangce.facai.lanpu.R;

public class MyAlbumEncryptDone implements Runnable {
    public final MyAlbumActivity activity;

    public MyAlbumEncryptDone(MyAlbumActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.encrypt_suc);
        this.activity.cancelEdit();
    }
}
