/*
 * Runs a one-to-one video call screen on the Twilio Video SDK. It creates local microphone and
 * camera tracks, connects to a room with options the presenter passes in, and lets the user toggle
 * video, mic and camera direction. The presenter drives the screen through the view interface
 * methods, while button taps either go back to the presenter or act on the room directly. Local
 * video is drawn in either the primary view or the thumbnail view, and the thumbnail's visibility
 * is the shared flag that both move helpers read to tell which one holds it.
 * createAudioAndVideoTracks must run before connectToRoom for any track to be published, and
 * onDestroyView releases what was created.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import android.os.Bundle
import android.util.Log
import android.view.SurfaceView
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import co.jalrovex.core.presentation.BaseFragment
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.data.camera.CameraCaptureCompat
import com.twilio.video.AudioCodec
import com.twilio.video.CameraCapturer
import com.twilio.video.ConnectOptions
import com.twilio.video.EncodingParameters
import com.twilio.video.LocalAudioTrack
import com.twilio.video.LocalVideoTrack
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.Video
import com.twilio.video.VideoCodec
import com.twilio.video.VideoView

class VideoRoomFragment : BaseFragment(), VideoRoomView {

    // Prefer the front camera, fall back to the back one when it is missing
    private val cameraCaptureCompat by lazy {
        // Lazy, so the camera source is chosen and the capturer built only on first use, when a
        // context must already be attached.
        CameraCaptureCompat(
                context!!,
                if (CameraCapturer.isSourceAvailable(CameraCapturer.CameraSource.FRONT_CAMERA)) {
                    CameraCapturer.CameraSource.FRONT_CAMERA
                } else {
                    CameraCapturer.CameraSource.BACK_CAMERA
                }
        )
    }

    /**
     * Set from outside by the presenter binder rather than in a constructor; reading it before
     * binding throws.
     */
    lateinit var presenter: VideoRoomPresenter

    /**
     * Null until connectToRoom runs; every use goes through a safe call, so disconnecting before
     * connecting does nothing.
     */
    private var room: Room? = null

    /**
     * Both stay null until createAudioAndVideoTracks runs; until then the toggle buttons do
     * nothing and connectToRoom publishes no track of that kind.
     */
    private var localAudioTrack: LocalAudioTrack? = null
    private var localVideoTrack: LocalVideoTrack? = null

    override val layoutRes get() = R.layout.fragment_video_room


    /**
     * Kill Video Room screen on back pressed
     */
    override fun onBackPressed(): Boolean {
        // Leaves the room before the router closes the screen.
        room?.disconnect()
        presenter.router.exit()
        return true
    }

    override fun createAudioAndVideoTracks() {
        // Both tracks start enabled. The video track takes whichever capturer the compat wrapper
        // built, Camera1 or Camera2, and the !! assumes the matching one is non-null.
        localAudioTrack = LocalAudioTrack.create(context!!, true)
        localVideoTrack = LocalVideoTrack.create(
                context!!,
                true,
                if (cameraCaptureCompat.usingCamera1()) {
                    cameraCaptureCompat.camera1Capturer!!
                } else {
                    cameraCaptureCompat.camera2Capturer!!
                }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            onBackPressed()
        }

        requireView().findViewById<ImageView>(R.id.ivConnect).setOnClickListener {
            presenter.onConnectActionClicked()
        }

        requireView().findViewById<ImageView>(R.id.ivSwitchCamera).setOnClickListener {
            // Read before switching, so it holds the old source: if that was the back camera, the
            // new one is the front, and only in that case is the mirror set.
            val cameraSource = cameraCaptureCompat.cameraSource

            with(cameraCaptureCompat) {
                if (usingCamera1()) {
                    camera1Capturer!!.switchCamera()
                } else {
                    // On Camera2 the current camera id is mapped back to a source, and the id of
                    // the opposite camera pair is passed to switchCamera.
                    if (getCameraSource(camera2Capturer!!.cameraId) == CameraCapturer.CameraSource.FRONT_CAMERA) {
                        camera2Capturer!!.switchCamera(backCameraPair!!.second)
                    } else {
                        camera2Capturer!!.switchCamera(frontCameraPair!!.second)
                    }
                }
            }
            // The local preview sits in the thumbnail while a participant is shown and in the
            // primary view otherwise, so the mirror goes to whichever view holds it.
            if (requireView().findViewById<SurfaceView>(R.id.thumbnailVideoView).visibility == View.VISIBLE) {
            requireView().findViewById<VideoView>(R.id.thumbnailVideoView).mirror =
                    cameraSource == CameraCapturer.CameraSource.BACK_CAMERA
            } else {
                requireView().findViewById<VideoView>(R.id.primaryVideoView).mirror =
                        cameraSource == CameraCapturer.CameraSource.BACK_CAMERA
            }
        }
        requireView().findViewById<ImageView>(R.id.ivLocalVideo).setOnClickListener {
            localVideoTrack?.let {
                // Toggles the track in place instead of releasing it; camera switching is disabled
                // while video is off.
                val enable = !it.isEnabled
                it.enable(enable)
                requireView().findViewById<ImageView>(R.id.ivSwitchCamera).isEnabled = enable
                requireView().findViewById<ImageView>(R.id.ivLocalVideo).setImageDrawable(
                        ContextCompat.getDrawable(
                                context!!,
                                if (enable) R.drawable.ic_videocam_white
                                else R.drawable.ic_videocam_off_black
                        )
                )
            }
        }
        requireView().findViewById<ImageView>(R.id.ivMute).setOnClickListener {
            localAudioTrack?.let {
                // Same in-place toggle for the microphone, with the icon showing the new state.
                val enable = !it.isEnabled
                it.enable(enable)
                requireView().findViewById<ImageView>(R.id.ivMute).setImageDrawable(
                        ContextCompat.getDrawable(
                                context!!,
                                if (enable) R.drawable.ic_mic_white
                                else R.drawable.ic_mic_off_black
                        )
                )
            }
        }
        requireView().findViewById<ImageView>(R.id.ivDisconnect).setOnClickListener {
            // The local preview goes back to the primary view first, because the remote video that
            // held that view is going away; loading and the connect button are then shown through
            // the presenter's view state.
            moveLocalVideoToPrimaryView()
            room?.disconnect()
            presenter.viewState.showLoading(true)
            presenter.viewState.showDisconnectButton(false)
        }
    }

    override fun setTitle(title: String) {
        requireView().findViewById<Toolbar>(R.id.toolbar).title = title
    }

    override fun showDisconnectButton(show: Boolean) {
        // Connect and disconnect share one spot: exactly one is visible, and the other is
        // INVISIBLE, so it keeps its layout space.
        if (show) {
            requireView().findViewById<ImageView>(R.id.ivDisconnect).visibility = View.VISIBLE
            requireView().findViewById<ImageView>(R.id.ivConnect).visibility = View.INVISIBLE
        } else {
            requireView().findViewById<ImageView>(R.id.ivDisconnect).visibility = View.INVISIBLE
            requireView().findViewById<ImageView>(R.id.ivConnect).visibility = View.VISIBLE
        }
    }

    override fun showLoading(show: Boolean) {
        showOverlayProgress(show)
    }

    override fun connectToRoom(
            token: String,
            preferredAudioCodec: AudioCodec,
            preferredVideoCodec: VideoCodec,
            roomName: String?,
            encodingParameters: EncodingParameters,
            enableAutomaticSubscription: Boolean,
            roomListener: Room.Listener
    ) {
        val options = ConnectOptions.Builder(token)
        // A null or blank name leaves the room name unset in the options.
        if (roomName != null && roomName.isNotBlank()) {
            options.roomName(roomName)
        }
        // Tracks not yet created are left out rather than passed as null.
        localAudioTrack?.let { options.audioTracks(listOf(it)) }
        localVideoTrack?.let { options.videoTracks(listOf(it)) }
        // Each codec list holds a single entry, the preferred codec from the presenter.
        options.preferAudioCodecs(mutableListOf(preferredAudioCodec))
        options.preferVideoCodecs(mutableListOf(preferredVideoCodec))
        options.encodingParameters(encodingParameters)
        options.enableAutomaticSubscription(enableAutomaticSubscription)
        // The Room is stored as soon as it is returned, before connecting finishes; connection
        // events arrive on roomListener.
        room = Video.connect(context!!, options.build(), roomListener)

    }

    private var toast: Toast? = null
    override fun showToast(text: String, duration: Int) {
        // Cancels the previous toast so the new message replaces it instead of queueing behind it.
        toast?.cancel()
        toast = Toast.makeText(requireContext(), text, duration).also {
            it.show()
        }
    }

    override fun showRationale(
            positiveCallBack: () -> Unit,
            negativeCallBack: () -> Unit
    ) {
        AlertDialog.Builder(
                ContextThemeWrapper(
                        requireContext(),
                        R.style.RationaleDialogTheme
                )
        ).apply {
            setTitle(R.string.video_room_rationale_dialog_title)
            setMessage(R.string.video_room_rationale_dialog_message)
            // Not cancelable, so the dialog closes only through one of its two buttons, and each
            // button runs its matching callback.
            setCancelable(false)
            setPositiveButton(R.string.video_room_rationale_continue) { dialog, _ ->
                dialog.dismiss()
                positiveCallBack()
            }
            setNegativeButton(R.string.video_room_rationale_deny) { dialog, _ ->
                dialog.dismiss()
                negativeCallBack()
            }
        }.show()
    }

    override fun showRoomWithParticipant(visible: Boolean, participant: RemoteParticipant?) {
        // Only the first remote video track is considered. A missing participant or no video track
        // falls through to the run block. An unsubscribed track changes nothing, because the if
        // yields Unit, which is not null, so run is skipped.
        participant?.remoteVideoTracks?.firstOrNull()?.let {
            if (it.isTrackSubscribed) {
                // Returns from the whole method, not just from the let, when the publication has
                // no track yet.
                val videoTrack = it.remoteVideoTrack ?: return
                if (visible) {
                    moveLocalVideoToThumbnailView()

                    // Remote video is never mirrored, unlike the front camera preview.
                    requireView().findViewById<VideoView>(R.id.primaryVideoView).mirror = false
                    videoTrack.addRenderer(requireView().findViewById<VideoView>(R.id.primaryVideoView))
                } else {
                    videoTrack.removeRenderer(requireView().findViewById<VideoView>(R.id.primaryVideoView))
                    moveLocalVideoToPrimaryView()
                }
            }
        } ?: run {
            moveLocalVideoToPrimaryView()
        }
    }

    private fun moveLocalVideoToThumbnailView() {
        Log.i("DEBUG", "moveLocalVideoToThumbnailView")
        // Guarded on visibility so repeated calls do not move the renderers twice; GONE means the
        // local track still renders to the primary view.
        if (requireView().findViewById<SurfaceView>(R.id.thumbnailVideoView).visibility == View.GONE) {
            requireView().findViewById<SurfaceView>(R.id.thumbnailVideoView).visibility = View.VISIBLE
            localVideoTrack?.let {
                it.removeRenderer(requireView().findViewById<VideoView>(R.id.primaryVideoView))
                it.addRenderer(requireView().findViewById<VideoView>(R.id.thumbnailVideoView))
            }
            // Mirrored only when the front camera is the source.
            requireView().findViewById<VideoView>(R.id.thumbnailVideoView).mirror =
                    cameraCaptureCompat.cameraSource == CameraCapturer.CameraSource.FRONT_CAMERA
        }
    }

    private fun moveLocalVideoToPrimaryView() {
        Log.i("DEBUG", "moveLocalVideoToPrimaryView")
        // The reverse of the thumbnail move: it does nothing unless the thumbnail currently holds
        // the local video.
        if (requireView().findViewById<SurfaceView>(R.id.thumbnailVideoView).visibility == View.VISIBLE) {
            requireView().findViewById<SurfaceView>(R.id.thumbnailVideoView).visibility = View.GONE
            localVideoTrack?.let {
                it.removeRenderer(requireView().findViewById<VideoView>(R.id.thumbnailVideoView))
                it.addRenderer(requireView().findViewById<VideoView>(R.id.primaryVideoView))
            }
            requireView().findViewById<VideoView>(R.id.primaryVideoView).mirror =
                    cameraCaptureCompat.cameraSource == CameraCapturer.CameraSource.FRONT_CAMERA
        }
    }

    override fun showParticipantInfo(name: String, micEnabled: Boolean?, videoEnabled: Boolean?) {
        requireView().findViewById<TextView>(R.id.tvNameParticipant).text = name

        // A null flag leaves that indicator as it was; each icon appears only when the participant
        // has turned video or mic off.
        videoEnabled?.let {
            if (it) {
                requireView().findViewById<ImageView>(R.id.ivParticipantVideo).visibility =
                        View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.ivParticipantVideo).visibility =
                        View.VISIBLE
            }
        }

        micEnabled?.let {
            if (it) {
                requireView().findViewById<ImageView>(R.id.ivParticipantMute).visibility =
                        View.GONE
            } else {
                requireView().findViewById<ImageView>(R.id.ivParticipantMute).visibility =
                        View.VISIBLE
            }
        }
    }


    override fun onDestroyView() {
        // The call ends with the screen: the room is left and the tracks, with the camera that
        // feeds the video one, are released.
        room?.disconnect()
        // Fields are cleared after release so that later safe calls skip the released tracks.
        localAudioTrack?.release()
        localAudioTrack = null
        localVideoTrack?.release()
        localVideoTrack = null
        super.onDestroyView()
    }
}
