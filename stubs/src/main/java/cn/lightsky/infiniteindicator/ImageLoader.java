// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator): loads a page's image into a view.
package cn.lightsky.infiniteindicator;

import android.content.Context;
import android.widget.ImageView;

public interface ImageLoader {
    void load(Context context, ImageView targetView, Object res);
}
