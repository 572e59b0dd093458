// Stand-in for BigImageViewPager (SherlockGougou, com.github.SherlockGougou:BigImageViewPager), not served.
package cc.shinichi.library.view.listener;

import android.view.View;

public interface OnBigImageClickListener {
    void onClick(View view, int position);
}
