// Stand-in for InfiniteIndicator (cn.lightsky.infiniteindicator): the carousel's settings.
package cn.lightsky.infiniteindicator;

import cn.lightsky.infiniteindicator.recycle.ViewBinder;

/**
 * In this stub Center_Bottom is the only position, where the library offers several. The carousel
 * never reads the stored position and always puts its dots at the bottom centre.
 */
public class IndicatorConfiguration {
    public enum IndicatorPosition {
        Center_Bottom
    }

    final ImageLoader imageLoader;
    final ViewBinder viewBinder;
    final IndicatorPosition position;
    final boolean isLoop;

    private IndicatorConfiguration(Builder builder) {
        imageLoader = builder.imageLoader;
        viewBinder = builder.viewBinder;
        position = builder.position;
        isLoop = builder.isLoop;
    }

    public static class Builder {
        private ImageLoader imageLoader;
        private ViewBinder viewBinder;
        private IndicatorPosition position = IndicatorPosition.Center_Bottom;
        private boolean isLoop = true;

        public Builder imageLoader(ImageLoader imageLoader) {
            this.imageLoader = imageLoader;
            return this;
        }

        public Builder viewBinder(ViewBinder viewBinder) {
            this.viewBinder = viewBinder;
            return this;
        }

        public Builder position(IndicatorPosition position) {
            this.position = position;
            return this;
        }

        public Builder isLoop(boolean isLoop) {
            this.isLoop = isLoop;
            return this;
        }

        public IndicatorConfiguration build() {
            if (viewBinder == null) {
                throw new IllegalStateException("IndicatorConfiguration needs a ViewBinder");
            }
            return new IndicatorConfiguration(this);
        }
    }
}
