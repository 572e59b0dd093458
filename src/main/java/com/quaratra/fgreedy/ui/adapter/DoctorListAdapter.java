/*
 * Shows one doctor's details as a list. Row 0 is a header filled from a DoctorDetailEntity: photo,
 * name, counts, specialty, a star rating, and links to the profile and the full goods list. Each
 * later row shows one of the doctor's goods, so goods index = position - 1. setData swaps in the
 * entity and redraws every row. On a grid, the span lookup installed on attach sets how wide each
 * row is. Goods-row clicks go to a listener that each holder captures when it is created.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.base.URLBuilder;
import com.quaratra.fgreedy.entity.DoctorDetailEntity;
import com.quaratra.fgreedy.ui.activity.DoctorGoodListActivity;
import com.quaratra.fgreedy.ui.activity.DoctorPresentActivity;
import com.quaratra.praise.view.StarBar;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.makeramen.roundedimageview.RoundedImageView;

public class DoctorListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final String TAG = "DoctorListAdapter";
    /**
     * This one entity feeds both the header and the goods rows. It stays null until setData, and
     * while it is null only an empty header row exists.
     */
    private DoctorDetailEntity doctorData;

    private Context context = null;

    public DoctorListAdapter(Context context) {
        this.context = context;

    }

    /**
     * Only a GridLayoutManager gets a span lookup; other managers keep their own sizing. The
     * lookup casts the view to XRecyclerView, so a grid setup needs this adapter attached to one.
     */
    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        final RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        if (manager instanceof GridLayoutManager) {
            final GridLayoutManager gridManager = ((GridLayoutManager) manager);
            gridManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    Log.i(TAG, "getSpanSize: " + position);
                    // Positions 0 and 1 take 2 spans. Position 2 and later take whatever
                    // XRecyclerView.getSpanSize returns for that position and manager.
                    return position> 1? ((XRecyclerView) recyclerView).getSpanSize(position, gridManager) : 2;
                }
            });
        }

    }

    /**
     * viewType comes from getItemViewType: 0 builds the header, and any other value builds a goods
     * row that captures the current mItemClickListener.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==0){
            return new DoctorTitleViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_doctor_detail_item_1, parent, false));
        }else {
            return new DoctorItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_doctor_good_list_item, parent, false),mItemClickListener);
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {


        if (holder instanceof DoctorTitleViewHolder) {

            if (doctorData!=null){
                Glide.with(context).load(URLBuilder.getUrl(doctorData.getDoctor_headimg())).error(R.mipmap.default_avatar).centerCrop().into(((DoctorTitleViewHolder) holder).ivHeadImg);
                ((DoctorTitleViewHolder) holder).tvDoctorName.setText(doctorData.getDoctor_name());
                ((DoctorTitleViewHolder) holder).tvDoctorNum.setText("资质编号："+doctorData.getDoctor_num());
                ((DoctorTitleViewHolder) holder).tvDoctorJudge.setText(doctorData.getCommentNumber()+"人评价");
                ((DoctorTitleViewHolder) holder).tvGoodAt.setText("擅长："+doctorData.getDoctor_describe());
                // An empty order count is shown as 0 rather than left blank.
                if (!doctorData.getOrdertNumber().equals("")){
                    ((DoctorTitleViewHolder) holder).tvReservation.setText(doctorData.getOrdertNumber());
                }else {
                    ((DoctorTitleViewHolder) holder).tvReservation.setText("0");
                }

                ((DoctorTitleViewHolder) holder).tvProject.setText(doctorData.getGoodstNumber());
                ((DoctorTitleViewHolder) holder).mStar.setStartTouchable(false);
                ((DoctorTitleViewHolder) holder).mStar.setStarCount(5);
              // The score is parsed, halved and rounded to whole stars out of 5. For example, "9"
              // gives 4.5, which becomes 5 stars, and "7" gives 3.5, which becomes 4. With a null
              // score no mark is set, and a non-numeric score throws NumberFormatException.
              if (doctorData.getScore()!=null)  {
                  Log.i("TAG ==== ", "onBindViewHolder: "+((Float.parseFloat(doctorData.getScore()) / 2)));
                  ((DoctorTitleViewHolder) holder).mStar.setStarMark(   Math.round(Float.parseFloat(doctorData.getScore()) / 2));
                  ((DoctorTitleViewHolder) holder).mStar.setIntegerMark(true);
              }



            }

            ((DoctorTitleViewHolder) holder).ivtvDetail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // doctorData is read when the click happens, not when the row is bound. A
                    // click before setData does nothing, and a click after a later setData uses
                    // the newer doctor.
                    if (doctorData == null) return;
                    Intent intent = new Intent(context, DoctorPresentActivity.class);
                    intent.putExtra("doctorId", doctorData.getDoctor_id());
                    intent.putExtra("type", "0");
                    context.startActivity(intent);
                }
            });
            ((DoctorTitleViewHolder) holder).tvAll.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (doctorData == null) return;
                    Intent intent = new Intent(context, DoctorGoodListActivity.class);
                    intent.putExtra("doctorId", doctorData.getDoctor_id());
                    intent.putExtra("goodsclassify", doctorData.getGoodsclassify());
                    intent.putExtra("goodsclassifyId", doctorData.getGoodsclassifyId());
                    context.startActivity(intent);
                }
            });

        } else if (holder instanceof DoctorItemViewHolder) {



            // Position 0 is the header, so position 1 shows goods entry 0. The goods list is
            // non-null here, because getItemCount creates goods rows only when it has entries.
            if (doctorData!=null){
                ((DoctorItemViewHolder) holder).tvGoodTitle.setText(doctorData.getGoods().get(position-1).getGoods_name());
                ((DoctorItemViewHolder) holder).tvGoodPic.setText(doctorData.getGoods().get(position-1).getGoods_price());
                Glide.with(context).load(URLBuilder.getUrl(doctorData.getGoods().get(position-1).getGoods_img())).asBitmap().centerCrop().into(((DoctorItemViewHolder) holder).ivFollowImg);
            }

        }
    }


    // one header row, followed by the doctor's goods
    @Override
    public int getItemCount() {
        // For example, 3 goods give 4 rows. A null entity, null goods or empty goods all give 1
        // row: the header alone.
        return doctorData !=null &&doctorData.getGoods()!=null&&doctorData.getGoods().size()>0?doctorData.getGoods().size()+1:1;
    }

    /**
     * The listener is captured at construction, so setOnItemClickListener reaches only goods rows
     * created after it is called.
     */
    class DoctorItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @BindView(R.id.tv_good_title)
        TextView tvGoodTitle;
        @BindView(R.id.tv_good_pic)
        TextView tvGoodPic;
        @BindView(R.id.mine_item_img)
        RoundedImageView ivFollowImg;
        public DoctorItemViewHolder(View itemView, setItemClicksListener mItemClickListener) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.listeners = mItemClickListener;
            itemView.setOnClickListener(this);
        }

        private setItemClicksListener listeners;

        @Override
        public void onClick(View view) {

            if (listeners != null) {
                // getPosition counts the header, so the listener receives goods index + 1, for
                // example 1 for the first goods item.
                listeners.onItemClicks(view, getPosition());
            }

        }
    }

    class DoctorTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_myinfo_head_img)
        com.quaratra.praise.RoundedImageView.RoundedImageView ivHeadImg;
        @BindView(R.id.tv_doctor_name)
        TextView tvDoctorName;
        @BindView(R.id.tv_doctor_num)
        TextView tvDoctorNum;
        @BindView(R.id.tv_doctor_Judge)
        TextView tvDoctorJudge;
        @BindView(R.id.tv_reservation)
        TextView tvReservation;
        @BindView(R.id.tv_project)
        TextView tvProject;
        @BindView(R.id.tv_good_at)
        TextView tvGoodAt;
        @BindView(R.id.judge_show_rating)
        StarBar mStar;
        @BindView(R.id.tv_advisory)
        TextView tvAdvisory;
        @BindView(R.id.iv_doctor_detail)
        ImageView ivtvDetail;
        @BindView(R.id.view_line_1)
        View viewLine1;
        @BindView(R.id.tv_all)
        TextView tvAll;
        public DoctorTitleViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }


    @Override
    public int getItemViewType(int position) {
        // Only position 0 is the header type, and both onCreateViewHolder and onBindViewHolder
        // depend on this split.
        if (position==0){
            return 0;
        }else {
            return 1;
        }
    }

    /**
     * Passing null shrinks the list back to a single empty header.
     */
    public void setData(DoctorDetailEntity doctorClassDataListEntity) {
        this.doctorData = doctorClassDataListEntity;
        notifyDataSetChanged();
    }

    public interface setItemClicksListener {
        void onItemClicks(View view, int position);

    }

    setItemClicksListener mItemClickListener;



    public void setOnItemClickListener(setItemClicksListener listener) {

        this.mItemClickListener = listener;
    }


}
