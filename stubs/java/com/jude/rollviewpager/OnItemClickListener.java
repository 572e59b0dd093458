// Stand-in for RollViewPager (com.jude:rollviewpager), not served.
package com.jude.rollviewpager;

public interface OnItemClickListener {
    void onItemClick(int position);
}
