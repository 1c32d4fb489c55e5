/*
 * Background half of the text save: doBackground captures the overlay view into a PNG under
 * /myTemp and emits whether saving it worked. Only on success, accept draws that image over the
 * source video and runs EpEditor into a new mp4, with VideoSaveListener receiving the result.
 * imagePath is set in doBackground and read in accept, so that order must hold.
 */
package flc.ast.activity;

import VideoHandle.EpDraw;
import VideoHandle.EpEditor;
import VideoHandle.EpVideo;

import android.graphics.Bitmap;

import flc.ast.databinding.ActivityVideoTextBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import stark.common.basic.utils.FileUtil;
import stark.common.basic.utils.RxUtil;

import util.BitmapUtil;
import util.FileHelper;

public class VideoTextSaveCallback implements RxUtil.Callback {
    public final VideoTextActivity owner;
    /**
     * Null until doBackground runs.
     */
    public String imagePath;

    public VideoTextSaveCallback(VideoTextActivity owner) {
        this.owner = owner;
    }

    @Override
    public void doBackground(ObservableEmitter emitter) {
        Bitmap bitmap = BitmapUtil.captureView(owner.mDataBinding.txtStickerView);
        imagePath = FileUtil.generateFilePath("/myTemp", ".png");
        emitter.onNext(BitmapUtil.saveBitmap(bitmap, FileHelper.toFile(imagePath), Bitmap.CompressFormat.PNG, 100, false));
    }

    @Override
    public void accept(Object saved) {
        // A false result does nothing further, so no edit runs.
        if ((boolean) saved) {
            // Draw the saved text image over the whole video
            EpDraw epDraw = new EpDraw(imagePath, 0, 0, owner.videoWidth, owner.videoHeight, false);
            epDraw.setRotate(0);
            String outPath = FileUtil.generateFilePath("/myTemp", ".mp4");
            EpVideo epVideo = new EpVideo(VideoTextActivity.videoPath);
            epVideo.addDraw(epDraw);
            EpEditor.exec(epVideo, new EpEditor.OutputOption(outPath), new VideoSaveListener(this, outPath));
        }
    }
}
