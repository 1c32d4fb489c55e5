package flc.ast.activity;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import xiangce.facai.lanpu.R;

public class PictureTextSaveDone implements Runnable {
    public final PictureTextActivity$SaveCallback holder;

    public PictureTextSaveDone(PictureTextActivity$SaveCallback callback) {
        this.holder = callback;
    }

    @Override
    public void run() {
        this.holder.activity.dismissDialog();
        ToastUtils.showShort(R.string.save_suc);
        this.holder.activity.startActivity(HomeActivity.class);
    }
}
