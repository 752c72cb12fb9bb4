// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator): makes (or refills) the view of a page.
package cn.lightsky.infiniteindicator.recycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import cn.lightsky.infiniteindicator.ImageLoader;
import cn.lightsky.infiniteindicator.OnPageClickListener;
import cn.lightsky.infiniteindicator.Page;

public interface ViewBinder {
    /** convertView is a view of an earlier page to reuse, or null. */
    View bindView(Context context, int position, Page page, ImageLoader imageLoader,
            OnPageClickListener onPageClickListener, View convertView, ViewGroup container);
}
