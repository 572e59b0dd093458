// Stand-in for BigImageViewPager (SherlockGougou, com.github.SherlockGougou:BigImageViewPager), not served.
package cc.shinichi.library.view.listener;

public interface OnBigImagePageChangeListener {
    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
