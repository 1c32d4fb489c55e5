/*
 * Closes the VideoUpendActivity's dialog, shows the save_suc toast, then starts HomeActivity. This
 * activity is not finished here.
 */
package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

public class VideoUpendSaveDone implements Runnable {
    public final VideoUpendActivity activity;

    public VideoUpendSaveDone(VideoUpendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.activity.startActivity(HomeActivity.class);
    }
}
