/*
 * Plays one album video taken from the static itemBean, with a play/pause toggle, a seek bar and a
 * time label refreshed by a self-reposting Handler task. It can also copy the video into a
 * collection folder, share it, open it full-screen, or delete it after a confirmation dialog.
 * initView wires the clicks and builds the dialog before initData starts playback, and initData
 * does nothing when itemBean is null. Deleting copies the file into a recycle folder, removes the
 * original, broadcasts ACTION_TAB_DATA and closes; onDestroy sends that broadcast again.
 */
package flc.ast.activity;

import android.app.Dialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;

import flc.ast.BaseAc;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityLookVideoBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.MediaUtil;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;
import stark.common.basic.utils.TimeUtil;
import stark.common.basic.utils.UriUtil;

import util.FileHelper;
import util.TimeFormatUtil;

import xiangce.facai.lanpu.R;

public class LookVideoActivity extends BaseAc<ActivityLookVideoBinding> {

    /**
     * Assigned by the launching code before this activity starts; onClickCallback and setPlayer
     * read its path, and deleteVideo also reads its uri.
     */
    public static MyAlbumItemBean itemBean;
    private String videoPath;
    /**
     * Duration in milliseconds from MediaUtil, used for the total shown in the time label and for
     * the seek bar maximum.
     */
    private long videoLength;
    private Dialog myEditDialog;
    /**
     * Created only in initData when itemBean is set, so null here means playback was never
     * started; onStop checks it for that reason.
     */
    private Handler mHandler;
    /**
     * Thumbnail view inside the delete dialog, refilled each time the dialog opens.
     */
    private ImageView dialogImg;

    @Override
    public int onCreate() {
        return R.layout.activity_look_video;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);

        mDataBinding.ivLookVideoBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These views and the two dialog buttons all route to onClickCallback through this
        // activity's click handling.
        mDataBinding.ivLookVideoColl.setOnClickListener(this);
        mDataBinding.ivVideoPlay.setOnClickListener(this);
        mDataBinding.ivVideoScreen.setOnClickListener(this);
        mDataBinding.tvLookVideoShare.setOnClickListener(this);
        mDataBinding.tvLookVideoDelete.setOnClickListener(this);

