// Stand-in for Twilio Video (com.twilio:video-android 5.x): the Camera2 capturer. It tracks the chosen camera id (no frames are captured);
// a switch, or its failure for a camera the device does not have, is reported through Camera2Capturer$3 and the project's
// _$$Lambda$Camera2Capturer$3$* runnables; the device's camera errors go through eventsHandler (Camera2Capturer$1).
package com.twilio.video;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.os.Handler;
import android.os.Looper;

import java.util.Arrays;

public class Camera2Capturer implements VideoCapturer {
    final Listener listener;
    final Handler handler = new Handler(Looper.getMainLooper());
    final Camera2Capturer$1 eventsHandler = new Camera2Capturer$1(this);
    private final CameraManager cameraManager;
    String cameraId;

    public Camera2Capturer(Context context, String cameraId, Listener listener) {
        this.cameraId = cameraId;
        this.listener = listener;
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    // Supported when there is a camera and none of them is a LEGACY Camera2 device.
    public static boolean isSupported(Context context) {
        CameraManager cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] cameraIds = cameraManager.getCameraIdList();
            for (String id : cameraIds) {
                Integer level = cameraManager.getCameraCharacteristics(id).get(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL);
                if (level == null || level == CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_LEGACY) {
                    return false;
                }
            }
            return cameraIds.length > 0;
        } catch (CameraAccessException e) {
            return false;
        }
    }

    public String getCameraId() {
        return cameraId;
    }

    public void switchCamera(String newCameraId) {
        Camera2Capturer$3 switchHandler = new Camera2Capturer$3(this);
        try {
            if (!Arrays.asList(cameraManager.getCameraIdList()).contains(newCameraId)) {
                handler.post(new _$$Lambda$Camera2Capturer$3$FRcgZvRvYgbL1jfrGrRkQ_bkv4k(switchHandler, "No camera " + newCameraId));
                return;
            }
        } catch (CameraAccessException e) {
            handler.post(new _$$Lambda$Camera2Capturer$3$FRcgZvRvYgbL1jfrGrRkQ_bkv4k(switchHandler, e.getMessage()));
            return;
        }
        cameraId = newCameraId;
        handler.post(new _$$Lambda$Camera2Capturer$3$24ehBa8l2NXccL__bYDPuaiSEIU(switchHandler));
    }

    /**
     * Nothing here ever calls onFirstFrameAvailable, because no frames flow. The SDK calls it when
     * the capturer delivers its first frame.
     */
    public interface Listener {
        void onFirstFrameAvailable();

        void onCameraSwitched(String newCameraId);

        void onError(Camera2Capturer.Exception camera2CapturerException);
    }

    public static class Exception extends java.lang.Exception {
        private final int code;

        Exception(int code, String message) {
            super(message);
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
