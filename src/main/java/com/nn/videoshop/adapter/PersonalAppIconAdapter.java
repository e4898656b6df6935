package com.nn.videoshop.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.example.test.andlang.util.imageload.ImageLoadUtils;
import com.nn.videoshop.R;
import com.nn.videoshop.adapter.base.BaseQuickAdapter;
import com.nn.videoshop.bean.PersonalAppIcon;
import com.nn.videoshop.util.BBCUtil;
import com.zhy.adapter.abslistview.ViewHolder;

/**
 * Fills each grid cell with an icon and a name for a personal app function. A tap on the cell is
 * passed to onPersonalAppIconClickListener, which must be set first.
 */
public class PersonalAppIconAdapter extends BaseQuickAdapter<PersonalAppIcon> {
    private OnPersonalAppIconClickListener onPersonalAppIconClickListener;

    public PersonalAppIconAdapter(Context context) {
        super(context, R.layout.adapter_promotion);
    }

    public void setOnPersonalAppIconClickListener(OnPersonalAppIconClickListener onPersonalAppIconClickListener) {
        this.onPersonalAppIconClickListener = onPersonalAppIconClickListener;
    }

    @Override
    protected void convert(ViewHolder holder, PersonalAppIcon personalAppIcon, int position) {
        // The bundled drawable is used only when the icon URL is empty and a positive resource id
        // exists. In every other case the URL is handed to the image loader, even when a resource
        // id is also present.
        if (BBCUtil.isEmpty(personalAppIcon.getFuncico()) && personalAppIcon.getFuncicoResouce() > 0) {
            ImageView mAdapterPromotionImage = holder.getView(R.id.adapter_promotion_image);
            mAdapterPromotionImage.setImageResource(personalAppIcon.getFuncicoResouce());
        } else {
            ImageLoadUtils.doLoadImageUrl(((ImageView) holder.getView(R.id.adapter_promotion_image)), personalAppIcon.getFuncico());
        }
        holder.setText(R.id.adapter_promotion_text, personalAppIcon.getFuncname());
        // The lambda captures this row's PersonalAppIcon, so the click reports the item bound at
        // that moment.
        holder.getView(R.id.adapter_promotion_layout).setOnClickListener(v -> {
            onPersonalAppIconClickListener.onPersonalAppIconClick(personalAppIcon);
        });
    }

    public interface OnPersonalAppIconClickListener {
        void onPersonalAppIconClick(PersonalAppIcon personalAppIcon);
    }
}
