/*
 * Each MyColorBean is bound to a colour square inside a frame, and the frame's background is the
 * selection mark. The adapter reads selected but never sets it, so the host toggles the beans and
 * refreshes the list.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyColorBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xiangce.facai.lanpu.R;

/**
 * Colour choices: a square of the colour in a grey frame (so white shows), the frame in the accent colour when selected.
 */
public class ColorAdapter extends StkProviderMultiAdapter<MyColorBean> {

    public ColorAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(40));
        addItemProvider(new ColorProvider());
    }

    public class ColorProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_color;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyColorBean bean = (MyColorBean) o;
            // getColor must be a string that Color.parseColor accepts, such as "#RRGGBB"; any
            // other value throws IllegalArgumentException while the row binds.
            baseViewHolder.setBackgroundColor(R.id.vColorItemColor, Color.parseColor(bean.getColor()));
            // The frame shows around the square, so its colour alone tells the selected choice
            // from the others.
            baseViewHolder.setBackgroundColor(R.id.flColorItem, bean.selected ? Color.parseColor("#438EF5") : Color.parseColor("#CCCCCC"));
        }
    }
}
