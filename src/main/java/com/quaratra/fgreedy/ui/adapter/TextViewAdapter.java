/*
 * Shows a string one character per list row, for example to lay out an invitation code in separate
 * cells. getItemCount returns the string's length, and onBindViewHolder shows the character at the
 * row's position in the holder's single TextView. The string is fixed when the adapter is created,
 * so a new code needs a new adapter.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.quaratra.fgreedy.R;

/**
 * 邀请码 每位显示一个数字 适配器
 *
 */

public class TextViewAdapter extends RecyclerView.Adapter<TextViewAdapter.ViewHoler> {

    /**
     * Log tag for the per-row message in onBindViewHolder.
     */
    private final static String TAG = "TextViewAdapter";

    /**
     * 上下文
     */
    private Context mContext = null;
    /**
     * 邀请码 完整数字
     */
    private final String invitation_num;

    public TextViewAdapter(Context context, String invitation_num) {
        this.mContext = context;
        this.invitation_num = invitation_num;
    }

    @Override
    public ViewHoler onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row use the parent's layout params
        // without being added twice.
        return new ViewHoler(LayoutInflater.from(mContext).inflate(R.layout.item_text_, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHoler holer, int position) {

        // Logs every bound character at info level, once for each row bound.
        Log.i(TAG, "onBindViewHolder: " + invitation_num.charAt(position));

        if (!String.valueOf(invitation_num.charAt(position)).equals("")) {
            holer.textNum.setText(String.valueOf(invitation_num.charAt(position)));
        }

    }

    @Override
    public int getItemCount() {
        // One row per character: for example "A3F9" gives 4 rows, and row 2 shows "F".
        return invitation_num.length();
    }

    class ViewHoler extends RecyclerView.ViewHolder {

        @BindView(R.id.text_num)
        TextView textNum;

        public ViewHoler(View itemView) {
            super(itemView);
            // Fills textNum from the inflated row; item_text_ must contain text_num.
            ButterKnife.bind(this, itemView);

        }
    }
}
