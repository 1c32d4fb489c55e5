/*
 * Renders tool-menu cells from MyToolBean items, with a single-span provider registered ahead of
 * ToolProvider. ToolProvider sets each cell's icon from the bean's img resource id and its label
 * from getName.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyToolBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xiangce.facai.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class ToolAdapter extends StkProviderMultiAdapter<MyToolBean> {
    public ToolAdapter() {
        // Registered before the item provider.
        addItemProvider(new StkSingleSpanProvider<>(90));
        addItemProvider(new ToolProvider());
    }

    public class ToolProvider extends BaseItemProvider {
        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tool;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MyToolBean bean = (MyToolBean) item;
            // img is passed straight to setImageResource, so it must hold a drawable resource id.
            helper.setImageResource(R.id.ivToolItemImg, bean.img);
            helper.setText(R.id.tvToolItemName, bean.getName());
        }
    }
}
