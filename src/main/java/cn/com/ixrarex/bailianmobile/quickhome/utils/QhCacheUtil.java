/*
 * Clears caches in AsyncTask order: Fresco's memory caches on the main thread before the work, its
 * disk caches and the app's cache folders on a worker thread, then a toast on the main thread
 * saying whether every file was deleted.
 */
package cn.com.ixrarex.bailianmobile.quickhome.utils;

import android.app.Activity;
import android.os.AsyncTask;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.io.File;
import java.lang.ref.WeakReference;

public class QhCacheUtil {

    /**
     * Clears the app's caches: Fresco's image caches and the files in the cache folders. Toasts
     * when done.
     */
    public static class QhClearCache extends AsyncTask<Void, Void, Boolean> {
        /**
         * Weak so a running task does not keep a closed activity alive.
         */
        private final WeakReference<Activity> activityRef;
        private final File[] cacheDirs;

        public QhClearCache(Activity activity) {
            activityRef = new WeakReference<>(activity);
            // Both folders are read on the calling thread so the worker never touches the
            // activity; getExternalCacheDir gives null without external storage, which
            // doInBackground skips.
            cacheDirs = new File[]{activity.getCacheDir(), activity.getExternalCacheDir()};
        }

        @Override
        protected void onPreExecute() {
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearMemoryCaches();
            }
        }

        @Override
        protected Boolean doInBackground(Void... voids) {
            if (Fresco.hasBeenInitialized()) {
                Fresco.getImagePipeline().clearDiskCaches();
            }
            boolean cleared = true;
            for (File dir : cacheDirs) {
                if (dir != null) {
                    // &= keeps deleting after a failure while remembering it in the result.
                    cleared &= deleteContents(dir);
                }
            }
            return cleared;
        }

        @Override
        protected void onPostExecute(Boolean cleared) {
            Activity activity = activityRef.get();
            if (activity != null && !activity.isFinishing()) {
                QhToastUtil.showShort(activity, cleared ? "缓存已清除" : "部分缓存未能清除");
            }
        }

        /**
         * Deletes children depth first so a folder is emptied before its own delete; the top
         * folder itself is kept, and a folder that cannot be listed counts as cleared.
         */
        private static boolean deleteContents(File dir) {
            File[] files = dir.listFiles();
            if (files == null) {
                return true;
            }
            boolean ok = true;
            for (File f : files) {
                if (f.isDirectory()) {
                    ok &= deleteContents(f);
                }
                ok &= f.delete();
            }
            return ok;
        }
    }
}