        // The dialog is built once here, so the delete button only loads the thumbnail and shows
        // it.
        editDialog();
    }

    @Override
    public void onClickCallback(View v) {
        // With an empty path every action is ignored, including the dialog's cancel and confirm
        // buttons.
        if (TextUtils.isEmpty(itemBean.getPath())) return;
        switch (v.getId()) {
            case R.id.ivLookVideoColl:
                collVideo(itemBean.getPath());
                break;
            case R.id.ivVideoPlay:
                // Icon bf stands for paused and zt for playing, and the time task runs only while
                // the video plays.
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
            case R.id.tvLookVideoShare:
                shareVideo(itemBean.getPath());
                break;
            case R.id.ivVideoScreen:
                // The full-screen player reads its source from this static field rather than from
                // an intent extra.
                PlayActivity.videoPlayUrl = videoPath;
                startActivity(PlayActivity.class);
                break;
            case R.id.tvLookVideoDelete:
                // Glide loads a frame of the video file into the dialog thumbnail.
                Glide.with(this).load(itemBean.getPath()).into(dialogImg);
                myEditDialog.show();
                break;
            case R.id.tvDialogEditCancel:
                myEditDialog.dismiss();
                break;
            case R.id.tvDialogEditRight:
                myEditDialog.dismiss();
                // Deletion runs only in the permission callback's onGranted, so nothing happens
                // after dismissal if access is refused.
                deleteVideo(itemBean.uri, itemBean.getPath());
                break;
        }
    }

    private void collVideo(String path) {
        showDialog(getString(R.string.coll_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                // The copy gets a generated name under /myColl but keeps the original file's
                // extension.
                String targetPath = FileUtil.generateFilePath("/myColl", "." + FileHelper.getExtension(path));
                FileHelper.copyFile(path, targetPath);
                // The emitted value is unused; it only tells accept that the copy finished.
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                // The progress dialog is dismissed and the success toast shown 500 ms after the
                // copy completes.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        ToastUtils.showShort(R.string.coll_suc);
                    }
                }, 500);
            }
        });
    }

    private void deleteVideo(String uri, String path) {
        // Manage-storage access is requested first because deletion may touch files outside app
        // storage.
        StkPermissionHelper.reqManageExternalStoragePermission().reqPermissionDesc(getString(R.string.get_manage_permission)).callback(new StkPermissionHelper.ACallback() {
            @Override
            public void onGranted() {
                showDialog(getString(R.string.delete_ing));
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Move a copy into the recycle folder before removing the original
                        String targetPath = FileUtil.generateFilePath("/myRecycle", "." + FileHelper.getExtension(itemBean.getPath()));
                        FileHelper.copyFile(path, targetPath);
                        // An empty uri means the item is a plain file deleted by path; otherwise
                        // the uri is treated as a content URI and removed through the resolver.
                        if (TextUtils.isEmpty(uri)) {
                            FileHelper.deleteFile(path);
                        } else {
                            mContext.getContentResolver().delete(Uri.parse(uri), null, null);
                        }
                        emitter.onNext("");
                    }

                    @Override
                    public void accept(String s) {
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                dismissDialog();
                                mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
                                // The video is gone, so the viewer closes.
                                finish();
                            }
                        }, 500);
                    }
                });
            }
        }).request();
    }

    private void editDialog() {
        // A confirmation dialog, centred and 80% of the screen width; on a 1080 px wide screen
        // params.width becomes 864.
        myEditDialog = new Dialog(mContext, R.style.DialogStyle);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_edit, null);
        myEditDialog.setContentView(inflate);
        Window window = myEditDialog.getWindow();
        window.setGravity(Gravity.CENTER);

        DisplayMetrics dm = getResources().getDisplayMetrics();
        WindowManager.LayoutParams params = window.getAttributes();

        params.width = (int) (dm.widthPixels * 0.8);
        window.setAttributes(params);
        TextView title = inflate.findViewById(R.id.tvDialogEditTitle);
        title.setText(R.string.dialog_edit_title3);
        dialogImg = inflate.findViewById(R.id.ivDialogEditImg);
        TextView tvCancel = inflate.findViewById(R.id.tvDialogEditCancel);
        TextView tvRight = inflate.findViewById(R.id.tvDialogEditRight);

        tvCancel.setOnClickListener(this);
        tvRight.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Without an item no Handler is created, so neither playback nor the time task starts.
        if (itemBean == null) return;
        mHandler = new Handler();
        setPlayer();
    }

    private void setPlayer() {
        videoPath = itemBean.getPath();
        videoLength = MediaUtil.getDuration(videoPath);
        // The maximum and the progress in mTaskUpdateTime both come from formatMillis with "ss",
        // so bar and position share one scale.
        mDataBinding.sbVideo.setMax(Integer.parseInt(TimeFormatUtil.formatMillis(videoLength, "ss")));
        mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
        mDataBinding.videoView.setVideoPath(videoPath);
        // Playback begins at 1 ms, and the completion listener rewinds to the same point.
        mDataBinding.videoView.seekTo(1);
        // At the end the label, bar and icon return to their start state and the time task stops;
        // the video does not restart by itself.
        mDataBinding.videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                mDataBinding.tvVideoTime.setText(new StringBuilder("00:00/").append(TimeUtil.getMmss(videoLength)).toString());
                mDataBinding.sbVideo.setProgress(0);
                mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
                mediaPlayer.seekTo(1);
                stopTime();
            }
        });

        // Playback starts automatically as soon as the screen opens.
        mDataBinding.ivVideoPlay.setImageResource(R.drawable.zt);
        mDataBinding.videoView.start();
        startTime();
    }

    private void shareVideo(String path) {
        Uri uri = UriUtil.path2Uri(mContext, path);
        Intent shareIntent = new Intent();
        shareIntent.setAction(Intent.ACTION_SEND);
        shareIntent.setType("video/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        startActivity(Intent.createChooser(shareIntent, "Share"));
    }

    /**
     * Each run writes current position and total as mm:ss, moves the bar, and reposts itself 500
     * ms later until stopTime removes it.
     */
    private final Runnable mTaskUpdateTime = new Runnable() {
        @Override
        public void run() {
            mDataBinding.tvVideoTime.setText(TimeUtil.getMmss(mDataBinding.videoView.getCurrentPosition()) + "/" + TimeUtil.getMmss(videoLength));
            mDataBinding.sbVideo.setProgress(Integer.parseInt(TimeFormatUtil.formatMillis(mDataBinding.videoView.getCurrentPosition(), "ss")));
            mHandler.postDelayed(this, 500);
        }
    };

    private void startTime() {
        // post runs the first update at once instead of waiting 500 ms.
        mHandler.post(mTaskUpdateTime);
    }

    private void stopTime() {
        // removeCallbacks drops every pending copy of the task, so a single call ends the update
        // loop.
        mHandler.removeCallbacks(mTaskUpdateTime);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen pauses the video and resets the icon, so returning needs a tap on
        // play.
        if (mHandler != null) {
            mDataBinding.ivVideoPlay.setImageResource(R.drawable.bf);
            mDataBinding.videoView.pause();
            stopTime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After a deletion this is the second ACTION_TAB_DATA broadcast, since deleteVideo sends
        // one before finish.
        mContext.sendBroadcast(new Intent("ACTION_TAB_DATA"));
    }
}
