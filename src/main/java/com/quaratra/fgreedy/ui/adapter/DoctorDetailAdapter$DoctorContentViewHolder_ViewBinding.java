/*
 * Connects a doctor-detail content view holder to its layout. The constructor finds each child
 * view in the source view by resource id and stores it in a holder field. Three hospital text
 * views also get click listeners, and all three forward to the holder's single onViewClicked.
 * unbind undoes this by nulling every holder field and detaching those listeners, so it must
 * follow the constructor and may run only once.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class DoctorDetailAdapter$DoctorContentViewHolder_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind; a null value marks the binding as already
     * cleared.
     */
    private DoctorDetailAdapter.DoctorContentViewHolder target;

    /**
     * Kept separately from the holder fields so unbind can still detach the listeners after it has
     * nulled those fields.
     */
    private View view2131232375;
    private View view2131232370;
    private View view2131232374;

    public DoctorDetailAdapter$DoctorContentViewHolder_ViewBinding(final DoctorDetailAdapter.DoctorContentViewHolder target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws if source lacks the id or the view has the wrong type; the
        // quoted text names the field in that error.
        target.ivDoctorHead = Utils.findRequiredViewAsType(source, R.id.item_hosp_img, "field 'ivDoctorHead'", RoundedImageView.class);
        target.tvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name, "field 'tvDoctorName'", TextView.class);
        target.tvDoctorRank = Utils.findRequiredViewAsType(source, R.id.tv_doctor_rank, "field 'tvDoctorRank'", TextView.class);
        target.mStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'mStar'", StarBar.class);
        target.tvDoctorJudge = Utils.findRequiredViewAsType(source, R.id.tv_judge_num, "field 'tvDoctorJudge'", TextView.class);
        target.tvDoctorNum = Utils.findRequiredViewAsType(source, R.id.tv_doctor_num, "field 'tvDoctorNum'", TextView.class);
        target.tvGoodAt = Utils.findRequiredViewAsType(source, R.id.tv_doctor_good_at, "field 'tvGoodAt'", TextView.class);
        target.tvConsumeNum = Utils.findRequiredViewAsType(source, R.id.tv_consume_num, "field 'tvConsumeNum'", TextView.class);
        target.tvProjectNum = Utils.findRequiredViewAsType(source, R.id.tv_project_num, "field 'tvProjectNum'", TextView.class);
        target.tvPhysicianNum = Utils.findRequiredViewAsType(source, R.id.tv_physician_num, "field 'tvPhysicianNum'", TextView.class);
        // Fetched first as a plain View, so that one reference serves both the typed field and the
        // listener registration.
        view = Utils.findRequiredView(source, R.id.tv_hosp_practice, "field 'tvHospPractice' and method 'onViewClicked'");
        target.tvHospPractice = Utils.castView(view, R.id.tv_hosp_practice, "field 'tvHospPractice'", TextView.class);
        view2131232375 = view;
        // The debouncing listener ignores clicks that arrive before it re-enables, so a quick
        // double tap reaches onViewClicked only once. p0 is the tapped view, which lets the holder
        // tell the three sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hosp_info, "field 'tvHospInfo' and method 'onViewClicked'");
        target.tvHospInfo = Utils.castView(view, R.id.tv_hosp_info, "field 'tvHospInfo'", TextView.class);
        view2131232370 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_hosp_photo_album, "field 'tvHospAlbum' and method 'onViewClicked'");
        target.tvHospAlbum = Utils.castView(view, R.id.tv_hosp_photo_album, "field 'tvHospAlbum'", TextView.class);
        view2131232374 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // From here on, the bindings are plain field lookups with no listener.
        target.rlToHosp = Utils.findRequiredViewAsType(source, R.id.rl_to_hosp, "field 'rlToHosp'", RelativeLayout.class);
        target.ivHospHead = Utils.findRequiredViewAsType(source, R.id.item_partake_shop_img, "field 'ivHospHead'", RoundedImageView.class);
        target.tvHospName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_title, "field 'tvHospName'", TextView.class);
        target.mHospStar = Utils.findRequiredViewAsType(source, R.id.judge_show_ratings, "field 'mHospStar'", StarBar.class);
        target.tvHospJudgeNum = Utils.findRequiredViewAsType(source, R.id.tv_hospital_grade, "field 'tvHospJudgeNum'", TextView.class);
        target.tvHospAdd = Utils.findRequiredViewAsType(source, R.id.tv_hospital_aptitude, "field 'tvHospAdd'", TextView.class);
    }

    @Override
    public void unbind() {
        DoctorDetailAdapter.DoctorContentViewHolder target = this.target;
        // A repeat call fails here rather than doing nothing silently, because the first call
        // already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that the check above catches every later call.
        this.target = null;

        // Nulling the fields releases the holder's references to views from this layout.
        target.ivDoctorHead = null;
        target.tvDoctorName = null;
        target.tvDoctorRank = null;
        target.mStar = null;
        target.tvDoctorJudge = null;
        target.tvDoctorNum = null;
        target.tvGoodAt = null;
        target.tvConsumeNum = null;
        target.tvProjectNum = null;
        target.tvPhysicianNum = null;
        target.tvHospPractice = null;
        target.tvHospInfo = null;
        target.tvHospAlbum = null;
        target.rlToHosp = null;
        target.ivHospHead = null;
        target.tvHospName = null;
        target.mHospStar = null;
        target.tvHospJudgeNum = null;
        target.tvHospAdd = null;

        // Each anonymous listener captures target, so leaving these listeners attached would keep
        // the holder reachable from the views.
        view2131232375.setOnClickListener(null);
        view2131232375 = null;
        view2131232370.setOnClickListener(null);
        view2131232370 = null;
        view2131232374.setOnClickListener(null);
        view2131232374 = null;
    }
}
