/*
 * Connects a FeedsViewHolder to its row's views: the constructor looks up seven views by id and
 * writes them into the holder's fields, and unbind sets those fields back to null. The binding
 * keeps the holder in target between the two calls, and unbind may run only once.
 */
package com.quaratra.fgreedy.ui.adapter.otherMainhomeAdapter.viewHolder;

import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;

public class FeedsViewHolder_ViewBinding implements Unbinder {
    private FeedsViewHolder target;

    /**
     * Each lookup must succeed: Utils.findRequiredViewAsType throws, naming the field in its
     * message, when the id is missing from source.
     */
    public FeedsViewHolder_ViewBinding(FeedsViewHolder target, View source) {
        this.target = target;

        target.itemTabTv1 = Utils.findRequiredViewAsType(source, R.id.feeds_tab1, "field 'itemTabTv1'", TextView.class);
        target.itemTabTv2 = Utils.findRequiredViewAsType(source, R.id.feeds_tab2, "field 'itemTabTv2'", TextView.class);
        target.itemTabTv3 = Utils.findRequiredViewAsType( source, R.id.feeds_tab3, "field 'itemTabTv3'", TextView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'mTabLayout'", ConstraintLayout.class);
        target.itemTabike = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_like, "field 'itemTabike'", TextView.class);

        target.itemTabShot = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_big_shot, "field 'itemTabShot'", TextView.class);
        target.itemTabStore = Utils.findRequiredViewAsType(source, R.id.tv_home_tablayout_good_store, "field 'itemTabStore'", TextView.class);


    }

    @Override
    public void unbind() {
        FeedsViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails here instead of quietly
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.itemTabTv1 = null;
        target.itemTabTv2 = null;
        target.itemTabTv3 = null;
        target.mTabLayout = null;
        target.itemTabike= null;
        target.itemTabShot= null;
        target.itemTabStore= null;

    }
}
