// Stands in for BGAQRCode's QRCodeView: only its scan-result Delegate interface is used by the app.
package cn.bingoogolapple.qrcode.core;

public abstract class QRCodeView {
    private QRCodeView() {
    }

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
