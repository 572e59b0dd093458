/*
 * Fills an AdapterView with the goods of one order, drawing each row with the goods name, its
 * quantity, the order's payment text and a goods image loaded through Glide. The payment text is
 * given once to the constructor and repeated on every row, while the other fields come from the
 * MineOrderData.GoodsBean at that position.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.MineOrderData;

import java.util.List;

public class MineConvertOrderListGoodsAdapter extends BaseAdapter {
    private LayoutInflater layoutInflater;//创建适配器必须有的一个角色。
    List<MineOrderData.GoodsBean> data;

    private Context context;
    /**
     * Shared by every row; if it is null, TextView.setText shows empty text.
     */
    String orderPayment = null;
    public MineConvertOrderListGoodsAdapter(Context context, List<MineOrderData.GoodsBean> data,String orderPayment) {
        this.context = context;
        this.data = data;
        this.orderPayment = orderPayment;
        layoutInflater = LayoutInflater.from(context);
    }

    //返回适配器中数据项的数量
    @Override
    public int getCount() {
        // A null list counts as empty, so the list view can be attached before data arrives.
        if (data != null) {
            return data.size();
        }
        return 0;
    }

    //返回一个在适配器的指定位置的数据项。
    @Override
    public Object getItem(int position) {
        return data.get(position);
    }

    //返回在适配器的索引项的ID。
    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so an id stays tied to a goods entry only while the list
        // order is unchanged.
        return position;
    }

    //获取一个View显示在列表中指定位置的数据。
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A new row is inflated on every call and convertView is not reused; the null root means
        // the row's own XML layout params are not applied.
        View view = null;
        if (layoutInflater != null) {
            //把布局找到
            view = layoutInflater.inflate(R.layout.item_mine_convert_order_list_goods, null);//传入用来装载子条目的布局文件
            //绑定需要显示的控件
            TextView item_settle_title = view.findViewById(R.id.item_settle_title);//商品名称
            TextView item_settle_price = view.findViewById(R.id.item_settle_price);//单价
            TextView item_settle_style = view.findViewById(R.id.item_settle_style);//支付方式
            TextView item_settle_num = view.findViewById(R.id.item_settle_num);//数量
            ImageView item_settle_iv1 = view.findViewById(R.id.item_settle_iv1);//图片

            //然后将找到的控件绑定数据内容
            item_settle_title.setText(data.get(position).getGoods_name());
            // A quantity of 3 shows as "X3".
            item_settle_num.setText("X"+data.get(position).getGoods_num());
            item_settle_style.setText(orderPayment);

            //加载网络图片
            Glide.with(context).load(URLBuilder.getUrl(data.get(position).getGoods_img())).error(R.mipmap.default_goods).centerCrop().into(item_settle_iv1);
        }
        // The result is null only without an inflater, and the constructor always creates one.
        return view;
    }
}
