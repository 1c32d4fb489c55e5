/*
 * Plays one video, lets the user draw a crop frame over it, then crops the file and copies the
 * result to public storage. videoPath must be set before launch. When it is empty, initData
 * returns early and mHandler stays null, so onStop and the play button skip playback control.
 * Playback starts at once, and a Handler tick refreshes the time and progress every half second.
 * onPrepared records the video's pixel size, which getCropValueInfo uses to scale the on-screen
 * frame into video pixels for the editor.
 */
package flc.ast.activity;

import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;

import flc.ast.BaseAc;
import flc.ast.HomeActivity;
import flc.ast.adapter.CropAdapter;
import flc.ast.bean.MyCropBean;
import flc.ast.databinding.ActivityVideoCropBinding;
import flc.ast.utils.MyCutView;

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

//视频裁剪
public class VideoCropActivity extends BaseAc<ActivityVideoCropBinding> implements MediaPlayer.OnPreparedListener {

    /**
     * Lists the crop ratio choices; selecting one passes its index to the cut view.
     */
    private CropAdapter cropAdapter;
    public static String videoPath = "";
    /**
     * Duration in milliseconds read from the media file, used for the time text and the progress
     * bar maximum.
     */
    private long videoLength;
    private Handler mHandler;
    /**
     * Reposts itself every 500 ms until stopTime removes it, so it must be stopped whenever
     * playback pauses or ends.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.timeText.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            // The progress value is the seconds field of the current position, matching the bar
            // maximum set in setPlayer.
            mDataBinding.progressBar.setProgress(Integer.parseInt(TimeFormatUtil.formatMillis(mDataBinding.videoView.getCurrentPosition(), "ss")));
            mHandler.postDelayed(this, 500);
        }
    };
    /**
     * Pixel size of the video; both stay -1 until onPrepared runs.
     */
    private int mVideoOriWidth = -1;
    private int mVideoOriHeight = -1;
    /**
     * Index of the highlighted crop option; it starts at 0 because the first option built in
     * initData is created selected.
     */
    private int oldPosition = 0;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.saveButton.setOnClickListener(this);
        mDataBinding.playButton.setOnClickListener(this);
        mDataBinding.screenButton.setOnClickListener(this);
        mDataBinding.cropList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        cropAdapter = new CropAdapter();
        mDataBinding.cropList.setAdapter(cropAdapter);
        cropAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // The previous option is cleared and redrawn before the new one is marked, so only one
        // stays highlighted.
        cropAdapter.getItem(oldPosition).selected = false;
        cropAdapter.notifyItemChanged(oldPosition);
        oldPosition = position;
        cropAdapter.getItem(position).selected = true;
        cropAdapter.notifyItemChanged(position);
        // The cut view receives the list index, not the ratio value stored in the item.
        mDataBinding.cutView.setBili(position);
    }

    @Override
    public void initData() {
        if (TextUtils.isEmpty(videoPath)) {
            return;
        }
        // Created only when a path exists; its null state tells other methods that no video was
        // set up.
        mHandler = new Handler();
        setPlayer();
        mDataBinding.videoView.setOnPreparedListener(this);
        // 当布局发生变化时，重新设置“裁剪框”的大小和位置。
        mDataBinding.videoView.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Frame bounds are read from the video view's position in its parent; the cut
                // rectangle is then recomputed and redrawn to fit the new layout.
                MyCutView cutView = mDataBinding.cutView;
                cutView.videoLeft = mDataBinding.videoView.getLeft();
                cutView.videoTop = mDataBinding.videoView.getTop();
                cutView.videoRight = mDataBinding.videoView.getRight() - mDataBinding.videoView.getWidth();
                cutView.videoBottom = mDataBinding.videoView.getBottom() - mDataBinding.videoView.getHeight();
                cutView.updateCutRect();
                cutView.invalidate();
            }
        });
        List<MyCropBean> list = new ArrayList<>();
        // The first option, with ratio -1, is created selected and leaves the frame free; the
        // others fix width over height, for example 2:3 gives about 0.667.
        list.add(new MyCropBean(getString(R.string.crop_text), R.drawable.ysdk, R.drawable.ysgb, -1, true));
        list.add(new MyCropBean("1:1", R.drawable.zfxdk, R.drawable.zfxgb, 1.0f, false));
        list.add(new MyCropBean("2:3", R.drawable.zydk, R.drawable.zygb, 2.0f / 3, false));
        list.add(new MyCropBean("4:3", R.drawable.sisandk, R.drawable.sisangb, 4.0f / 3, false));
        list.add(new MyCropBean("3:4", R.drawable.sansidk, R.drawable.sansigb, 3.0f / 4, false));
        cropAdapter.setList(list);
    }

    private void saveVideo() {
        // The returned Rect carries the origin in left and top, and the width and height in right
        // and bottom; they go to the editor in the order width, height, left, top.
        Rect rect = getCropValueInfo();
        VideoEditorHolder.editor.cropVideo(videoPath, rect.right, rect.bottom, rect.left, rect.top, new VideoEditListener() {
            @Override
            public void onFail(String errMsg) {
                dismissDialog();
                ToastUtils.showShort(R.string.save_def);
            }

            @Override
            public void onProgress(int current) {
                // The dialog is shown on every progress report; both success and failure dismiss
                // it.
                showDialog(getString(R.string.save_ing));
            }

            @Override
            public void onSuccess(String outPath) {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // The copy runs in the background; the toast and the return to the home
                        // screen wait until it finishes.
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, outPath);
                        emitter.onNext(outPath);
                    }

                    @Override
                    public void accept(String outPath) {
                        dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        startActivity(HomeActivity.class);
                    }
                });
            }
        });
    }

    /**
     * 根据裁剪框的参数和视频原始宽高，计算出裁剪数据。
     *
     * @return left, top, cropW, cropH
     */
    private Rect getCropValueInfo() {
        // The cut view gives frame edges l, t, r, b in view pixels within a w by h area. Each edge
        // becomes a fraction that is scaled to the video size. For example, a 1920x1080 video with
        // a 960x540 area and edges 240, 135, 720, 405 gives left 480, top 270, width 960 and
        // height 540.
        float[] arr = mDataBinding.cutView.getCutArr();
        float l = arr[0], t = arr[1], r = arr[2], b = arr[3];
        int w = mDataBinding.cutView.getRectWidth();
        int h = mDataBinding.cutView.getRectHeight();

        // Casting to int truncates, so fractional pixels round toward zero.
        int left = (int) (mVideoOriWidth * (l / w));
        int top = (int) (mVideoOriHeight * (t / h));
        int cropW = (int) (mVideoOriWidth * (r / w - l / w));
        int cropH = (int) (mVideoOriHeight * (b / h - t / h));
        return new Rect(left, top, cropW, cropH);
    }

    private void setPlayer() {
        videoLength = MediaUtil.getDuration(videoPath);
        mDataBinding.progressBar.setMax(Integer.parseInt(TimeFormatUtil.formatMillis(videoLength, "ss")));
        mDataBinding.timeText.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
        mDataBinding.videoView.setVideoPath(videoPath);
        // Seeking to 1 ms shows the first frame; the completion listener does the same to rewind.
        mDataBinding.videoView.seekTo(1);
        // 播放完成监听事件。
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {

            @Override
            public void onCompletion(MediaPlayer mp) {
                mDataBinding.timeText.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
                mDataBinding.progressBar.setProgress(0);
                mDataBinding.playButton.setImageResource(R.drawable.bf);
                mp.seekTo(1);
                stopTime();
            }
        });
        // Playback starts right away, so the icon is set to the pause state and the tick begins.
        mDataBinding.playButton.setImageResource(R.drawable.zt);
        mDataBinding.videoView.start();
        startTime();
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mVideoOriWidth = mp.getVideoWidth();
        mVideoOriHeight = mp.getVideoHeight();
    }

    private void startTime() {
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Playback is paused and the tick removed only when a video was set up, so the tick stops
        // posting while the screen is hidden.
        if (mHandler != null) {
            mDataBinding.playButton.setImageResource(R.drawable.bf);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

    @Override
    public void onClickCallback(View v) {
        switch (v.getId()) {
            case R.id.ivVideoCropSave:
                saveVideo();
                break;
            case R.id.ivVideoPlay:
                // Without a video nothing was set up to play.
                if (mHandler == null) break;
                if (mDataBinding.videoView.isPlaying()) {
                    mDataBinding.playButton.setImageResource(R.drawable.bf);
                    mDataBinding.videoView.pause();
                    stopTime();
                } else {
                    mDataBinding.playButton.setImageResource(R.drawable.zt);
                    mDataBinding.videoView.start();
                    startTime();
                }
                break;
            case R.id.ivVideoScreen:
                // The fullscreen player takes the path through its static field.
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_video_crop;
    }
}
