/*
 * Each outer row is a date group, and its items are shown by a nested 4-column AlbumItemAdapter
 * made once per view holder; convert only swaps that adapter's list. Item taps are handled in the
 * nested adapter's listener, which reads selectable, maxCount and selectedCount from this outer
 * adapter and reports the tap to selectListener. The host sets selectListener before any tap and
 * keeps selectedCount in step, because the adapter never changes it.
 */
package flc.ast.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

import flc.ast.bean.MyAlbumBean;
import flc.ast.bean.MyAlbumItemBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xiangce.facai.lanpu.R;

/**
 * Date groups of media to pick from. With selectable the adapter ticks items itself, up to maxCount;
 * otherwise the listener marks the single pick.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<MyAlbumBean> {

    /**
     * When false, taps leave item.selected unchanged and only reach the listener.
     */
    public boolean selectable;
    /**
     * This is compared with selectedCount; with 0, no unticked item can be ticked.
     */
    public int maxCount;
    // Kept by the host equal to the number of picks.
    public int selectedCount;
    public OnAlbumSelectListener selectListener;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(118));
        addItemProvider(new AlbumProvider());
    }

    public List<MyAlbumBean> getValidData() {
        return getData();
    }

    public interface OnAlbumSelectListener {
        // wasSelected is the item's state before the tap.
        void onSelect(String path, boolean wasSelected);
    }

    public class AlbumProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            // Type 1 marks the rows rendered by this provider.
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        /**
         * This runs once per holder, so the grid, the nested adapter and its click listener are
         * set up once and reused for every group later bound to that holder.
         */
        @Override
        public void onViewHolderCreated(@NonNull BaseViewHolder baseViewHolder, int viewType) {
            RecyclerView rv = baseViewHolder.getView(R.id.rvAlbumItemList);
            rv.setLayoutManager(new GridLayoutManager(getContext(), 4));
            final AlbumItemAdapter itemAdapter = new AlbumItemAdapter();
            itemAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                    MyAlbumItemBean item = itemAdapter.getItem(position);
                    boolean wasSelected = item.selected;
                    if (selectable) {
                        // Example: with maxCount 9 and selectedCount 9, a tap on an unticked item
                        // returns here without calling the listener, while a tap on a ticked item
                        // still unticks it.
                        if (!wasSelected && selectedCount >= maxCount) return;
                        item.selected = !wasSelected;
                        itemAdapter.notifyItemChanged(position);
                    }
                    // The listener gets the state before the tap, so when selectable is true the
                    // host adds on false and removes on true. When selectable is false, every tap
                    // reaches the listener and nothing is toggled.
                    selectListener.onSelect(item.getPath(), wasSelected);
                }
            });
            rv.setAdapter(itemAdapter);
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyAlbumBean bean = (MyAlbumBean) o;
            baseViewHolder.setText(R.id.tvAlbumItemDate, bean.getDate());
            // The nested adapter built in onViewHolderCreated is reused, and setList replaces its
            // items with this group's items.
            RecyclerView rv = baseViewHolder.getView(R.id.rvAlbumItemList);
            ((AlbumItemAdapter) rv.getAdapter()).setList(bean.items);
        }
    }
}
