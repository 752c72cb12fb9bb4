/*
 * Binds each banner page to an inflated item view, reusing a recycled view through the holder
 * stored in its tag, and loads the page's string URI into a Fresco drawee. While the first image
 * has not yet arrived, binding position 0 attaches a listener. When the final image is set, that
 * listener resizes the whole container to the configured width (or the screen width) and keeps the
 * image's aspect ratio. The flag is cleared on that first final image, so the container is resized
 * once per binder. Clicks on the image are forwarded with the position and page captured at bind
 * time.
 */
package cn.com.ixrarex.bailianmobile.quickhome.view.infiniteindicator;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.com.ixrarex.bailianmobile.quickhome.R;
import cn.lightsky.infiniteindicator.ImageLoader;
import cn.lightsky.infiniteindicator.OnPageClickListener;
import cn.lightsky.infiniteindicator.Page;
import cn.lightsky.infiniteindicator.recycle.ViewBinder;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.controller.ControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class FrescoViewBinder implements ViewBinder {

    /**
     * -1 means unset; it is then replaced by the display width when the first image arrives.
     */
    private int width = -1;
    /**
     * True until the first page's final image is set; it decides whether a bind attaches the
     * resizing listener.
     */
    private boolean isNoOne = true;

    /**
     * page.res is cast to String, so any other resource type fails here.
     */
    @Override
    public View bindView(final Context context, final int position, final Page page, ImageLoader loader, final OnPageClickListener onPageClickListener, View convertView, final ViewGroup container) {
        final ViewHolder holder;
        if (convertView != null) {
            holder = (ViewHolder) convertView.getTag();
        } else {
            // Inflated with no parent, so any layout params come from the adapter or container.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_qh_home_banner_picture, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        // A layout without the drawee id leaves target null, and the view is returned unbound.
        if (holder.target != null) {
            SimpleDraweeView imageView = holder.target;
            Uri uri = Uri.parse((String) page.res);
            DraweeController controller=null;
            // Every bind of position 0 before the first image arrives attaches its own listener,
            // but only the first callback finds the flag still set.
            if (isNoOne && position == 0) {
                ControllerListener controllerListener = new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo, @Nullable Animatable anim) {
                        // Cleared even when the image info is unusable, so no later bind attempts
                        // the resize again.
                        isNoOne = false;
                        if (imageInfo != null && imageInfo != null && imageInfo.getHeight() > 0 && imageInfo.getWidth() > 0) {
                            if (width == -1) {
                                width = context.getResources().getDisplayMetrics().widthPixels;
                            }
                            ViewGroup.LayoutParams lp = container.getLayoutParams();
                            // For a 1080px width and a 750x300 image: 1080 / 750 * 300 = 432.
                            float height = (float) width / (float) imageInfo.getWidth() * (float) imageInfo.getHeight();
                            // The int cast truncates any fractional pixel.
                            lp.height = (int) height;
                            lp.width = width;
                            container.setLayoutParams(lp);
                        }
                    }

                    @Override
                    public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                    }
                };

                controller = Fresco.newDraweeControllerBuilder()
                        .setControllerListener(controllerListener)
                        .setUri(uri)
                        .build();
            } else {
                controller = Fresco.newDraweeControllerBuilder()
                        .setUri(uri)
                        .build();
            }
            imageView.setController(controller);
            // The click reports the position and page captured by this bind.
            if (onPageClickListener != null) {
                holder.target.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        NBSEventTraceEngine.onClickEventEnter(v, this);
                        onPageClickListener.onPageClick(position, page);
                        NBSEventTraceEngine.onClickEventExit();
                    }
                });
            }
        }
        return convertView;
    }

    /**
     * view holder.
     */
    private static class ViewHolder {

        final SimpleDraweeView target;

        public ViewHolder(final View view) {
            target = (SimpleDraweeView) view.findViewById(R.id.sdv_banner);
        }
    }

    /**
     * Takes effect only if called before the first image resizes the container; -1 falls back to
     * the screen width.
     */
    public void setWidth(int width) {
        this.width = width;
    }
}
