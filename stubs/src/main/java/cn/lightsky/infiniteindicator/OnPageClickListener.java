// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator): a click on a page.
package cn.lightsky.infiniteindicator;

public interface OnPageClickListener {
    void onPageClick(int position, Page page);
}
