/*
 * Lets the user trim one video. initData loads the path held in the static videoPath, starts it
 * playing in a VideoView and sets the clip track view to clip mode over the whole duration. The
 * slider callbacks from the track view copy the chosen left and right times into tailorStartTime
 * and tailorEndTime, and the save button passes those times to the shared editor's cutVideo. A
 * Handler created in initData reposts a runnable every 500 ms to refresh the time label and seek
 * bar during playback, and startTime and stopTime add and remove that runnable. When the edit
 * succeeds, the output is copied to public storage in a background callback before the home screen
 * opens.
 */
package flc.ast.activity;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import com.banshengyanyu.bottomtrackviewlib.TrackModel;
import com.blankj.utilcode.util.ToastUtils;

import cliptrack.ClipVideoListener;
import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoCutBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import util.TimeFormatUtil;
import videoedit.VideoEditListener;
import videoholder.VideoEditorHolder;
import xiangce.facai.lanpu.R;

public class VideoCutActivity extends BaseAc<ActivityVideoCutBinding> implements ClipVideoListener {

    /**
     * Set by the caller before this screen starts; an empty value leaves the screen with no player
     * and no track.
     */
    public static String videoPath = "";

    /**
     * Duration in milliseconds, read in setPlayer and used for the labels, the seek bar maximum
     * and the track view range.
     */
    private long videoLength;
    /**
     * Clip bounds in milliseconds, written only by the clip slider callbacks; both stay 0 until a
     * slider moves, and saveVideo treats that as no selection.
     */
    private long tailorStartTime;
    private long tailorEndTime;
    /**
     * Created only when initData finds a path, so a null value also marks that no video was
     * loaded.
     */
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_cut;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoCutBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The activity itself listens for these three buttons, and onClickCallback handles their
        // ids; the back button finishes directly.
        mDataBinding.ivVideoCutSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoScreen.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Returning here leaves mHandler null; onStop and the play button check it.
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }

        mHandler = new Handler();
        // This must run before the track setup below because it fills videoLength, which the track
        // call and the end label both read.
        setPlayer();
        //选择剪切模式
        mDataBinding.clipVideoTrackView.setClipVideoMode(TrackModel.ClipVideoMode.OPERATION);
        //设置编辑的模式，是分割还是剪切
        mDataBinding.clipVideoTrackView.setMode(TrackModel.ClipMode.CLIP);

        mDataBinding.clipVideoTrackView.a(videoPath, videoLength, true, 0L, videoLength, 1.0F);

        mDataBinding.clipVideoTrackView.setClipVideoListener(this);
        // The labels start at the full range, from 00:00 to the video's length, which matches the
        // track set over 0 to videoLength.
        mDataBinding.tvCutStartTime.setText("00:00");
        mDataBinding.tvCutEndTime.setText(TimeUtil.getMmss(videoLength));
        //修改裁剪区边界颜色
        mDataBinding.clipVideoTrackView.getClipVideoTrackView().setBorderColor(Color.parseColor("#438EF5"));
    }

    private void saveVideo() {
        // Both fields are zero only before any clip slider callback has run: opening the screen
        // and saving at once shows the cut tip instead of cutting.
        if (tailorEndTime == 0 && tailorStartTime == 0) {
            ToastUtils.showShort(R.string.cut_tip);
            return;
        }
        // On failure this closes the dialog with a toast; on progress it rewrites the dialog as
        // the saving text plus the percent, so 42 gives the text followed by 42%; on success it
        // copies the result.
        VideoEditListener listener = new VideoEditListener() {
            @Override
            public void onFail(String msg) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_def);
            }

            @Override
            public void onProgress(int percent) {
                showDialog(getString(R.string.save_ing) + percent + "%");
            }

            @Override
            public void onSuccess(String path) {
                // doBackground copies the output to public storage and then emits one empty item;
                // accept receives that item, closes the dialog and opens the home screen.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, path);
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        };
        // Start and end are the millisecond times from the sliders, and the result arrives through
        // the listener above.
        VideoEditorHolder.editor.cutVideo(videoPath, tailorStartTime, tailorEndTime, listener);
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        // The "ss" formatted value parsed as an int sets the bar maximum, and the timer runnable
        // uses the same conversion for progress, so both share one unit.
        mDataBinding.sbVideoCut.setMax(Integer.parseInt(TimeFormatUtil.formatMillis(videoLength, "ss")));
        mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms rather than 0 puts the view on an early frame
        // before playback starts.
        mDataBinding.videoView.seekTo(1);
        // At the end of playback the label, bar and icon go back to their start state and the
        // timer stops, so the next play press begins again from an early frame.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
                mDataBinding.sbVideoCut.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });

        // Playback starts at once; zt is the icon shown while playing and bf the one shown when
        // stopped, and onClickCallback and onStop use them the same way.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        // Posting at once gives one refresh straight away, and the runnable then reposts itself.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // Removing the callbacks drops every pending post of the runnable, which ends the 500 ms
        // loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Each run reads the current position, for example 65000 ms, and shows the mm:ss of it over
     * the length, then schedules itself again 500 ms later.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            mDataBinding.sbVideoCut.setProgress(Integer.parseInt(TimeFormatUtil.formatMillis(mDataBinding.videoView.getCurrentPosition(), "ss")));
            mHandler.postDelayed(this, 500);
        }
    };

    /**
     * ClipVideoListener requires the crop and split callbacks, and they are left empty; only the
     * two clip slider callbacks below are used.
     */
    @Override
    public void cropFirstLeftSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime) {
    }

    @Override
    public void cropFirstRightSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime) {
    }

    @Override
    public void cropSecondLeftSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime) {
    }

    @Override
    public void cropSecondRightSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime) {
    }

    /**
     * Either slider reports both bounds, so both fields and both labels are rewritten together and
     * stay a matched pair.
     */
    @Override
    public void clipLeftSliderChange(long totalDuration, long clipLeftTime, long clipRightTime, long clipDuration, long pixTime) {
        this.tailorStartTime = clipLeftTime;
        this.tailorEndTime = clipRightTime;
        mDataBinding.tvCutStartTime.setText(TimeUtil.getMmss(clipLeftTime));
        mDataBinding.tvCutEndTime.setText(TimeUtil.getMmss(clipRightTime));
    }

    @Override
    public void clipRightSliderChange(long totalDuration, long clipLeftTime, long clipRightTime, long clipDuration, long pixTime) {
        this.tailorStartTime = clipLeftTime;
        this.tailorEndTime = clipRightTime;
        mDataBinding.tvCutStartTime.setText(TimeUtil.getMmss(clipLeftTime));
        mDataBinding.tvCutEndTime.setText(TimeUtil.getMmss(clipRightTime));
    }

    @Override
    public void splitFirstSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime) {

    }

    @Override
    public void splitSecondSliderChange(long totalDuration, long clipDuration, long clipLeftTime, long clipRightTime, long pixTime) {

    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoCutSave:
                saveVideo();
                break;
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
                // Full-screen playback gets its path through PlayActivity's static field, which is
                // set before that activity starts.
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen pauses playback and stops the timer so the runnable stops reposting;
        // a null mHandler means playback never started.
        super.onStop();
        if (mHandler != null) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

}
