/*
 * Renders crop-option cells from MyCropBean. Each bind sets the name, then uses the bean's
 * selected flag to choose between its selectedImg and normalImg resource ids and between two text
 * colours. The highlight therefore follows whichever bean currently has selected set.
 */
package flc.ast.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import flc.ast.bean.MyCropBean;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

import xiangce.facai.lanpu.R;

import com.chad.library.adapter.base.provider.BaseItemProvider;

public class CropAdapter extends StkProviderMultiAdapter<MyCropBean> {

    public CropAdapter() {
        // Registered before the item provider.
        addItemProvider(new StkSingleSpanProvider<>(90));
        addItemProvider(new CropProvider());
    }

    public class CropProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_crop;
        }

        @Override
        public void convert(@NonNull BaseViewHolder baseViewHolder, Object o) {
            MyCropBean myCropBean = (MyCropBean) o;
            baseViewHolder.setText(R.id.tvCropItemName, myCropBean.getName());
            String color;
            // Both branches set the image and the colour, so a recycled cell never keeps the
            // highlight of the option it showed before.
            if (myCropBean.selected) {
                baseViewHolder.setImageResource(R.id.ivCropItemImg, myCropBean.selectedImg);
                color = "#438EF5";
            } else {

                baseViewHolder.setImageResource(R.id.ivCropItemImg, myCropBean.normalImg);
                color = "#7785A6";
            }
            // Color.parseColor turns the hex string into an ARGB int. For example, a selected
            // option gets "#438EF5" and an unselected one gets "#7785A6".
            baseViewHolder.setTextColor(R.id.tvCropItemName, Color.parseColor(color));
        }
    }
}
