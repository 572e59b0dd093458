/*
 * Connects the order-review screen's views to a PostJudgeGoodsActivity and routes its clicks back
 * to it, with the Butter Knife library. The second constructor looks up each view by id in the
 * source view, stores it in the activity's matching field, and gives the seven clickable views a
 * listener that calls the activity's onClick. unbind undoes this: it clears those fields and the
 * seven listeners. It can run only once per binding, because it nulls target, the shared state
 * that marks the binding as live.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.RoundedImageView.RoundedImageView;
import com.quaratra.praise.view.StarBar;

public class PostJudgeGoodsActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so a second unbind sees null and fails.
     */
    private PostJudgeGoodsActivity target;

    /**
     * Each of these seven fields keeps a view that got a click listener, so unbind can detach that
     * listener later. The activity's own fields are nulled at that point too, so it cannot be used
     * for this.
     */
    private View view7f0801af;
    private View view7f0806d2;
    private View view7f0806d4;
    private View view7f0806d6;
    private View view7f0800f1;
    private View view7f0800f2;
    private View view7f0800f3;

    /**
     * Uses the window's decor view as the search root, so any id in the activity's content layout
     * can be found.
     */
    public PostJudgeGoodsActivity_ViewBinding(PostJudgeGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * findRequiredView and findRequiredViewAsType fail if an id is absent, and the quoted
     * description goes into the error. So a layout missing any of these ids stops binding at that
     * lookup.
     */
    public PostJudgeGoodsActivity_ViewBinding(final PostJudgeGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.ivMyinfoHeadImg = Utils.findRequiredViewAsType(source, R.id.iv_myinfo_head_img, "field 'ivMyinfoHeadImg'", RoundedImageView.class);
        target.tvJudgeContent = Utils.findRequiredViewAsType(source, R.id.tv_judge_content, "field 'tvJudgeContent'", TextView.class);
        target.tvAddImage = Utils.findRequiredViewAsType(source, R.id.tv_add_image, "field 'tvAddImage'", TextView.class);
        // The view is fetched untyped first because it is needed both as a plain View for the
        // listener and, after castView checks its type, as the TextView field.
        view = Utils.findRequiredView(source, R.id.tv_commit, "field 'tvCommit' and method 'onClick'");
        target.tvCommit = Utils.castView(view, R.id.tv_commit, "field 'tvCommit'", TextView.class);
        view7f0801af = view;
        // DebouncingOnClickListener drops clicks that come in quick succession. It hands the
        // clicked view to onClick, and the activity tells the buttons apart by that view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rbStar = Utils.findRequiredViewAsType(source, R.id.judge_show_rating, "field 'rbStar'", StarBar.class);
        target.tvTextNum = Utils.findRequiredViewAsType(source, R.id.post_judge_tv_text_num, "field 'tvTextNum'", TextView.class);
        target.etComment = Utils.findRequiredViewAsType(source, R.id.judge_show_content, "field 'etComment'", EditText.class);

        // The three photo slots and the three close buttons below all share the activity's single
        // onClick handler.
        view = Utils.findRequiredView(source, R.id.judge_show_offer1, "field 'ivOffer1' and method 'onClick'");
        target.ivOffer1 = Utils.castView(view, R.id.judge_show_offer1, "field 'ivOffer1'", RoundedImageView.class);
        view7f0806d2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.judge_show_offer2, "field 'ivOffer2' and method 'onClick'");
        target.ivOffer2 = Utils.castView(view, R.id.judge_show_offer2, "field 'ivOffer2'", RoundedImageView.class);
        view7f0806d4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.judge_show_offer3, "field 'ivOffer3' and method 'onClick'");
        target.ivOffer3 = Utils.castView(view, R.id.judge_show_offer3, "field 'ivOffer3'", RoundedImageView.class);
        view7f0806d6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // ivAdd is only looked up; it gets no listener here.
        target.ivAdd = Utils.findRequiredViewAsType(source, R.id.iv_add, "field 'ivAdd'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.judge_show_offer1close, "field 'ivClose1' and method 'onClick'");
        target.ivClose1 = Utils.castView(view, R.id.judge_show_offer1close, "field 'ivClose1'", ImageView.class);
        view7f0800f1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.judge_show_offer2close, "field 'ivClose2' and method 'onClick'");
        target.ivClose2 = Utils.castView(view, R.id.judge_show_offer2close, "field 'ivClose2'", ImageView.class);
        view7f0800f2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.judge_show_offer3close, "field 'ivClose3' and method 'onClick'");
        target.ivClose3 = Utils.castView(view, R.id.judge_show_offer3close, "field 'ivClose3'", ImageView.class);
        view7f0800f3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These containers are plain lookups with no listeners, so unbind only nulls them.
        target.rl1 = Utils.findRequiredViewAsType(source, R.id.judge_offer1_rl1, "field 'rl1'", RelativeLayout.class);
        target.rl2 = Utils.findRequiredViewAsType(source, R.id.judge_offer2_rl2, "field 'rl2'", RelativeLayout.class);
        target.rl3 = Utils.findRequiredViewAsType(source, R.id.judge_offer3_rl3, "field 'rl3'", RelativeLayout.class);
        target.rlAddImage = Utils.findRequiredViewAsType(source, R.id.rl_add_image, "field 'rlAddImage'", RelativeLayout.class);
        target.flEditContent = Utils.findRequiredViewAsType(source, R.id.fl_edit_content, "field 'flEditContent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PostJudgeGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first means a repeated call throws even if a later step fails.
        this.target = null;

        // Nulling these fields keeps the activity from holding views after it is unbound.
        target.ivMyinfoHeadImg = null;
        target.tvJudgeContent = null;
        target.tvAddImage = null;
        target.tvCommit = null;
        target.rbStar = null;
        target.tvTextNum = null;
        target.etComment = null;
        target.ivOffer1 = null;
        target.ivOffer2 = null;
        target.ivOffer3 = null;
        target.ivAdd = null;
        target.ivClose1 = null;
        target.ivClose2 = null;
        target.ivClose3 = null;
        target.rl1 = null;
        target.rl2 = null;
        target.rl3 = null;
        target.rlAddImage = null;
        target.flEditContent = null;

        // Removing each listener releases the anonymous listener, which holds a reference to the
        // activity through target.
        view7f0801af.setOnClickListener(null);
        view7f0801af = null;
        view7f0806d2.setOnClickListener(null);
        view7f0806d2 = null;
        view7f0806d4.setOnClickListener(null);
        view7f0806d4 = null;
        view7f0806d6.setOnClickListener(null);
        view7f0806d6 = null;
        view7f0800f1.setOnClickListener(null);
        view7f0800f1 = null;
        view7f0800f2.setOnClickListener(null);
        view7f0800f2 = null;
        view7f0800f3.setOnClickListener(null);
        view7f0800f3 = null;
    }
}
