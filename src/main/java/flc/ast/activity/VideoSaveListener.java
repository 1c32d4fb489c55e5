/*
 * Reacts to a video editor's outcome for the activity held as owner.owner of a
 * VideoTextSaveCallback. Progress events show a saving dialog. On success the output at path is
 * copied to public video storage, and then the dialog closes, a toast shows and HomeActivity
 * starts. On failure the dialog closes and the save_def toast shows.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.HomeActivity;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import xiangce.facai.lanpu.R;

public class VideoSaveListener implements OnEditorListener {
    public final VideoTextSaveCallback owner;
    /**
     * File path of the edited video. It is the source for the public copy and is the value emitted
     * to accept.
     */
    public final String path;

    public VideoSaveListener(VideoTextSaveCallback owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        // The editor callback is moved onto the UI thread before the RxUtil task is started.
        owner.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        // Copy the edited video from private storage to the public gallery
                        FileP2pUtil.copyPrivateVideoToPublic(owner.owner.mContext, path);
                        // The emitted path reaches accept only after the copy call has returned.
                        emitter.onNext(path);
                    }

                    @Override
                    public void accept(String savedPath) {
                        // Finishing steps: close the dialog, show save_suc, then open
                        // HomeActivity.
                        owner.owner.dismissDialog();
                        ToastUtils.showShort(R.string.save_suc);
                        owner.owner.startActivity(HomeActivity.class);
                    }
                });
            }
        });
    }

    @Override
    public void onFailure() {
        // On failure only the dialog and toast are handled. Nothing is copied and the screen stays
        // open.
        owner.owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                owner.owner.dismissDialog();
                ToastUtils.showShort(R.string.save_def);
            }
        });
    }

    @Override
    public void onProgress(float progress) {
        // Every progress event calls showDialog with the same save_ing text; the progress value is
        // ignored.
        owner.owner.showDialog(owner.owner.getString(R.string.save_ing));
    }
}
