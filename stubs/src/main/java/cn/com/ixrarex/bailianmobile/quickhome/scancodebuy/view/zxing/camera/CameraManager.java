// Stand-in for the device camera behind the scan screen (the zxing-style CameraManager over
// android.hardware.Camera). It "sees" the goods barcodes a run gives in the system property
// qh.scan.barcode (comma-separated, scanned one after another): each preview frame requested
// shows the next of them printed on white, as an NV21 frame. With none left no frame comes.
package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.camera;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.Deque;

/**
 * In this stub no camera is opened: openDriver ignores its SurfaceHolder. A requestPreviewFrame
 * made while previewing, with codes left, removes one code from the queue the constructor filled
 * and posts its frame 100 ms later on the main looper. That code is used up even when stopPreview
 * or closeDriver cancels the delivery.
 */
public final class CameraManager {

    public static final String SCENE_PROPERTY = "qh.scan.barcode";
    private static final int FRAME_WIDTH = 640;
    private static final int FRAME_HEIGHT = 480;
    private static final long FRAME_DELAY_MS = 100L;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Deque<String> scene = new ArrayDeque<>();
    private boolean open;
    private boolean previewing;

    public CameraManager(Context context) {
        String codes = System.getProperty(SCENE_PROPERTY);
        if (codes != null) {
            for (String code : Arrays.asList(codes.split(","))) {
                if (!code.trim().isEmpty()) {
                    scene.add(code.trim());
                }
            }
        }
    }

    public void openDriver(SurfaceHolder holder) {
        open = true;
    }

    public void closeDriver() {
        stopPreview();
        open = false;
    }

    public void startPreview() {
        previewing = open;
    }

    public void stopPreview() {
        previewing = false;
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Delivers one preview frame to the callback on the main thread.
     */
    public void requestPreviewFrame(final PreviewCallback callback) {
        if (!previewing || scene.isEmpty()) {
            return;
        }
        final byte[] frame = render(scene.poll());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (previewing) {
                    callback.onPreviewFrame(frame, FRAME_WIDTH, FRAME_HEIGHT);
                }
            }
        }, FRAME_DELAY_MS);
    }

    private static byte[] render(String code) {
        byte[] frame = new byte[FRAME_WIDTH * FRAME_HEIGHT * 3 / 2];
        Arrays.fill(frame, 0, FRAME_WIDTH * FRAME_HEIGHT, (byte) 0xFF);
        Arrays.fill(frame, FRAME_WIDTH * FRAME_HEIGHT, frame.length, (byte) 0x80);
        BitMatrix matrix = encode(code);
        if (matrix == null) {
            return frame;
        }
        int left = (FRAME_WIDTH - matrix.getWidth()) / 2;
        int top = (FRAME_HEIGHT - matrix.getHeight()) / 2;
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                if (matrix.get(x, y)) {
                    frame[(top + y) * FRAME_WIDTH + left + x] = 0;
                }
            }
        }
        return frame;
    }

    private static BitMatrix encode(String code) {
        BarcodeFormat format = BarcodeFormat.CODE_128;
        if (code.matches("\\d{13}")) {
            format = BarcodeFormat.EAN_13;
        } else if (code.matches("\\d{8}")) {
            format = BarcodeFormat.EAN_8;
        }
        try {
            return new MultiFormatWriter().encode(code, format, 480, 160);
        } catch (WriterException | IllegalArgumentException e) {
            try {
                return new MultiFormatWriter().encode(code, BarcodeFormat.CODE_128, 480, 160);
            } catch (WriterException | IllegalArgumentException e2) {
                return null;
            }
        }
    }

    public interface PreviewCallback {
        void onPreviewFrame(byte[] data, int width, int height);
    }
}
