// Stand-in for tvi.webrtc.Camera2Enumerator (WebRTC as bundled in Twilio Video's libwebrtc.jar): lists the
// cameras of android.hardware.camera2 and tells which way each one faces.
package tvi.webrtc;

import android.content.Context;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;

public class Camera2Enumerator {
    private final CameraManager cameraManager;

    public Camera2Enumerator(Context context) {
        cameraManager = (CameraManager) context.getSystemService(Context.CAMERA_SERVICE);
    }

    public String[] getDeviceNames() {
        try {
            return cameraManager.getCameraIdList();
        } catch (CameraAccessException e) {
            // Access errors give an empty list as in WebRTC, but this stub writes no log entry,
            // where WebRTC logs the exception.
            return new String[0];
        }
    }

    public boolean isFrontFacing(String deviceName) {
        return Integer.valueOf(CameraCharacteristics.LENS_FACING_FRONT).equals(lensFacing(deviceName));
    }

    public boolean isBackFacing(String deviceName) {
        return Integer.valueOf(CameraCharacteristics.LENS_FACING_BACK).equals(lensFacing(deviceName));
    }

    private Integer lensFacing(String deviceName) {
        try {
            return cameraManager.getCameraCharacteristics(deviceName).get(CameraCharacteristics.LENS_FACING);
        } catch (CameraAccessException e) {
            return null;
        }
    }
}
