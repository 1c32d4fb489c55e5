/*
 * Screen that plays the video at the static videoPath and lets the user switch between it and a
 * reversed copy made by EpEditor.reverse, then save the reversed copy to public storage. Reversing
 * runs only from the forward state; on success videoPath points to the new file, forwardPath keeps
 * the source, and setPlayer reloads the player, while switching back restores forwardPath. A
 * Handler loop refreshes the time label and seek bar every 500 ms while playing, and onStop pauses
 * it. Saving is refused until a reversed copy exists.
 */
package flc.ast.activity;

import VideoHandle.EpEditor;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import videoedit.VideoEditListener;
import videoholder.VideoEditorHolder;
import videoeditimpl.MainThreadEditorListener;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityVideoUpendBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.WorkPathUtil;

import util.TimeFormatUtil;

import xiangce.facai.lanpu.R;

public class VideoUpendActivity extends BaseAc<ActivityVideoUpendBinding> {

    /**
     * Set by the caller before opening; an empty value leaves mHandler null and skips setPlayer.
     * It is replaced by the reversed file's path after a successful reverse.
     */
    public static String videoPath = "";
    // The video as given, while videoPath holds its reversed copy.
    private String forwardPath;
    /**
     * Duration in milliseconds of whatever videoPath held at the last setPlayer call.
     */
    private long videoLength;
    private Handler mHandler;

    /**
     * Reposts itself every 500 ms until stopTime; each tick shows position/duration and sets seek
     * bar progress in the same formatMillis "ss" units as the maximum.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            mDataBinding.sbVideo.setProgress(Integer.parseInt(TimeFormatUtil.formatMillis(mDataBinding.videoView.getCurrentPosition(), "ss")));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public int onCreate() {
        return R.layout.activity_video_upend;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoUpendBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivVideoUpendSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoScreen.setOnClickListener(this);
        mDataBinding.tvVideoUpendKind1.setOnClickListener(this);
        mDataBinding.tvVideoUpendKind2.setOnClickListener(this);
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoPlay:
                // Without a video nothing was set up to play.
                if (mHandler == null) break;
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoScreen:
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivVideoUpendSave:
                // Saving is refused with a toast before a reversed copy exists, so only the
                // reversed file is ever copied out.
                if (!isUpend) {
                    ToastUtils.showShort(R.string.please_upend_video);
                    return;
                }
                saveVideo();
                break;
            // Switches back to forward playback; ignored when already in that state. setPlayer
            // replays the video as given.
            case R.id.tvVideoUpendKind1:
                if (!isUpend) return;
                // Flips true to false, as the guard above lets only a true value through.
                isUpend = !isUpend;
                // Colors and backgrounds mark Kind1 as active; the Kind2 branch sets the same pair
                // the other way round.
                mDataBinding.tvVideoUpendKind1.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.tvVideoUpendKind2.setTextColor(Color.parseColor("#7785A6"));
                mDataBinding.tvVideoUpendKind1.setBackgroundResource(R.drawable.shape_upend_on);
                mDataBinding.tvVideoUpendKind2.setBackgroundResource(R.drawable.shape_upend_off);

                // forwardPath is set only in the reverse's onSuccess, which is also the only place
                // isUpend becomes true, so it holds the source path here.
                videoPath = forwardPath;
                setPlayer();
                break;
            case R.id.tvVideoUpendKind2:
                // Only starts reversing when not already reversed, so repeated taps don't run the
                // editor again; isUpend is set once the reversed copy exists.
                if (isUpend) return;
                mDataBinding.tvVideoUpendKind1.setTextColor(Color.parseColor("#7785A6"));
                mDataBinding.tvVideoUpendKind2.setTextColor(Color.parseColor("#438EF5"));
                mDataBinding.tvVideoUpendKind1.setBackgroundResource(R.drawable.shape_upend_off);
                mDataBinding.tvVideoUpendKind2.setBackgroundResource(R.drawable.shape_upend_on);
                // The highlight changes at once, but isUpend changes only when the reverse
                // succeeds.
                startUpend();
                break;
        }
    }

    private void saveVideo() {
        // The save dialog is shown here; accept later posts VideoUpendSaveDone after 1000 ms.
        showDialog(getString(R.string.save_ing));
        RxUtil.create(new RxUtil.Callback() {
            @Override
            public void doBackground(ObservableEmitter emitter) {
                // Copies whatever videoPath holds when the background work runs, which the guard
                // in onClickCallback makes the reversed file.
                FileP2pUtil.copyPrivateVideoToPublic(mContext, videoPath);
                // The empty string only signals that copying has returned.
                emitter.onNext("");
            }

            @Override
            public void accept(Object o) {
                new Handler().postDelayed(new VideoUpendSaveDone(VideoUpendActivity.this), 1000);
            }
        });
    }

    private void startUpend() {
        // Captured now so onSuccess can record the forward path after videoPath is replaced.
        String sourcePath = videoPath;
        VideoEditListener listener = new VideoEditListener() {
            @Override
            public void onSuccess(String path) {
                dismissDialog();
                // State is set before setPlayer so the toggles and save see the reversed mode.
                isUpend = true;
                forwardPath = sourcePath;
                videoPath = path;
                setPlayer();
            }

            @Override
            public void onFail(String error) {
                dismissDialog();
                // On failure the paths and isUpend stay unchanged and the forward video keeps its
                // player.
                ToastUtils.showShort(R.string.upend_def);
            }

            // Example: progress 40 shows the upend_ing text with 40% appended.
            @Override
            public void onProgress(int progress) {
                // The progress dialog is shown again with each update; onSuccess and onFail
                // dismiss it.
                showDialog(getString(R.string.upend_ing) + progress + "%");
            }
        };
        // Reverse the video into a new file in the work directory
        String outputPath = WorkPathUtil.generateVideoFilePath(sourcePath);
        // The output path is built by WorkPathUtil from the source path, and the same path is
        // handed to the wrapper alongside the listener.
        EpEditor.reverse(sourcePath, outputPath, true, true, new MainThreadEditorListener(VideoEditorHolder.editor, listener, outputPath, null));
    }

    /**
     * True once the reversed copy is made and shown; it controls the toggles and save.
     */
    private boolean isUpend = false;

    @Override
    public void initData() {
        // No path means no Handler, which the play button and onStop check.
        if (TextUtils.isEmpty(videoPath)) return;
        mHandler = new Handler();

        setPlayer();
    }

    private void setPlayer() {
        // Called again after each toggle, so duration, label, seek bar maximum and the completion
        // listener are all rebuilt for the new file.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.sbVideo.setMax(Integer.parseInt(TimeFormatUtil.formatMillis(videoLength, "ss")));
        mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/")
                .append(TimeUtil.getMmss(videoLength))
                .toString());
        mDataBinding.videoView.setVideoPath(videoPath);
        // Starts from 1 ms, and the completion listener returns there as well.
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/")
                        .append(TimeUtil.getMmss(videoLength))
                        .toString());

                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                mp.seekTo(1);
                stopTime();
            }
        });

        // Playback starts at once, showing zt, the playing icon, and starting the tick loop.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // Runs the update at once; the runnable then reposts itself.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removes every pending post of the loop, which ends the updates.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only acts when a video was set up; pauses, shows bf, the paused icon, and stops the
        // loop.
        if (mHandler != null) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }
}
