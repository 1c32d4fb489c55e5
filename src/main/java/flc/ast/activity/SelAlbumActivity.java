/*
 * Lets the user pick images or videos from the device's albums, then hands the choice to the
 * editing screen selected by the static kind. After the storage permission is granted, a
 * background scan builds the album list. Taps on that list reach the adapter's select listener,
 * which updates listShow; listShow is mirrored in the horizontal strip and in the count text.
 * Tapping a strip item deselects it again. The start button checks the pick count for the current
 * kind, stores the path or list in the target screen's static field and opens that screen; kind
 * and isVideo must be set before this screen starts.
 */
package flc.ast.activity;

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
import flc.ast.databinding.ActivitySelAlbumBinding;

import io.reactivex.rxjava3.core.ObservableEmitter;

import java.util.ArrayList;
import java.util.List;

import media.AlbumMediaScanner;
import stark.common.basic.event.EventStatProxy;
import stark.common.basic.utils.RxUtil;
import stark.common.basic.utils.StkPermissionHelper;

import xiangce.facai.lanpu.R;

//选择相册
public class SelAlbumActivity extends BaseAc<ActivitySelAlbumBinding> {

    /**
     * Vertical album list; its selectable, maxCount and selectedCount fields tell it whether items
     * may be picked and how many.
     */
    private AlbumAdapter albumAdapter;
    /**
     * Horizontal strip showing the picked paths; clicking one removes it from the selection.
     */
    private AlbumSelAdapter selAdapter;
    //是否为多选处理：拼接 分割
    private boolean isMore = false;
    /**
     * Paths picked so far, in pick order: at most two in multi mode and at most one otherwise. The
     * same list object goes to the strip and, for kinds 5 and 10, to the next screen.
     */
    private List<String> listShow = new ArrayList<>();
    /**
     * Which editing screen the start button opens, 0 to 11, set by the caller before launch. Kinds
     * 5 and 10 are the two-file modes; the default -1 matches no case, so start does nothing.
     */
    public static int kind = -1;
    /**
     * Chooses videos over images, both for the media scan and for the count text.
     */
    public static boolean isVideo = false;

    @Override
    public void initView() {
        EventStatProxy.getInstance().statEvent1(this, mDataBinding.container);
        mDataBinding.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDataBinding.startText.setOnClickListener(this);
        mDataBinding.firstList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        albumAdapter = new AlbumAdapter();
        mDataBinding.firstList.setAdapter(albumAdapter);
        // Only kinds 5 and 10 allow more than one pick, so the adapter is told to allow up to two;
        // every other kind keeps a single pick.
        isMore = (kind == 5 || kind == 10) ? true : false;
        albumAdapter.selectable = isMore;
        albumAdapter.maxCount = isMore ? 2 : 1;
        albumAdapter.selectListener = new AlbumAdapter.OnAlbumSelectListener() {
            @Override
            public void onSelect(String path, boolean isRemove) {
                if (isMore) { //多文件情况
                    // A second tap on an already picked item arrives with isRemove set and drops
                    // its path.
                    if (isRemove) {
                        listShow.remove(path);
                    } else {
                        if (listShow.size() == 2) { //最多选2个文件
                            // Returning here also skips the strip and count refresh below, so the
                            // view stays as it was.
                            return;
                        }
                        listShow.add(path);
                    }
                    // Gives the adapter the current count so it can compare it against maxCount.
                    albumAdapter.selectedCount = listShow.size();
                } else {
                    // Single mode replaces the pick: the list is emptied, then every item in every
                    // album is walked so that only the item whose path matches stays marked, which
                    // clears the mark left by the previous pick.
                    listShow.clear();
                    for (MyAlbumBean bean : albumAdapter.getValidData()) {
                        for (MyAlbumItemBean itemBean : bean.items) {
                            if (itemBean.getPath().equals(path)) {
                                listShow.add(path);
                                itemBean.selected = true;
                            } else {
                                itemBean.selected = false;
                            }
                        }
                    }
                    // A full refresh is needed because the previously marked item may sit in any
                    // album row.
                    albumAdapter.notifyDataSetChanged();
                }
                // From here both modes refresh the strip, hide it when nothing is picked and
                // rewrite the count text.
                selAdapter.setList(listShow);
                mDataBinding.contentLayout.setVisibility(listShow.size() > 0 ? View.VISIBLE : View.GONE);
                if (isVideo) {
                    // The format string depends on mode and media type; for example, a kind 10
                    // video pick with one file uses sel_album_num_text4 filled with "1", while a
                    // single-image kind uses sel_album_num_text1.
                    mDataBinding.numText.setText(String.format(getString((kind == 10) ? R.string.sel_album_num_text4 : R.string.sel_album_num_text3), listShow.size() + ""));
                } else {
                    mDataBinding.numText.setText(String.format(getString((kind == 5) ? R.string.sel_album_num_text2 : R.string.sel_album_num_text1), listShow.size() + ""));
                }
            }
        };

        mDataBinding.secondList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        selAdapter = new AlbumSelAdapter();
        mDataBinding.secondList.setAdapter(selAdapter);
        // Item clicks from the strip arrive in onItemClickCallback, which acts only when the
        // adapter is the strip.
        selAdapter.setOnItemClickListener(this);
    }

