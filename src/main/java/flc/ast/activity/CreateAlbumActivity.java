/*
 * Creates a named album folder under the storage root, inside "/myPublic" or "/myPrivacy"
 * depending on the static isPublic flag, which the launching screen sets. An empty name or an
 * existing folder only shows a toast. Otherwise the folder is made on a background thread, and on
 * success a toast is shown and the screen closes. onDestroy always sends an "ACTION_TAB_DATA"
 * broadcast, even when nothing was created.
 */
package flc.ast.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.ToastUtils;

import flc.ast.BaseAc;
import flc.ast.databinding.ActivityCreateAlbumBinding;
import util.FileHelper;
import util.StorageHelper;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;

import xiangce.facai.lanpu.R;

public class CreateAlbumActivity extends BaseAc<ActivityCreateAlbumBinding> {

    /**
     * Static, so its value lasts across instances; EncryptAlbumActivity sets it to false before
     * opening this screen.
     */
    public static boolean isPublic;

    @Override
    public int onCreate() {
        return R.layout.activity_create_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        EventStatProxy.getInstance().statEvent5(this, mDataBinding.event5Container);
        mDataBinding.ivCreateAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvCreateAlbumRight.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvCreateAlbumRight) {
            String name = mDataBinding.etCreateAlbumName.getText().toString();
            if (TextUtils.isEmpty(name)) {
                ToastUtils.showShort(R.string.please_input_album_name);
                return;
            }
            // For example, the name "Trip" with isPublic false gives root + "/myPrivacy/Trip".
            String parentFolder = isPublic ? "/myPublic" : "/myPrivacy";
            //自定义路径
            String dir = StorageHelper.getRootPath() + parentFolder + "/" + name;
            //文件夹是否存在
            if (FileHelper.isExist(dir)) {
                ToastUtils.showShort(R.string.album_name_exists);
            } else {
                //创建文件夹
                createAlbum(dir);
            }
        }
    }

    /**
     * mkdirs runs only if the folder is still missing. If it appeared after the existence check,
     * or an exception occurs, false is emitted and the failure toast is shown while the screen
     * stays open.
     */
    private void createAlbum(String dir) {
        RxUtil.create(new RxUtil.Callback<Boolean>() {
            @Override
            public void accept(Boolean created) {
                ToastUtils.showShort(created ? getString(R.string.create_suc) : getString(R.string.create_def));
                if (created)
                    finish();
            }

            @Override
            public void doBackground(ObservableEmitter<Boolean> emitter) {
                try {
                    File file = new File(dir);
                    boolean isSuccess = false;
                    if (!file.exists()) {
                        isSuccess = file.mkdirs();
                    }
                    emitter.onNext(isSuccess);
                } catch (Exception e) {
                    e.printStackTrace();
                    emitter.onNext(false);
                }
            }
        });
    }

    /**
     * The broadcast is sent on every destroy, including a plain back press.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Intent intent = new Intent("ACTION_TAB_DATA");
        mContext.sendBroadcast(intent);
    }
}
