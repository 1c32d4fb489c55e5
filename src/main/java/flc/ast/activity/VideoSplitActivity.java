/*
 * Plays two videos back to back and joins them. initData takes the first two paths from the static
 * listPath, shows a thumbnail of each with Glide and starts playing the first. The completion
 * listener uses playPosition to move from the first clip to the second and, after the second, to
 * return to the idle state. The switch button swaps the two paths, so the playback order and the
 * merge order change together. Saving passes videoPath1 and then videoPath2 to the shared editor's
 * mergeVideos, and a Handler refreshes the time label and seek bar every 500 ms.
 */
package flc.ast.activity;

import android.media.MediaPlayer;
import android.os.Handler;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.databinding.ActivityVideoSplitBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.TimeUtil;

import util.TimeFormatUtil;
import videoedit.VideoEditListener;
import videoholder.VideoEditorHolder;
import xiangce.facai.lanpu.R;

public class VideoSplitActivity extends BaseAc<ActivityVideoSplitBinding> {

    /**
     * The caller fills this list, and only the first two entries are read; with fewer than two,
     * initData returns before any setup.
     */
    public static List<String> listPath = new ArrayList<>();

    private long videoLength;
    /**
     * The value is 0 while the first path plays and 1 during the second, and it decides which path
     * full screen shows.
     */
    private int playPosition = 0;
    private String videoPath1;
    private String videoPath2;
    /**
     * Stays null unless initData found two paths; the play button and onStop check it.
     */
    private Handler mHandler;

    @Override
    public int onCreate() {
        return R.layout.activity_video_split;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.ivVideoSplitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.ivVideoSplitSave.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoScreen.setOnClickListener(this);
        mDataBinding.ivVideoSplitSwitch.setOnClickListener(this);
    }

    @Override
    public void initData() {
        if (listPath.size() < 2) {
            return;
        }

        mHandler = new Handler();
        videoPath1 = listPath.get(0);
        videoPath2 = listPath.get(1);
        Glide.with(this).load(videoPath1).into(mDataBinding.ivVideoSplitFirst);
        Glide.with(this).load(videoPath2).into(mDataBinding.ivVideoSplitSecond);
        setPlayer(videoPath1);
    }

    private void saveVideo() {
        // The order in this list is the join order, so after a switch the former second video
        // comes first.
        ArrayList<String> videoPaths = new ArrayList<>();
        videoPaths.add(videoPath1);
        videoPaths.add(videoPath2);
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
        VideoEditorHolder.editor.mergeVideos(videoPaths, listener);
    }

    /**
     * This runs once for each clip in turn, so videoLength, the bar maximum and the label describe
     * the clip now playing, not the joined length.
     */
    private void setPlayer(String videoPath) {
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.sbVideoSplit.setMax(Integer.parseInt(TimeFormatUtil.formatMillis(videoLength, "ss")));
        mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
        mDataBinding.videoView.setVideoPath(videoPath);
        mDataBinding.videoView.seekTo(1);
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // For example, when the first clip ends with playPosition 0, the value becomes 1
                // and the second path loads and starts; when that clip ends, the else branch
                // resets the view and sets playPosition back to 0.
                if (playPosition == 0) {
                    playPosition = 1;
                    setPlayer(videoPath2);
                } else {
                    mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
                    mDataBinding.sbVideoSplit.setProgress(0);
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                    mediaPlayer.seekTo(1);
                    stopTime();
                    playPosition = 0;
                }
            }
        });
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    /**
     * Same 500 ms loop as the cut screen, but the position belongs to the current clip, so the
     * label starts again when the second clip loads.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            mDataBinding.sbVideoSplit.setProgress(Integer.parseInt(TimeFormatUtil.formatMillis(mDataBinding.videoView.getCurrentPosition(), "ss")));
            mHandler.postDelayed(this, 500);
        }
    };

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivVideoSplitSave:
                saveVideo();
                break;
            case R.id.ivVideoSplitSwitch:
                // Swapping restarts playback from the new first clip and resets playPosition so
                // the sequence runs in the new order.
                String path = videoPath1;
                videoPath1 = videoPath2;
                videoPath2 = path;
                Glide.with(this).load(videoPath1).into(mDataBinding.ivVideoSplitFirst);
                Glide.with(this).load(videoPath2).into(mDataBinding.ivVideoSplitSecond);
                playPosition = 0;
                setPlayer(videoPath1);
                break;
            case R.id.ivVideoPlay:
                // Without a video nothing was set up to play.
                if (mHandler == null) break;
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                    // Pausing returns at once; any other press restarts the sequence from the
                    // first clip instead of resuming where it stopped.
                    return;
                }
                playPosition = 0;
                setPlayer(videoPath1);
                break;
            case R.id.ivVideoScreen:
                // Full screen shows whichever clip playPosition marks as current.
                PlayActivity.videoPlayUrl = playPosition == 0 ? videoPath1 : videoPath2;
                startActivity(PlayActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onStop() {
        // Leaving the screen pauses the current clip and stops the timer; a null mHandler means
        // nothing was started.
        super.onStop();
        if (mHandler != null) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

}
