/*
 * A Service that downloads the URL in its "fileurl" extra on a thread of its own. It writes the
 * file to the app's external downloads folder, or to internal storage when that folder is
 * unavailable. When the download succeeds, it asks the package installer to open the file through
 * an ACTION_VIEW intent. Each start stops itself with its own startId, so the service stops only
 * when that start is the most recent one.
 */
package com.bl.sdk.utils;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.IBinder;
import android.support.v4.content.FileProvider;

import com.bl.sdk.log.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads the file named by the extra "fileurl" (an app update package) into the app's
 * download folder, then offers it to the package installer. One download at a time; the service
 * stops itself when the last one ends.
 */
public class DownloadService extends Service {
    private static final String TAG = "DownloadService";
    public static final String EXTRA_FILE_URL = "fileurl";
    /**
     * Used as the connect timeout and again as the read timeout, each 15000 ms.
     */
    private static final int TIMEOUT = 15000;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, final int startId) {
        // A null intent is handled the same way as a missing extra.
        final String fileUrl = intent == null ? null : intent.getStringExtra(EXTRA_FILE_URL);
        if (StringUtils.isEmpty(fileUrl)) {
            // Stopping with this startId leaves the service running if a later start is still at
            // work.
            stopSelf(startId);
            // Not sticky: the system does not restart the service for this command if the process
            // is killed.
            return START_NOT_STICKY;
        }
        // Network work cannot run on the main thread, so it goes on a new thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                File file = download(fileUrl);
                if (file != null) {
                    install(file);
                }
                // Reached whether the download or install worked or not, so every start ends its
                // own stop request.
                stopSelf(startId);
            }
        }, TAG).start();
        return START_NOT_STICKY;
    }

    private File download(String fileUrl) {
        // getExternalFilesDir returns null when shared storage is unavailable.
        File dir = getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        if (dir == null) {
            dir = getFilesDir();
        }
        // The file name is the last URL path segment, e.g. ".../v2.apk" gives "v2.apk"; with no
        // segment it falls back to "update.apk", and an existing file of that name is overwritten.
        String name = Uri.parse(fileUrl).getLastPathSegment();
        File file = new File(dir, StringUtils.isEmpty(name) ? "update.apk" : name);
        HttpURLConnection connection = null;
        InputStream in = null;
        OutputStream out = null;
        try {
            connection = (HttpURLConnection) new URL(fileUrl).openConnection();
            connection.setConnectTimeout(TIMEOUT);
            connection.setReadTimeout(TIMEOUT);
            in = connection.getInputStream();
            out = new FileOutputStream(file);
            byte[] buf = new byte[8192];
            int n;
            // Copies in 8192-byte chunks until read returns -1 at the end of the stream.
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            Logger.i(TAG, "downloaded " + fileUrl + " to " + file);
            return file;
        } catch (IOException e) {
            Logger.e(TAG, "download " + fileUrl + ": " + e.getMessage());
            // Removes the partial file so no truncated package is left behind.
            file.delete();
            return null;
        } finally {
            try {
                if (in != null) in.close();
                if (out != null) out.close();
            } catch (IOException ignored) {
            }
            // The connection is released after the streams are closed, on success and on failure.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    private void install(File apk) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // Android 7 and later refuse file URIs in intents, so the package goes out through the
        // app's FileProvider there.
        Uri uri = Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                ? FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", apk) : Uri.fromFile(apk);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK is needed to start an activity from a Service, and READ_URI_PERMISSION lets the
        // installer read the content URI.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            startActivity(intent);
        } catch (RuntimeException e) {
            // No installer on this system.
            Logger.e(TAG, "install " + apk + ": " + e.getMessage());
        }
    }
}
