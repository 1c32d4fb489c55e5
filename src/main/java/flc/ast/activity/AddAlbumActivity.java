/*
 * Lets the user pick up to nine media paths from scanned album folders and hands them back to the
 * calling screen. Once storage permission is granted, a background scan fills the vertical album
 * list. Each tap goes through selectListener into listShow, which drives the horizontal selection
 * strip, the count label and albumAdapter.selectedCount. Tapping a strip item clears that path in
 * the album data as well. The start button returns listShow as the "LIST_ADD" extra with
 * RESULT_OK, and getData's callback relies on albumAdapter already having been created in
 * initView.
 */
package flc.ast.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import album.AlbumListUtil;
import flc.ast.BaseAc;
import flc.ast.adapter.AlbumAdapter;
import flc.ast.adapter.AlbumSelAdapter;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;
import flc.ast.databinding.ActivityAddAlbumBinding;
import media.AlbumMediaScanner;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import xiangce.facai.lanpu.R;

public class AddAlbumActivity extends BaseAc<ActivityAddAlbumBinding> {

    /**
     * Ordered selected paths; the strip, the count label, the adapter's selectedCount and the
     * returned result are all refreshed from this list after each change.
     */
    private List<String> listShow = new ArrayList<>();
    private AlbumAdapter albumAdapter;
    private AlbumSelAdapter selAdapter;

    @Override
    public int onCreate() {
        return R.layout.activity_add_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivAddAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.tvAddAlbumStart.setOnClickListener(this);

        mDataBinding.rvAddAlbumList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.rvAddAlbumList.setAdapter(albumAdapter);
        albumAdapter.selectable = true;
        // Keep this in step with the size check in onSelect, which refuses a tenth path.
        albumAdapter.maxCount = 9;
        // wasSelected is the item's state before the tap. With nine paths chosen, tapping an
        // unselected item returns before any refresh, so listShow stays at nine and the label is
        // untouched.
        albumAdapter.selectListener = new AlbumAdapter.OnAlbumSelectListener() {
            @Override
            public void onSelect(String path, boolean wasSelected) {
                if (wasSelected) {
                    listShow.remove(path);
                } else {
                    if (listShow.size() == 9) {
                        return;
                    }
                    listShow.add(path);
                }
                // Updated after every add or remove so the adapter can compare the current count
                // with maxCount.
                albumAdapter.selectedCount = listShow.size();
                selAdapter.setList(listShow);
                // The strip is hidden whenever the selection becomes empty, e.g. after removing
                // the only chosen path.
                mDataBinding.llAddAlbumSel.setVisibility(listShow.size() > 0 ? View.VISIBLE : View.GONE);
                mDataBinding.tvAddAlbumNum.setText(String.format(getString(R.string.add_album_num_text), listShow.size() + ""));
            }
        };

        mDataBinding.rvAddAlbumSel.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selAdapter = new AlbumSelAdapter();
        mDataBinding.rvAddAlbumSel.setAdapter(selAdapter);
        selAdapter.setOnItemClickListener(this);
    }

    /**
     * Only strip taps are handled. The strip holds bare paths, so every item in every album is
     * scanned and each one whose path matches is unselected before the path leaves listShow.
     */
    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        if (adapter == selAdapter) {
            List<MyAlbumBean> data = albumAdapter.getValidData();
            for (MyAlbumBean bean : data) {
                for (MyAlbumItemBean itemBean : bean.items) {
                    if (itemBean.getPath().equals(selAdapter.getItem(position))) {
                        itemBean.selected = false;
                    }
                }
            }
            albumAdapter.notifyDataSetChanged();
            // The path is read from the strip by position before listShow changes, so the removed
            // entry matches the tapped one.
            listShow.remove(selAdapter.getItem(position));
            selAdapter.setList(listShow);
            selAdapter.notifyDataSetChanged();
            mDataBinding.llAddAlbumSel.setVisibility(listShow.size() > 0 ? View.VISIBLE : View.GONE);
            mDataBinding.tvAddAlbumNum.setText(String.format(getString(R.string.add_album_num_text), listShow.size() + ""));
            albumAdapter.selectedCount = listShow.size();
        }
    }

    @Override
    public void initData() {
        getPermission();
    }

    /**
     * Scans on a background thread through RxUtil and turns the folders into MyAlbumBean objects;
     * accept then shows either the list or the no-data text.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {
            @Override
            public void accept(List<MyAlbumBean> list) {
                if (list.size() > 0) {
                    albumAdapter.setList(list);
                    mDataBinding.rvAddAlbumList.setVisibility(View.VISIBLE);
                    mDataBinding.tvAddAlbumNoData.setVisibility(View.GONE);
                } else {
                    mDataBinding.rvAddAlbumList.setVisibility(View.GONE);
                    mDataBinding.tvAddAlbumNoData.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
                List<MyAlbumBean> listAll = new ArrayList<>();
                List folders = AlbumMediaScanner.scan(mContext, 3);
                if (folders.size() > 0) {
                    listAll.addAll(AlbumListUtil.toAlbumBeans(folders));
                }
                // An empty list is still emitted so that accept can switch to the no-data view.
                emitter.onNext(listAll);
            }
        });
    }

    /**
     * getData is called only from onGranted, so without permission the album list never loads.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            })
            .request();
    }

    @Override
    public void onClickCallback(View view) {
        if (view.getId() == R.id.tvAddAlbumStart) {
            // With nothing selected the start button does nothing and the screen stays open.
            if (listShow.size() == 0) return;
            Intent intent = new Intent();
            intent.putExtra("LIST_ADD", (Serializable) listShow);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

}
