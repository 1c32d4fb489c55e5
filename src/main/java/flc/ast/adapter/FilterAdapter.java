/*
 * Each MyFilterBean is bound to a colour swatch and a name label. Selection is shown only by the
 * label's text colour, and it changes only when the host sets bean.selected and refreshes.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyFilterBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xiangce.facai.lanpu.R;

/**
 * Filter choices: the name on the filter's overlay colour, in the accent colour when selected.
 */
public class FilterAdapter extends StkProviderMultiAdapter<MyFilterBean> {

    public FilterAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(70));
        addItemProvider(new FilterProvider());
    }

    public class FilterProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_filter;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            // bean.color must parse with Color.parseColor; any other string throws
            // IllegalArgumentException while the row binds.
            MyFilterBean bean = (MyFilterBean) o;
            // color is an "#AARRGGBB" overlay colour.
            baseViewHolder.setBackgroundColor(R.id.vFilterItemColor, Color.parseColor(bean.color));
            baseViewHolder.setText(R.id.tvFilterItemName, bean.getName());
            // The label is accent blue when selected and grey otherwise, the same pair
            // VideoSpeedActivity uses for its speed labels.
            baseViewHolder.setTextColor(R.id.tvFilterItemName, Color.parseColor(bean.selected ? "#438EF5" : "#7785A6"));
        }
    }
}
