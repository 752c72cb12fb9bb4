package cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.decoding;

import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.camera.CameraManager;
import cn.com.ixrarex.bailianmobile.quickhome.scancodebuy.view.zxing.view.ViewfinderView;

/**
 * The scan loop of the scan screen: asks the camera for preview frames and decodes each one
 * until a code is read, then reports it and waits for restartPreviewAndDecode().
 */
public final class CaptureHandler implements CameraManager.PreviewCallback {

    private final CameraManager cameraManager;
    private final ViewfinderView viewfinderView;
    private final OnDecodeListener listener;
    private final BarcodeDecoder decoder = new BarcodeDecoder();
    private boolean running;

    public CaptureHandler(CameraManager cameraManager, ViewfinderView viewfinderView, OnDecodeListener listener) {
        this.cameraManager = cameraManager;
        this.viewfinderView = viewfinderView;
        this.listener = listener;
    }

    public void start() {
        running = true;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    /**
     * Scans for the next code (after the screen has handled the previous one).
     */
    public void restartPreviewAndDecode() {
        if (running) {
            viewfinderView.drawViewfinder();
            cameraManager.requestPreviewFrame(this);
        }
    }

    public void stop() {
        running = false;
        cameraManager.stopPreview();
    }

    @Override
    public void onPreviewFrame(byte[] data, int width, int height) {
        if (!running) {
            return;
        }
        String code = decoder.decode(data, width, height);
        if (code == null) {
            cameraManager.requestPreviewFrame(this);
        } else {
            listener.onDecode(code);
        }
    }

    public interface OnDecodeListener {
        void onDecode(String code);
    }
}
