/*
 * Screen that plays the video at the static videoPath under a text overlay the user types and
 * colors, then burns that overlay into a copy of the video. initData sets up playback, overlay
 * sizing, the color list and the text watcher only when a path is set. A Handler drives a 500 ms
 * loop that refreshes the time label and seek bar while playing. Saving hides the overlay's help
 * box, waits 500 ms and hands off to VideoTextSaveCallback, which captures the overlay and reads
 * videoWidth and videoHeight recorded when the player prepares.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.adapter.ColorAdapter;
import flc.ast.bean.MyColorBean;
import flc.ast.databinding.ActivityVideoTextBinding;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import util.TimeFormatUtil;

import xiangce.facai.lanpu.R;

public class VideoTextActivity extends BaseAc<ActivityVideoTextBinding> {

    private ColorAdapter colorAdapter;
    /**
     * Set by the caller before this screen opens; when empty, initData returns early and mHandler
     * stays null, so the play button and onStop do nothing.
     */
    public static String videoPath = "";
    private Handler mHandler;
    /**
     * Package-private so VideoTextSaveCallback can size the drawn overlay; both stay 0 until the
     * player's onPrepared has run.
     */
    int videoWidth;
    int videoHeight;
    /**
     * Duration in milliseconds from MediaUtil, read in setPlayer and used for the time label and
     * the seek bar maximum.
     */
    private long videoLength;

    /**
     * Reposts itself every 500 ms, so once startTime posts it, it keeps updating the label and
     * seek bar until stopTime removes it; progress and maximum both come from formatMillis with
     * the "ss" pattern, so they use the same units.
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
        return R.layout.activity_video_text;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoTextBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoTextSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoScreen.setOnClickListener(this);
        mDataBinding.rvColorList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        colorAdapter = new ColorAdapter();
        mDataBinding.rvColorList.setAdapter(colorAdapter);
        // Taps on a color row arrive in onItemClickCallback.
        colorAdapter.setOnItemClickListener(this);
    }

    /**
     * Index of the selected color; starts at 0 to match the first entry in initData, which is the
     * only one built with selected true.
     */
    private int oldColorPos = 0;

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Clears the old mark before setting the new one so only one row shows as selected;
        // tapping the selected row clears and re-sets it. Example: with 0 selected, tapping 3
        // unmarks 0, marks 3 and colors the overlay text #FFA8A8.
        colorAdapter.getItem(oldColorPos).selected = false;
        colorAdapter.notifyItemChanged(oldColorPos);
        oldColorPos = position;
        colorAdapter.getItem(position).selected = true;
        colorAdapter.notifyItemChanged(position);
        mDataBinding.txtStickerView.setTextColor(Color.parseColor(colorAdapter.getItem(position).getColor()));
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
                // PlayActivity reads this static path, so it must be set before starting that
                // screen.
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.ivVideoTextSave:
                // An empty text box stops the save with a toast, so a blank overlay is never
                // rendered.
                if (TextUtils.isEmpty(mDataBinding.etVideoText.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_text);
                    return;
                }
                // Hides the help box, then waits 500 ms so the view can redraw without it before
                // saveVideo captures it.
                mDataBinding.txtStickerView.setShowHelpBox(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        saveVideo();
                    }
                }, 500);
                break;
        }
    }

    private void saveVideo() {
        // VideoTextSaveCallback does the capture and the video edit, reading this activity's
        // binding, videoWidth and videoHeight.
        RxUtil.create(new VideoTextSaveCallback(this));
    }

    @Override
    public void initData() {
        // Without a path nothing below runs, including the color list and the text watcher.
        if (TextUtils.isEmpty(videoPath)) return;
        mHandler = new Handler();

        // setPlayer needs mHandler already created, since it ends by calling startTime.
        setPlayer();
        setSticker();

        // Sixteen colors as hex strings, parsed with Color.parseColor when tapped.
        List<MyColorBean> colorBeanList = new ArrayList<>();
        colorBeanList.add(new MyColorBean("#FFFFFF", true));
        colorBeanList.add(new MyColorBean("#000000", false));
        colorBeanList.add(new MyColorBean("#E12D2D", false));
        colorBeanList.add(new MyColorBean("#FFA8A8", false));
        colorBeanList.add(new MyColorBean("#FFB652", false));
        colorBeanList.add(new MyColorBean("#FFF62C", false));
        colorBeanList.add(new MyColorBean("#79BA56", false));
        colorBeanList.add(new MyColorBean("#35B9B0", false));
        colorBeanList.add(new MyColorBean("#3F68BC", false));
        colorBeanList.add(new MyColorBean("#9F45F1", false));
        colorBeanList.add(new MyColorBean("#E85C90", false));
        colorBeanList.add(new MyColorBean("#C0C0C0", false));
        colorBeanList.add(new MyColorBean("#CA58C9", false));
        colorBeanList.add(new MyColorBean("#8A72E1", false));
        colorBeanList.add(new MyColorBean("#46D5AF", false));
        colorBeanList.add(new MyColorBean("#5E8C4F", false));
        colorAdapter.setList(colorBeanList);

        mDataBinding.etVideoText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mDataBinding.etVideoText.getText().toString();
                mDataBinding.txtStickerView.setText(text);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
        // Only acts when playback was set up; the icon goes back to bf, the paused state, and the
        // tick loop stops.
        if (mHandler != null) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

    private void setSticker() {
        // Records the source size in pixels; VideoTextSaveCallback draws the overlay image at 0,0
        // with this width and height.
        mDataBinding.videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                videoWidth = mp.getVideoWidth();
                videoHeight = mp.getVideoHeight();
            }
        });
        // Keep the text overlay the same size as the video view
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Assumes txtStickerView sits in a RelativeLayout, since the cast throws
                // otherwise. Example: a video view laid out from left 0 to right 1080 gives the
                // overlay a width of 1080.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mDataBinding.txtStickerView.getLayoutParams();
                params.width = right - left;
                params.height = bottom - top;
                mDataBinding.txtStickerView.setLayoutParams(params);
            }
        });
    }

    private void setPlayer() {
        // The duration drives both the label and the seek bar maximum; the label starts at 00:00
        // before any tick.
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.sbVideo.setMax(Integer.parseInt(TimeFormatUtil.formatMillis(videoLength, "ss")));
        mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/")
                .append(TimeUtil.getMmss(videoLength))
                .toString());
        mDataBinding.videoView.setVideoPath(videoPath);
        // Moves to 1 ms before starting, and the completion listener does the same, so a finished
        // video rests at its start.
        mDataBinding.videoView.seekTo(1);
        // On completion the label, seek bar and icon reset and the loop stops, so the next play
        // tap starts from the beginning.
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

        // Playback starts at once, so the icon is set to zt, the playing state, and the tick loop
        // begins.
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

}
