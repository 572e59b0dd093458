/*
 * Supplies a single page to a PagerAdapter container: a layout holding a RecyclerView set to a
 * two-column vertical staggered grid. The inflated view itself is the page key, and
 * isViewFromObject and destroyItem depend on that.
 */
package com.quaratra.fgreedy.ui.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quaratra.fgreedy.R;
import com.quaratra.fgreedy.entity.PayMentEntity;
import com.quaratra.fgreedy.utils.InnerRecyclerView1;

public class myInfoPagerAdapter extends PagerAdapter {

    private final LayoutInflater layoutInflater;
    private PayMentEntity data = null;
    private PayMentEntity pages;
    private Context context;
    private   MyInfoItemAdapter myInfoAdapter;
    private int height;
    public myInfoPagerAdapter(Context context, PayMentEntity data) {
        this.context = context;
        this.data = data;
        layoutInflater = LayoutInflater.from(context);

    }

   @NonNull
    @Override

    public Object instantiateItem(@NonNull ViewGroup container, final int position) {
        View inflate = layoutInflater.inflate(R.layout.fragment_buttom_my_item, container, false);
        // instantiateItem must add the page to the container itself. Inflating with attachToRoot
        // false and then adding the view keeps the container's layout params.
        container.addView(inflate);
        InnerRecyclerView1 recycleView = (InnerRecyclerView1) inflate.findViewById(R.id.xrecyclerView);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL) {
        };
        // GAP_HANDLING_NONE keeps the grid from moving items between columns to close gaps.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        recycleView.setLayoutManager(staggeredGridLayoutManager);

        return inflate;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity comparison works because instantiateItem returns the page view as its key.
        return view == object;
    }

    @Override
    public int getCount() {
        return 1;

    }
}
