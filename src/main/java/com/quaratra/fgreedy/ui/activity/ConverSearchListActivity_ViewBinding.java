/*
 * Binds the activity's views for ButterKnife: the constructor finds the recycler view, progress
 * layout and title view by id under the given root, or under the window decor view, and stores
 * them in the activity's fields. unbind() clears those fields and the held activity, so a second
 * call throws IllegalStateException.
 */
package com.quaratra.fgreedy.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

public class ConverSearchListActivity_ViewBinding implements Unbinder {
    private ConverSearchListActivity target;

    public ConverSearchListActivity_ViewBinding(ConverSearchListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ConverSearchListActivity_ViewBinding(ConverSearchListActivity target, View source) {
        this.target = target;

        // Each required lookup fails with the field name in its message if the id is absent or the
        // view has another type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.converSearchRecyclerView, "field 'mRecyclerView'", XRecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
        target.vLine = Utils.findRequiredView(source, R.id.title_view, "field 'vLine'");
    }

    @Override
    public void unbind() {
        ConverSearchListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mProgressLayout = null;
        target.vLine = null;
    }
}
