/*
 * Lists the files in the myRecycle folder under the storage root, grouped into albums. In edit
 * mode the user selects whole groups or single items, then restores them to public media storage
 * or deletes them permanently. listShow gathers selections from two sources: the adapter's
 * per-item select listener and group taps in onItemClickCallback. Restore and delete work on a
 * background task. After 500 ms each leaves edit mode through cancelEdit and reloads the folder
 * through getData, which initData also calls for the first load.
 */
package flc.ast.activity;

import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import album.AlbumListUtil;
import flc.ast.BaseAc;
import flc.ast.adapter.HomeAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityRecycleBinBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.FileP2pUtil;
import stark.common.basic.utils.RxUtil;

import util.BitmapUtil;
import util.FileHelper;
import util.StorageHelper;
import xiangce.facai.lanpu.R;

public class RecycleBinActivity extends BaseAc<ActivityRecycleBinBinding> {
    /**
     * Kept equal to recycleBinAdapter.editMode; both are set together in onClickCallback and
     * cancelEdit.
     */
    private boolean isEdit = false;
    private HomeAdapter recycleBinAdapter;
    /**
     * Selected items in selection order. It is cleared on entering edit mode and in cancelEdit.
     */
    private List<MyAlbumItemBean> listShow = new ArrayList<>();

    @Override
    public int onCreate() {
        return R.layout.activity_recycle_bin;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivRecycleBinBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mDataBinding.ivRecycleBinEdit.setOnClickListener(this);
        mDataBinding.tvRecycleBinRestore.setOnClickListener(this);
        mDataBinding.tvRecycleBinDelete.setOnClickListener(this);

        mDataBinding.rvRecycleBin.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        recycleBinAdapter = new HomeAdapter();
        mDataBinding.rvRecycleBin.setAdapter(recycleBinAdapter);
        recycleBinAdapter.setOnItemClickListener(this);
        recycleBinAdapter.selectable = true;
        // Keeps listShow in step with single-item ticks reported by the adapter. remove drops only
        // one occurrence of an item, while addAll in onItemClickCallback can add a second.
        recycleBinAdapter.selectListener = new HomeAdapter.OnItemSelectListener() {
            @Override
            public void onSelect(MyAlbumItemBean itemBean, boolean isSelect) {
                if (isSelect) {
                    listShow.add(itemBean);
                } else {
                    listShow.remove(itemBean);
                }
            }
        };
    }

