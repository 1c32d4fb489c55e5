package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

/**
 * Completion step after saving an upended video; reports success and returns to the home screen.
 */
public class VideoUpendSaveDone implements Runnable {
    public final VideoUpendActivity$SaveCallback holder;

    public VideoUpendSaveDone(VideoUpendActivity$SaveCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.holder.activity.startActivity(HomeActivity.class);
    }
}
