/*
 * Binds three views of the fragment's layout to its fields, then releases them. The constructor
 * looks up and casts each view by id in the source view, and unbind nulls those same fields.
 */
package com.quaratra.fgreedy.ui.fragment.smartstoreFrag;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quaratra.fgreedy.R;
import com.quaratra.praise.view.ProgressLayout;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import tordalin.flexbox.widget.TagFlowLayout;

public class SmartStoreProjectFrag_ViewBinding implements Unbinder {
    private SmartStoreProjectFrag target;

    public SmartStoreProjectFrag_ViewBinding(SmartStoreProjectFrag target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, so a field is never left
        // null.
        target.mFlow = Utils.findRequiredViewAsType(source, R.id.flow, "field 'mFlow'", TagFlowLayout.class);
        target.mProjectRecyclerView = Utils.findRequiredViewAsType(source, R.id.xProjectRecyclerView, "field 'mProjectRecyclerView'", XRecyclerView.class);
        target.mProgressLayout = Utils.findRequiredViewAsType(source, R.id.progress_layout, "field 'mProgressLayout'", ProgressLayout.class);
    }

    @Override
    public void unbind() {
        SmartStoreProjectFrag target = this.target;
        // Because target is cleared just below, a second unbind call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mFlow = null;
        target.mProjectRecyclerView = null;
        target.mProgressLayout = null;
    }
}