    @Override
    public void onClickCallback(View view) {
        switch (view.getId()) {
            case R.id.ivRecycleBinEdit:
                // With no groups listed, the edit button does nothing, so edit mode cannot start
                // on an empty bin.
                if (recycleBinAdapter.getItemCount() == 0) return;
                // The button toggles: a second tap leaves edit mode through cancelEdit, which also
                // drops all selections.
                if (isEdit) {
                    cancelEdit();
                } else {
                    isEdit = true;
                    recycleBinAdapter.editMode = true;
                    recycleBinAdapter.notifyDataSetChanged();
                    mDataBinding.llRecycleBinBottom.setVisibility(View.VISIBLE);
                    listShow.clear();
                }
                break;
            case R.id.tvRecycleBinDelete:
                deleteAlbum();
                break;
            case R.id.tvRecycleBinRestore:
                restoreAlbum();
                break;
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Group taps are ignored outside edit mode.
        if (!isEdit) return;

        // The group's own flag decides the direction, and every item in the group is forced to
        // match it. Example: in a group with items A and B where A was ticked alone, a tap selects
        // the group and ticks B. listShow then holds A twice and B once.
        if (recycleBinAdapter.getItem(position).selected) {
            recycleBinAdapter.getItem(position).selected = false;
            for (MyAlbumItemBean itemBean : recycleBinAdapter.getItem(position).items) {
                itemBean.selected = false;
            }
            // removeAll drops every occurrence of the group's items, including any ticked
            // individually before.
            listShow.removeAll(recycleBinAdapter.getItem(position).items);
        } else {
            recycleBinAdapter.getItem(position).selected = true;
            for (MyAlbumItemBean itemBean : recycleBinAdapter.getItem(position).items) {
                itemBean.selected = true;
            }
            // addAll does not check for duplicates, so an item already ticked on its own can
            // appear twice in listShow; the actions take each still selected item once
            // (AlbumListUtil.selectedItems).
            listShow.addAll(recycleBinAdapter.getItem(position).items);
        }
        // Refreshing this one row redraws the group tick and the item ticks inside it.
        recycleBinAdapter.notifyItemChanged(position);
    }

    /**
     * Clears the selected flag on every group and every item, resets both edit flags and hides the
     * bottom bar. It is used by the edit toggle and after each restore or delete.
     */
    final void cancelEdit() {
        listShow.clear();
        List<MyAlbumBean> albumBeanList = recycleBinAdapter.getValidData();
        for (MyAlbumBean albumBean : albumBeanList) {
            albumBean.selected = false;
            for (MyAlbumItemBean itemBean : albumBean.items) {
                itemBean.selected = false;
            }
        }
        isEdit = false;
        recycleBinAdapter.editMode = false;
        recycleBinAdapter.notifyDataSetChanged();
        mDataBinding.llRecycleBinBottom.setVisibility(View.GONE);
    }

    private void restoreAlbum() {
        // With nothing selected, no dialog is shown and no work runs.
        if (listShow.size() == 0) return;
        // The list to process is computed on the main thread before the background task starts.
        List<MyAlbumItemBean> restoreList = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.restore_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (MyAlbumItemBean albumItemBean : restoreList) {
                    String path = albumItemBean.getPath();
                    // Images and all other files go through different public-copy calls. The
                    // private file is then deleted, so a restored item no longer appears in the
                    // bin after getData reloads.
                    if (BitmapUtil.isImage(path)) {
                        FileP2pUtil.copyPrivateImgToPublic(mContext, albumItemBean.getPath());
                    } else {
                        FileP2pUtil.copyPrivateVideoToPublic(mContext, albumItemBean.getPath());
                    }
                    FileHelper.deleteFile(path);
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                //转菊花0.5秒，刷新页面
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // cancelEdit resets the selection state first; getData then reloads the
                        // folder, which no longer holds the processed files.
                        dismissDialog();
                        cancelEdit();
                        getData();
                    }
                }, 500);
            }
        });
    }

    private void deleteAlbum() {
        if (listShow.size() == 0) return;
        List<MyAlbumItemBean> delList = AlbumListUtil.selectedItems(listShow);
        showDialog(getString(R.string.delete_ing));
        RxUtil.create(new RxUtil.Callback<String>() {
            @Override
            public void doBackground(ObservableEmitter<String> emitter) {
                for (MyAlbumItemBean albumItemBean : delList) {
                    // The file is removed with no copy made, so deletion from the bin is
                    // permanent.
                    FileHelper.deleteFile(albumItemBean.getPath());
                }
                emitter.onNext("");
            }

            @Override
            public void accept(String s) {
                //转菊花0.5秒，刷新页面
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        dismissDialog();
                        cancelEdit();
                        getData();
                    }
                }, 500);
            }
        });
    }

    final void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
                List<MyAlbumBean> albumBeanList = new ArrayList<>();
                // Reads the recycle folder on a background thread. An empty folder skips grouping
                // and emits an empty list, and AlbumListUtil.toAlbumList groups any files it finds
                // into MyAlbumBean entries.
                List<File> files = FileHelper.listFiles(StorageHelper.getRootPath() + "/myRecycle");
                if (files.size() > 0) {
                    albumBeanList.addAll(AlbumListUtil.toAlbumList(files));
                }
                emitter.onNext(albumBeanList);
            }

            @Override
            public void accept(List<MyAlbumBean> albumBeanList) {
                // An empty result hides the list and shows the no-data text instead.
                recycleBinAdapter.setList(albumBeanList);
                if (albumBeanList.size() > 0) {
                    mDataBinding.rvRecycleBin.setVisibility(View.VISIBLE);
                    mDataBinding.tvRecycleBinNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvRecycleBin.setVisibility(View.GONE);
                    mDataBinding.tvRecycleBinNoData.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void initData() {
        // The first load; later reloads happen only after a restore or delete.
        getData();
    }
}
