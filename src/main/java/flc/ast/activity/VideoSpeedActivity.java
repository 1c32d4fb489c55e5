/*
 * The chosen speed is held in a field that the two speed labels set and the save button reads.
 * Saving shows the saving dialog and makes a new .mp4 path under /myTemp. It then passes the
 * source, output and speed to EpEditor with a VideoSpeedSaveListener, which ends the flow from the
 * editor's callbacks.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoSpeedBinding;

import stark.common.basic.utils.FileUtil;

import xiangce.facai.lanpu.R;

/**
 * Tool 6: plays the video in the static videoPath and saves it at 0.5x or 2x speed; the path must
 * be set before launch.
 */
public class VideoSpeedActivity extends BaseAc<ActivityVideoSpeedBinding> {

    public static String videoPath = "";
    /**
     * This starts at 0.5; only setSpeed changes it, and only with 0.5 or 2.
     */
    private float speed = 0.5f;

    @Override
    public int onCreate() {
        return R.layout.activity_video_speed;
    }

    @Override
    public void initView() {
        // The back button has its own listener, so its taps never reach onClickCallback.
        mDataBinding.ivVideoSpeedBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoSpeedSave.setOnClickListener(this);
        mDataBinding.tvVideoSpeed1.setOnClickListener(this);
        mDataBinding.tvVideoSpeed2.setOnClickListener(this);
    }

    @Override
    public void initData() {
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.start();
    }

    @Override
    public void onClickCallback(View view) {
        int vid = view.getId();
        if (vid == R.id.tvVideoSpeed1) {
            setSpeed(0.5f, mDataBinding.tvVideoSpeed1, mDataBinding.tvVideoSpeed2);
        } else if (vid == R.id.tvVideoSpeed2) {
            setSpeed(2f, mDataBinding.tvVideoSpeed2, mDataBinding.tvVideoSpeed1);
        } else if (vid == R.id.ivVideoSpeedSave) {
            showDialog(getString(R.string.save_ing));
            String out = FileUtil.generateFilePath("/myTemp", ".mp4");
            // The timestamps of all streams are rescaled by speed. The listener gets the output
            // path so it can publish that file once the editor reports success.
            EpEditor.changePTS(videoPath, out, speed, EpEditor.PTS.ALL, new VideoSpeedSaveListener(this, out));
        }
    }

    /**
     * The chosen label turns accent blue and the other grey; nothing is re-encoded until save is
     * tapped.
     */
    private void setSpeed(float s, TextView on, TextView off) {
        speed = s;
        on.setTextColor(Color.parseColor("#438EF5"));
        off.setTextColor(Color.parseColor("#7785A6"));
    }
}
