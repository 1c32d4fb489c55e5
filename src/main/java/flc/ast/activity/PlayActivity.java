package flc.ast.activity;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityPlayBinding;

import xiangce.facai.lanpu.R;

/**
 * Plays the video in the static videoPlayUrl full screen; the path must be set before launch.
 */
public class PlayActivity extends BaseAc<ActivityPlayBinding> {

    /**
     * Static: keeps the last path across launches and is empty until a caller sets it.
     */
    public static String videoPlayUrl = "";

    @Override
    public int onCreate() {
        return R.layout.activity_play;
    }

    @Override
    public void initView() {
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(videoPlayUrl);
        mDataBinding.videoView.start();
    }
}
