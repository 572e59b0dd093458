/*
 * Renders rows for a popup menu from the inherited item list, reusing row views through a
 * ViewHolder stored in each view's tag. Row text color comes from a color resource set through
 * setTextColor, or else from a color state list, and the divider line under each row is hidden on
 * the last row only.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.quaratra.fgreedy.R;

public class NormalManagerPopuAdapter<T> extends BaseAdapter<T> {

    /**
     * Color resource id. Zero or below, which is the default, selects the state-list fallback
     * instead.
     */
    private int textColor;
    public NormalManagerPopuAdapter(Context context) {
        super(context);
}

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder  holder;
        View view;
        if(convertView == null){
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.normal_manager_popu_item, null);
            holder.titleView = (TextView)view.findViewById(R.id.title_view);
            holder.bottomLine = view.findViewById(R.id.bottom_line);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder)view.getTag();
        }
        // A positive value is passed to getColor as a resource id, not used as a raw color.
        if(textColor > 0)
            holder.titleView.setTextColor(mContext.getResources().getColor(textColor));
        else{
            ColorStateList colorStateList = mContext.getResources().getColorStateList(R.color.normal_manager_popu_item_text_bg);
            // If no state list comes back, a single color is read from the same resource.
            if(colorStateList != null){
                holder.titleView.setTextColor(colorStateList);
            }else{
                holder.titleView.setTextColor(mContext.getResources().getColor(R.color.normal_manager_popu_item_text_bg));
            }

        }
        // Only String items set the title text, so rows for other item types keep whatever text
        // the view already had.
        if(getItem(position) instanceof  String){
            holder.titleView.setText(""+getItem(position));
        }

        // With five items, only position 4 hides the divider. The else branch shows it again on
        // recycled views that were last before.
        if(position == getCount()-1){
            holder.bottomLine.setVisibility(View.GONE);
        }else{
            holder.bottomLine.setVisibility(View.VISIBLE);
        }
        return view;
    }


    class ViewHolder{
        TextView titleView;
        View bottomLine;
    }

    public int getTextColor() {
        return textColor;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }
}
