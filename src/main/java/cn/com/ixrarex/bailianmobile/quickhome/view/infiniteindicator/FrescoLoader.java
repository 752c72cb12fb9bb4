/*
 * Implements the slider library's image loader with an empty load method, so calls to it leave the
 * target view unchanged.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator;

import android.content.Context;
import android.widget.ImageView;

import cn.lightsky.infiniteindicator.ImageLoader;

public class FrescoLoader implements ImageLoader {
    @Override
    public void load(Context context, ImageView targetView, Object res) {
    }
}
