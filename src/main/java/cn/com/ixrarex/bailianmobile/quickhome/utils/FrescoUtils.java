package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;

public class FrescoUtils {
    /**
     * Gives the view the given width and the height that keeps the loaded image's aspect ratio.
     */
    public static void doHeightWidthAdaptation(ImageInfo imageInfo, SimpleDraweeView view, int width) {
        if (imageInfo == null || view == null || imageInfo.getWidth() <= 0) {
            return;
        }
        ViewGroup.LayoutParams lp = view.getLayoutParams();
        if (lp == null) {
            return;
        }
        lp.width = width;
        lp.height = (int) ((float) width * imageInfo.getHeight() / imageInfo.getWidth());
        view.setLayoutParams(lp);
    }
}
