/*
 * Banner adapter that shows one image per item in a Fresco SimpleDraweeView. Image URLs are kept
 * in an array indexed in parallel with the data list, so position maps through getItemIndex to
 * both the URL and the item. Views are created full size with a loading placeholder, and each bind
 * reattaches click and long-click handlers that pass the view and its item to the listeners set on
 * the adapter.
 */
package com.bl.lib.banner;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.bl.lib.refresh.R;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class SimpleBannerPagerAdapter<T> extends MultPagerAdapter<T, SimpleDraweeView> {

    /**
     * Must have an entry for every data index, since onBindView reads it with the same index as
     * the item.
     */
    private String[] urls;
    private BannerClickListener<T> listener;
    private BannerLongClickListener<T> longClickListener;

    public void setUrl(String[] url) {
        // A null array is ignored, so the URLs from the previous call stay in place.
        if (null != url) {
            this.urls = url;
        }
    }

    public void setOnClickListener(BannerClickListener<T> listener) {
        this.listener = listener;
    }

    public void setOnLongClickListener(BannerLongClickListener<T> longClickListener) {
        this.longClickListener = longClickListener;
    }

    @Override
    protected SimpleDraweeView onCreateView(ViewGroup root) {
        SimpleDraweeView view = new SimpleDraweeView(root.getContext());
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        GenericDraweeHierarchy hierarchy = view.getHierarchy();
        // Shows the loading icon centred while the image loads; the loaded image is then
        // crop-scaled to fill the view.
        hierarchy.setPlaceholderImage(R.mipmap.icon_banner_loading, ScalingUtils.ScaleType.CENTER_INSIDE);
        hierarchy.setActualImageScaleType(ScalingUtils.ScaleType.FOCUS_CROP);
        return view;
    }

    @Override
    protected void onBindView(final SimpleDraweeView root, final T entity, int position) {
        if (null != urls) {
            String url = urls[getItemIndex(position)];
            root.setImageURI(url);
        } else {
            Log.w("PagerAdapter.onBindView", "Didn't set data of urls");
        }
        // Listeners are set again on every bind because recycled views would otherwise keep the
        // previous item's entity.
        root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (null != listener) {
                    listener.onClick(root, entity);
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        root.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Without a listener the long press is not consumed, returning false to the
                // framework.
                if (null == longClickListener) {
                    return false;
                }
                longClickListener.onLongClick(root, entity);
                return true;
            }
        });
    }
}
