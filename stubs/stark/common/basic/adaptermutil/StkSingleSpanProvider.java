// Stand-in for the stark SDK's StkSingleSpanProvider: registered first by each adapter with a cell size in dp;
// no item here has its view type, so it never draws.
package stark.common.basic.adaptermutil;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

public class StkSingleSpanProvider<T> extends BaseItemProvider<T> {

    public StkSingleSpanProvider(int sizeDp) {
    }

    @Override
    public int getItemViewType() {
        return Integer.MAX_VALUE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public void convert(BaseViewHolder helper, T item) {
    }
}
