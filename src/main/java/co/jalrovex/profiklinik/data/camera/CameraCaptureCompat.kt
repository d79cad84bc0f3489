/*
 * Picks a video capturer for one camera source at construction and then reports it. On Camera2
 * devices it scans every camera and keeps the last qualifying colour camera per facing in
 * frontCameraPair and backCameraPair. It then opens the id that matches the requested source; on
 * other devices it hands the source straight to the Camera1 capturer. cameraSource and
 * videoCapturer branch on usingCamera1, and getCameraSource maps a Camera2 id back through the
 * same pairs that init fills.
 */
package co.jalrovex.profiklinik.data.camera

import android.content.Context
import android.graphics.ImageFormat
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.hardware.camera2.params.StreamConfigurationMap
import android.os.Build
import android.util.Log
import android.util.Pair

import com.twilio.video.Camera2Capturer
import com.twilio.video.CameraCapturer
import com.twilio.video.VideoCapturer

import tvi.webrtc.Camera2Enumerator

/**
 * Compatibility class that enables the capture of video using
 * [CameraCapturer] or [Camera2Capturer]
 * depending on the device and the user's preferred camera source.
 *
 * It will default to [Camera2Capturer] if it is supported on the device.
 * If [Camera2Capturer] is not supported CameraCaptureCompat will use
 * [CameraCapturer] for video capture.
 */
class CameraCaptureCompat(
    context: Context,
    cameraSource: CameraCapturer.CameraSource
) {
    /**
     * Log tag shared by the listener callbacks below.
     */
    private val TAG = "CameraCapturerCompat"

    /**
     * Camera2 events are only logged, so errors never reach callers of this class.
     */
    private val camera2Listener: Camera2Capturer.Listener = object : Camera2Capturer.Listener {
        override fun onCameraSwitched(newCameraId: String) {
            Log.i(TAG, "onCameraSwitched: newCameraId = $newCameraId")
        }

        override fun onError(camera2CapturerException: Camera2Capturer.Exception) {
            Log.e(TAG, camera2CapturerException.toString())
        }

        override fun onFirstFrameAvailable() {
            Log.i(TAG, "onFirstFrameAvailable")
        }
    }

    /**
     * Set only on the Camera2 path; on the Camera1 path it stays null.
     */
    private var cameraManager: CameraManager? = null
    /**
     * Filled during the init scan with a source and a Camera2 id. Both pairs stay null when
     * Camera2 is unsupported.
     */
    var frontCameraPair: Pair<CameraCapturer.CameraSource, String>? = null
    var backCameraPair: Pair<CameraCapturer.CameraSource, String>? = null

    var camera2Capturer: Camera2Capturer? = null
    var camera1Capturer: CameraCapturer? = null

    /**
     * Exactly one of camera2Capturer and camera1Capturer is set here. The getters below rely on
     * that.
     */
    init {
        if (Camera2Capturer.isSupported(context)) {
            // If the service is null, every characteristics lookup below gives null, so no camera
            // qualifies.
            cameraManager = context.getSystemService(Context.CAMERA_SERVICE) as CameraManager?
            val enumerator = Camera2Enumerator(context)
            // The names come from the WebRTC Camera2Enumerator, and each one is used as a Camera2
            // camera id.
            val deviceNames = enumerator.deviceNames
            for (deviceName in deviceNames) {
                val characteristics: CameraCharacteristics?
                try {
                    characteristics = cameraManager?.getCameraCharacteristics(deviceName)
                } catch (e: Exception) {
                    e.printStackTrace()
                    // A camera whose characteristics cannot be read is skipped instead of failing
                    // construction.
                    continue
                }
                val supportedFormats: StreamConfigurationMap? =
                    characteristics?.get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)
                // Only cameras able to output PRIVATE-format buffers are used
                val isSupportedCamera =
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && supportedFormats != null)
                        // Below API 23, or without a configuration map, a camera never qualifies.
                        supportedFormats.isOutputSupportedFor(ImageFormat.PRIVATE)
                    else false
                // A missing arrangement becomes -1, which matches neither excluded value, so such
                // a camera counts as colour.
                val colorFilterArrangement =
                    characteristics?.get(CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT) ?: -1
                // Monochrome and infrared sensors give no colour video, so they are never picked.
                val isColorCamera =
                    colorFilterArrangement != CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_MONO &&
                        colorFilterArrangement != CameraCharacteristics.SENSOR_INFO_COLOR_FILTER_ARRANGEMENT_NIR
                // Trace: an external camera that is neither front- nor back-facing can pass both
                // checks yet still fills no pair.
                if (isSupportedCamera && isColorCamera) {
                    // If several qualifying cameras face the same way, the last one enumerated
                    // wins.
                    if (enumerator.isFrontFacing(deviceName)) {
                        frontCameraPair =
                            Pair(
                                CameraCapturer.CameraSource.FRONT_CAMERA,
                                deviceName
                            )
                    }
                    if (enumerator.isBackFacing(deviceName)) {
                        backCameraPair =
                            Pair(
                                CameraCapturer.CameraSource.BACK_CAMERA,
                                deviceName
                            )
                    }
                }
            }

            // Requires a qualifying front camera, or the !! throws. Any source other than the
            // front one's selects the back camera, which then must exist too.
            val cameraId =
                if (frontCameraPair!!.first == cameraSource) frontCameraPair!!.second else backCameraPair!!.second
            camera2Capturer =
                Camera2Capturer(context, cameraId, camera2Listener)
        } else {
            // On this path both pairs stay null, so getCameraSource must not be called.
            camera1Capturer =
                CameraCapturer(context, cameraSource)
        }
    }

    /**
     * With Camera2, a capturer opened on the front pair's id reports FRONT_CAMERA. With Camera1,
     * the capturer's own source is returned.
     */
    val cameraSource: CameraCapturer.CameraSource
        // The Camera2 source is derived from the id, because Camera2Capturer exposes only a camera
        // id.
        get() = if (usingCamera1()) camera1Capturer!!.cameraSource else getCameraSource(camera2Capturer!!.cameraId)

    /**
     * Both branches return the object built in init, so repeated reads give the same capturer.
     */
    val videoCapturer: VideoCapturer
        get() = if (usingCamera1()) camera1Capturer!! else camera2Capturer!!

    /**
     * camera1Capturer is set only when Camera2 is unsupported.
     */
    fun usingCamera1(): Boolean {
        return camera1Capturer != null
    }

    fun getCameraSource(cameraId: String): CameraCapturer.CameraSource {
        // Any id that is not the front camera's maps to BACK_CAMERA, even one never enumerated.
        return if (frontCameraPair!!.second == cameraId) frontCameraPair!!.first else backCameraPair!!.first
    }
}
