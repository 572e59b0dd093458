/*
 * Shows payment amount options in an AdapterView, followed by one trailing custom-amount tile, and
 * keeps a single selection among the preset options. Preset entries come from the entity's news
 * list. Each row shows the entry title as the money amount and its content followed by "积分" as
 * points. Clicking a preset clears the check flag on every entry, sets it on the clicked one and
 * calls notifyDataSetChanged, so the redraw paints only that entry in the white style. Selection
 * state lives in the entries themselves, not in the adapter.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.PayMentEntity;
import com.quaratra.praise.common_util.ToastUtils;

public class PayMentAdapter extends android.widget.BaseAdapter {

    /**
     * The entity and its news list must be non-null, because getCount, getView and setIsCheck all
     * read them directly.
     */
    private PayMentEntity mData = null;
    private Context context = null;

    private final LayoutInflater layoutInflater;

    public PayMentAdapter(Context context, PayMentEntity mData) {
        this.context = context;
        this.mData = mData;
         layoutInflater = LayoutInflater.from(this.context);

    }

    @Override
    public int getCount() {

        // The extra slot is the custom tile. With three preset entries the count is 4 and position
        // 3 is the custom tile.
        return mData.getNews().size() + 1;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder = null;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.layout_pay_ment_item, null);
            viewHolder = new ViewHolder();
            viewHolder.rlAll = convertView.findViewById(R.id.rl_all_backgroud);
            viewHolder.tvMoneySign = convertView.findViewById(R.id.tv_money_sign);
            viewHolder.tvPaymoney = convertView.findViewById(R.id.tv_pay_money);
            viewHolder.tvPayIntegral = convertView.findViewById(R.id.tv_pay_integral);
            viewHolder.llContent = convertView.findViewById(R.id.ll_ment_content);
            viewHolder.tvCustom = convertView.findViewById(R.id.tv_custom_payment);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Only preset positions read an entry, since the custom position is one past the end of
        // the list.
        if(position < mData.getNews().size()){

            // A checked entry gets the white-stroke background with white text. An unchecked one
            // gets the lighter background with colored text.
            if (mData.getNews().get(position).isCheck()) {
                viewHolder.rlAll.setBackgroundResource(R.drawable.shape_corner_c0_stroke1_white_radius55);
                viewHolder.tvMoneySign.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvPayIntegral.setTextColor(context.getResources().getColor(R.color.white));
                viewHolder.tvPaymoney.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                viewHolder.rlAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius_01);
                viewHolder.tvMoneySign.setTextColor(context.getResources().getColor(R.color.C7E_70_EE));
                viewHolder.tvPayIntegral.setTextColor(context.getResources().getColor(R.color.C10_10_10));
                viewHolder.tvPaymoney.setTextColor(context.getResources().getColor(R.color.C7E_70_EE));
            }
            viewHolder.tvPaymoney.setText(mData.getNews().get(position).getTitle());
            viewHolder.tvPayIntegral.setText(mData.getNews().get(position).getContent()+"积分");

            // A three-character title sets width weights of 4 and 7 on the sign and the amount,
            // giving the amount more of the row.
            if(mData.getNews().get(position).getTitle().length() ==3){
               LinearLayout.LayoutParams linearLayout = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,4);
                viewHolder.tvMoneySign.setLayoutParams(linearLayout);
                LinearLayout.LayoutParams linearLayout2 = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT,7);
                viewHolder.tvPaymoney.setLayoutParams(linearLayout2);
            }

        }
        // The custom tile hides the amount and points and shows the custom label. The else branch
        // restores them, since a recycled view may have been the custom tile before.
        if (position == mData.getNews().size()){
            viewHolder.rlAll.setBackgroundResource(R.drawable.shape_corner_e8_stroke0_6_radius_01);
            viewHolder.llContent.setVisibility(View.GONE);
            viewHolder.tvPayIntegral.setVisibility(View.GONE);
            viewHolder.tvCustom.setVisibility(View.VISIBLE);
        }else {
            viewHolder.llContent.setVisibility(View.VISIBLE);
            viewHolder.tvPayIntegral.setVisibility(View.VISIBLE);
            viewHolder.tvCustom.setVisibility(View.GONE);
        }

        // A fresh listener is attached on every bind, so the captured position matches the row a
        // recycled view now shows.
        viewHolder.rlAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A click on the custom tile changes no selection and only shows the toast.
                if(position < mData.getNews().size()){
                    setIsCheck();
                    mData.getNews().get(position).setCheck(true);
                    notifyDataSetChanged();
                }
                // The toast reads "点击了" followed by the position and appears on every click.
                ToastUtils.showToast(context,"点击了"+position);
            }
        });


        return convertView;
    }

    /**
     * Clears the check flag on all entries, so that once the caller marks one, at most one stays
     * checked.
     */
    private void setIsCheck() {
        for (int i = 0; i < mData.getNews().size(); i++) {
            mData.getNews().get(i).setCheck(false);
        }
    }

    class ViewHolder {
        RelativeLayout rlAll;
        TextView tvMoneySign;
        TextView tvPaymoney;
        TextView tvPayIntegral;
        LinearLayout llContent;
        TextView tvCustom;

    }
}
