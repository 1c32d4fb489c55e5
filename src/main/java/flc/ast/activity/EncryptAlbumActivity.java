/*
 * Shows the folders in the private area (root + "/myPrivacy") as a three-column grid and reloads
 * them on every onResume, so albums created on other screens appear on return. isSort toggles a
 * sort mode that shows the sort options, announces itself through an "ACTION_MODE" broadcast, and
 * blocks add, search and item taps. Picking a sort option leaves the mode, stores the key in sort
 * and reloads. Other screens get their input through static fields set just before startActivity:
 * CreateAlbumActivity.isPublic, SearchAlbumActivity's fields and PasswordActivity.fileName.
 */
package flc.ast.activity;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;

import album.AlbumListUtil;
import flc.ast.BaseAc;
import flc.ast.adapter.MyAlbumAdapter2;
import flc.ast.bean.MyAlbumBean2;
import flc.ast.databinding.ActivityEncryptAlbumBinding;
import util.FileHelper;
import util.StorageHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stark.common.basic.event.EventStatProxy;

import xiangce.facai.lanpu.R;

public class EncryptAlbumActivity extends BaseAc<ActivityEncryptAlbumBinding> {

    private MyAlbumAdapter2 myAlbumAdapter;
    /**
     * True while the sort options panel is open; add, search and album taps are ignored in that
     * state.
     */
    private boolean isSort = false;
    /**
     * 0 = time, 1 = size, 2 = name; passed to AlbumListUtil.sortAlbums on each reload.
     */
    private int sort = 0;

    @Override
    public int onCreate() {
        return R.layout.activity_encrypt_album;
    }

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.event1Container);
        mDataBinding.ivEncryptAlbumBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mDataBinding.ivEncryptAlbumAdd.setOnClickListener(this);
        mDataBinding.ivEncryptAlbumSearch.setOnClickListener(this);
        mDataBinding.llEncryptAlbumSort.setOnClickListener(this);
        mDataBinding.tvEncryptAlbumSortTime.setOnClickListener(this);
        mDataBinding.tvEncryptAlbumSortSize.setOnClickListener(this);
        mDataBinding.tvEncryptAlbumSortName.setOnClickListener(this);

        mDataBinding.rvEncryptAlbumList.setLayoutManager(new GridLayoutManager(mContext, 3));
        myAlbumAdapter = new MyAlbumAdapter2();
        mDataBinding.rvEncryptAlbumList.setAdapter(myAlbumAdapter);
        myAlbumAdapter.setOnItemClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClickCallback(View view) {
        // Only the add and search cases set a target, so sort clicks never start an activity.
        Class<?> cls = null;
        switch (view.getId()) {
            case R.id.ivEncryptAlbumAdd:
                if (isSort) return;
                // Static fields are set before the launch because the target screen reads them
                // instead of intent extras.
                CreateAlbumActivity.isPublic = false;
                cls = CreateAlbumActivity.class;
                break;
            case R.id.ivEncryptAlbumSearch:
                if (isSort) return;
                SearchAlbumActivity.isPrivacy = true;
                // The search text is taken at click time; later edits are not passed on.
                SearchAlbumActivity.searchText = mDataBinding.etEncryptAlbumSearch.getText().toString();
                cls = SearchAlbumActivity.class;
                break;
            case R.id.llEncryptAlbumSort:
                // The SHOW_TAB extra carries the new isSort value, so a second click closes the
                // panel and sends false.
                isSort = !isSort;
                Intent intent = new Intent("ACTION_MODE");
                intent.putExtra("SHOW_TAB", isSort);
                mContext.sendBroadcast(intent);
                mDataBinding.llEncryptAlbumSortType.setVisibility(isSort ? View.VISIBLE : View.GONE);
                break;
            case R.id.tvEncryptAlbumSortName:
                sortAlbum(2, getString(R.string.sort_name));
                break;
            case R.id.tvEncryptAlbumSortSize:
                sortAlbum(1, getString(R.string.sort_size));
                break;
            case R.id.tvEncryptAlbumSortTime:
                sortAlbum(0, getString(R.string.sort_time));
                break;
        }
        if (cls != null) {
            startActivity(cls);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //加载隐私空间文件夹
        getPrivacy();
    }

    /**
     * Runs on the calling thread. Each entry from listFiles becomes a bean holding its path, name,
     * size and time, and the list is ordered by the current sort key before it reaches the
     * adapter.
     */
    private void getPrivacy() {
        List<MyAlbumBean2> list = new ArrayList<>();
        List<File> files = FileHelper.listFiles(StorageHelper.getRootPath() + "/myPrivacy");
        if (files.size() > 0) {
            for (File file : files) {
                MyAlbumBean2 bean = new MyAlbumBean2(file.getPath(), AlbumListUtil.getAlbumName(file),
                    FileHelper.getSize(file), AlbumListUtil.getAlbumTime(file),
                    false);
                list.add(bean);
            }
        }
        // With no folders, the grid is hidden and the no-data text is shown.
        if (list.size() > 0) {
            AlbumListUtil.sortAlbums(list, sort);
            myAlbumAdapter.setList(list);
            mDataBinding.rvEncryptAlbumList.setVisibility(View.VISIBLE);
            mDataBinding.tvEncryptAlbumNoData.setVisibility(View.GONE);
        } else {
            mDataBinding.rvEncryptAlbumList.setVisibility(View.GONE);
            mDataBinding.tvEncryptAlbumNoData.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Taps are ignored while sorting so that choosing an order does not open an album.
        if (isSort) return;
        // The tapped album's path is passed through the static PasswordActivity.fileName before
        // that screen starts.
        PasswordActivity.fileName = myAlbumAdapter.getItem(position).getPath();
        startActivity(PasswordActivity.class);
    }

    /**
     * The parameter shadows the field, so this.sort stores it. For example, tapping the name
     * option calls sortAlbum(2, ...), which closes the panel, broadcasts SHOW_TAB false, sets sort
     * to 2 and reloads in name order.
     */
    private void sortAlbum(int sort, String sortName) {
        isSort = false;
        mDataBinding.llEncryptAlbumSortType.setVisibility(View.GONE);
        mDataBinding.tvEncryptAlbumSort.setText(sortName);
        Intent intent = new Intent("ACTION_MODE");
        intent.putExtra("SHOW_TAB", false);
        mContext.sendBroadcast(intent);
        this.sort = sort;
        getPrivacy();
    }

}
