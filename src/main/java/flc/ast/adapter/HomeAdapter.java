/*
 * Outer rows are date groups; each holder gets one nested HomeItemAdapter in a 4-column grid,
 * which convert refills for each group. An item tap depends on editMode. In edit mode it toggles
 * the item, if selectable, and tells selectListener. Otherwise it stores the item in a static
 * field of a viewer screen and opens that screen, with BitmapUtil.isImage choosing between the
 * picture and video viewers. The group mark reads bean.selected, which this adapter never sets.
 */
package flc.ast.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import flc.ast.activity.LookPictureActivity;
import flc.ast.activity.LookVideoActivity;
import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import util.BitmapUtil;

import xiangce.facai.lanpu.R;

/**
 * Date groups of media. Each row shows the date, a group mark in edit mode and the group's items in
 * a 4-column grid.
 */
public class HomeAdapter extends StkProviderMultiAdapter<MyAlbumBean> {

    /**
     * This is read both when rows bind and when items are tapped, so after changing it the host
     * must refresh to show or hide the group marks.
     */
    public boolean editMode;
    // Single items can be ticked in edit mode.
    public boolean selectable = true;
    /**
     * Set this before any edit-mode tap, because it is called without a null check.
     */
    public OnItemSelectListener selectListener;

    public HomeAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(118));
        addItemProvider(new HomeProvider());
    }

    public List<MyAlbumBean> getValidData() {
        return getData();
    }

    public interface OnItemSelectListener {
        // added is the item's state after the tap.
        void onSelect(MyAlbumItemBean item, boolean added);
    }

    public class HomeProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_home;
        }

        @Override
        public void onViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int viewType) {
            RecyclerView rv = baseViewHolder.getView(R.id.rvHomeItemList);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
            final HomeItemAdapter itemAdapter = new HomeItemAdapter();
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    // The item comes from the nested adapter, so position indexes into this
                    // group's list only.
                    MyAlbumItemBean item = itemAdapter.getItem(position);
                    if (editMode) {
                        // When selectable is false, an edit-mode tap does nothing at all: there is
                        // no toggle and no navigation.
                        if (!selectable) return;
                        item.selected = !item.selected;
                        itemAdapter.notifyItemChanged(position);
                        // The listener gets the new state: true when the tap ticked the item,
                        // false when it unticked it.
                        selectListener.onSelect(item, item.selected);
                    } else if (BitmapUtil.isImage(item.getPath())) {
                        // The viewer reads the item from this static field, so it is set before
                        // the screen starts. Any path that isImage rejects goes to the video
                        // viewer.
                        LookPictureActivity.itemBean = item;
                        getContext().startActivity(new Intent(getContext(), LookPictureActivity.class));
                    } else {
                        LookVideoActivity.itemBean = item;
                        getContext().startActivity(new Intent(getContext(), LookVideoActivity.class));
                    }
                }
            });
            rv.setAdapter(itemAdapter);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyAlbumBean bean = (MyAlbumBean) o;
            baseViewHolder.setText(R.id.tvHomeItemDate, bean.getDate());
            // The mark is hidden outside edit mode; setGone(true) also removes it from the layout.
            baseViewHolder.setGone(R.id.ivHomeItemSel, !editMode);
            // The xz icon shows when the group is marked, and wxz otherwise.
            baseViewHolder.setImageResource(R.id.ivHomeItemSel, bean.selected ? R.drawable.xz : R.drawable.wxz);
            RecyclerView rv = baseViewHolder.getView(R.id.rvHomeItemList);
            ((HomeItemAdapter) rv.getAdapter()).setList(bean.items);
        }
    }
}