    @Override
    public void onItemClickCallback(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Removing from the strip first unmarks the matching item in the album list. Then the path
        // leaves listShow, and the strip, visibility, count text and adapter count are updated, so
        // both lists show the same selection.
        if (adapter == selAdapter) {
            for (MyAlbumBean bean : albumAdapter.getValidData()) {
                for (MyAlbumItemBean itemBean : bean.items) {
                    if (itemBean.getPath().equals(selAdapter.getItem(position))) {
                        itemBean.selected = false;
                    }
                }
            }
            albumAdapter.notifyDataSetChanged();
            listShow.remove(selAdapter.getItem(position));
            selAdapter.setList(listShow);
            selAdapter.notifyDataSetChanged();
            mDataBinding.contentLayout.setVisibility(listShow.size() > 0 ? View.VISIBLE : View.GONE);
            if (isVideo) {
                mDataBinding.numText.setText(String.format(getString((kind == 10) ? R.string.sel_album_num_text4 : R.string.sel_album_num_text3), listShow.size() + ""));
            } else {
                mDataBinding.numText.setText(String.format(getString((kind == 5) ? R.string.sel_album_num_text2 : R.string.sel_album_num_text1), listShow.size() + ""));
            }
            // Keeping the adapter's count in step lets a new pick through again once the count
            // drops below two.
            albumAdapter.selectedCount = listShow.size();
        }
    }

    /**
     * Scans device media in the background and groups the result into albums; type 2 is requested
     * for videos and 1 for images.
     */
    private void getData() {
        RxUtil.create(new RxUtil.Callback<List<MyAlbumBean>>() {
            @Override
            public void doBackground(ObservableEmitter<List<MyAlbumBean>> emitter) {
                List<MyAlbumBean> listAll = new ArrayList<>();
                List<MyAlbumItemBean> list = AlbumMediaScanner.scan(mContext, isVideo ? 2 : 1);
                // An empty scan skips grouping, so an empty list is emitted and the no-data text
                // is shown instead of the list.
                if (list.size() > 0) {
                    listAll.addAll(AlbumListUtil.toAlbumBeans(list));
                }
                emitter.onNext(listAll);
            }

            @Override
            public void accept(List<MyAlbumBean> albumList) {
                if (albumList.size() > 0) {
                    albumAdapter.setList(albumList);
                    mDataBinding.firstList.setVisibility(View.VISIBLE);
                    mDataBinding.noDataText.setVisibility(View.GONE);
                } else {
                    mDataBinding.firstList.setVisibility(View.GONE);
                    mDataBinding.noDataText.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Data is loaded only from onGranted; if the permission is refused, both lists stay empty.
     */
    private void getPermission() {
        StkPermissionHelper.permission("stark.permission.ACCESS_IMAGE_VIDEO")
            .reqPermissionDesc(getString(R.string.get_storage_permission))
            .callback(new StkPermissionHelper.ACallback() {
                @Override
                public void onGranted() {
                    getData();
                }
            }).request();
    }

    @Override
    public void initData() {
        getPermission();
    }

    @Override
    public void onClickCallback(View view) {
        // Only the start button is handled here; each case needs at least one pick, or two for
        // kinds 5 and 10, and otherwise returns without opening anything.
        if (view.getId() == R.id.tvSelAlbumStart) {
            Class clz = null;
            switch (kind) {
                case 0:
                    if (listShow.size() == 0) {
                        return;
                    }
                    // Single-file screens take only the first pick.
                    PictureCropActivity.imgPath = listShow.get(0);
                    clz = PictureCropActivity.class;
                    break;
                case 1:
                    if (listShow.size() == 0) {
                        return;
                    }
                    PictureFilterActivity.imgPath = listShow.get(0);
                    clz = PictureFilterActivity.class;
                    break;
                case 2:
                    if (listShow.size() == 0) {
                        return;
                    }
                    PictureAdjustActivity.imgPath = listShow.get(0);
                    clz = PictureAdjustActivity.class;
                    break;
                case 3:
                    if (listShow.size() == 0) {
                        return;
                    }
                    PictureTextActivity.imgPath = listShow.get(0);
                    clz = PictureTextActivity.class;
                    break;
                case 4:
                    if (listShow.size() == 0) {
                        return;
                    }
                    PictureDrawActivity.imgPath = listShow.get(0);
                    clz = PictureDrawActivity.class;
                    break;
                case 5:
                    if (listShow.size() < 2) {
                        return;
                    }
                    // The two-file screens receive the listShow object itself, not a copy.
                    PictureSplitActivity.listSplit = listShow;
                    clz = PictureSplitActivity.class;
                    break;
                case 6:
                    if (listShow.size() == 0) {
                        return;
                    }
                    VideoSpeedActivity.videoPath = listShow.get(0);
                    clz = VideoSpeedActivity.class;
                    break;
                case 7:
                    if (listShow.size() == 0) {
                        return;
                    }
                    VideoCropActivity.videoPath = listShow.get(0);
                    clz = VideoCropActivity.class;
                    break;
                case 8:
                    if (listShow.size() == 0) {
                        return;
                    }
                    VideoUpendActivity.videoPath = listShow.get(0);
                    clz = VideoUpendActivity.class;
                    break;
                case 9:
                    if (listShow.size() == 0) {
                        return;
                    }
                    VideoCutActivity.videoPath = listShow.get(0);
                    clz = VideoCutActivity.class;
                    break;
                case 10:
                    if (listShow.size() < 2) {
                        return;
                    }
                    VideoSplitActivity.listPath = listShow;
                    clz = VideoSplitActivity.class;
                    break;
                case 11:
                    if (listShow.size() == 0) {
                        return;
                    }
                    VideoTextActivity.videoPath = listShow.get(0);
                    clz = VideoTextActivity.class;
                    break;
                // Unknown kinds, including the default -1, open nothing.
                default:
                    return;
            }
            startActivity(clz);
        }
    }

    @Override
    public int onCreate() {
        return R.layout.activity_sel_album;
    }
}
