/*
 * Each editor result is first moved onto the main thread. On success, RxUtil copies the output
 * file to public storage in doBackground, and then VideoSpeedSaveDoneTask runs with this listener.
 * On failure, the dialog is closed and a toast is shown. owner and path are public fields on the
 * listener that the done task receives.
 */
package flc.ast.activity;

import VideoHandle.OnEditorListener;

import com.blankj.utilcode.util.ToastUtils;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import xiangce.facai.lanpu.R;

/**
 * Editor listener for the speed change: copies the output to the gallery, then runs
 * VideoSpeedSaveDoneTask; a failure only toasts.
 */
public class VideoSpeedSaveListener implements OnEditorListener {
    public final VideoSpeedActivity owner;
    public final String path;

    public VideoSpeedSaveListener(VideoSpeedActivity owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onSuccess() {
        owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The copy runs in doBackground, and accept is called with the emitted path after
                // the copy has returned.
                RxUtil.create(new RxUtil.Callback<String>() {
                    @Override
                    public void doBackground(ObservableEmitter<String> emitter) {
                        FileP2pUtil.copyPrivateVideoToPublic(owner.mContext, path);
                        emitter.onNext(path);
                    }

                    @Override
                    public void accept(String s) {
                        // This path does not close the saving dialog itself; it hands this
                        // listener, and with it owner and path, to VideoSpeedSaveDoneTask.
                        new VideoSpeedSaveDoneTask(VideoSpeedSaveListener.this).run();
                    }
                });
            }
        });
    }

    @Override
    public void onFailure() {
        owner.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This closes the dialog that the save tap opened, before the failure toast.
                owner.dismissDialog();
                ToastUtils.showShort(R.string.save_def);
            }
        });
    }

    @Override
    public void onProgress(float progress) {
        // the saving dialog is already up
    }
}
