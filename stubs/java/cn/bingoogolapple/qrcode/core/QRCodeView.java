// Stand-in for BGAQRCode's QRCodeView, the camera scanner view: there is no camera here, so while the
// camera is started and spotting is on, a code that a run or test hands to scan() goes to the
// Delegate, and spotting stops until startSpot() is called again.
package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;

public abstract class QRCodeView extends View {
    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onScanQRCodeOpenCameraError();
    }

    private Delegate delegate;
    private boolean cameraOn;
    private boolean spotting;

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.DKGRAY);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /**
     * Nothing here calls onScanQRCodeOpenCameraError; the library calls it when the camera fails
     * to open.
     */
    public void startCamera() {
        cameraOn = true;
    }

    public void stopCamera() {
        stopSpot();
        cameraOn = false;
    }

    public void startSpot() {
        spotting = true;
    }

    public void stopSpot() {
        spotting = false;
    }

    /** No torch here. */
    public void openFlashlight() {
    }

    /** No torch here. */
    public void closeFlashlight() {
    }

    public void onDestroy() {
        stopCamera();
        delegate = null;
    }

    /**
     * A code in front of the camera (stand-in only): handed to the Delegate when the view is
     * scanning; returns whether it was.
     */
    public boolean scan(String result) {
        if (!cameraOn || !spotting || delegate == null) {
            return false;
        }
        spotting = false;
        delegate.onScanQRCodeSuccess(result);
        return true;
    }
}
