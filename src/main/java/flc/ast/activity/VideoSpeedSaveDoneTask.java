/*
 * Runnable that completes a save through the owner of a VideoSpeedSaveListener: it calls
 * dismissDialog, shows the save_suc toast and then starts HomeActivity, reaching the activity only
 * through that owner field.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

public class VideoSpeedSaveDoneTask implements Runnable {
    public final VideoSpeedSaveListener callback;

    public VideoSpeedSaveDoneTask(VideoSpeedSaveListener callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.owner.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        callback.owner.startActivity(HomeActivity.class);
    }
}
