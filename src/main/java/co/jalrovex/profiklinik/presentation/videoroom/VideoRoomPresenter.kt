/*
 * Runs a video call with one remote participant. On first attach it checks camera and microphone
 * permissions, looping through a rationale and a system request until both are granted or the user
 * leaves. A connect click hands the token, codecs and roomListener to the view. roomListener then
 * switches call audio on or off, toggles loading and the disconnect button, and attaches
 * participantListener to the remote participant. participantListener's track events keep the
 * participant info and the main video area in sync.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import android.Manifest
import android.media.AudioManager
import android.widget.Toast

import co.jalrovex.core.presentation.BasePresenter
import co.jalrovex.core.presentation.ResourceManager
import co.jalrovex.core.toothpick.PrimitiveWrapper
import co.jalrovex.profiklinik.R
import co.jalrovex.profiklinik.data.media.SystemAudioEntity
import co.jalrovex.profiklinik.domain.interactor.PermissionsInteractor
import co.jalrovex.profiklinik.toothpick.CategoryName
import co.jalrovex.profiklinik.toothpick.TwilioToken
import co.jalrovex.profiklinik.toothpick.UserFlowRouter

import com.twilio.video.EncodingParameters
import com.twilio.video.OpusCodec
import com.twilio.video.RemoteAudioTrack
import com.twilio.video.RemoteAudioTrackPublication
import com.twilio.video.RemoteDataTrack
import com.twilio.video.RemoteDataTrackPublication
import com.twilio.video.RemoteParticipant
import com.twilio.video.RemoteVideoTrack
import com.twilio.video.RemoteVideoTrackPublication
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Vp8Codec
import com.vanniktech.rxpermission.Permission

import javax.inject.Inject

import ru.terrakok.cicerone.Router

class VideoRoomPresenter @Inject constructor(
    @UserFlowRouter val router: Router,
    private val resourceManager: ResourceManager,
    private val systemAudioEntity: SystemAudioEntity,
    private val permissionsInteractor: PermissionsInteractor,
    @TwilioToken private val token: PrimitiveWrapper<String?>,
    @CategoryName private val doctorName: PrimitiveWrapper<String?>
) : BasePresenter<VideoRoomView>() {

    /**
     * Both permissions are always checked and requested together, spread into the varargs calls.
     */
    private val permissions = arrayOf(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)

    override fun onFirstViewAttach() {
        // A null doctor name shows an empty title.
        viewState.setTitle(doctorName.value.orEmpty())
        // With both permissions already granted, the rationale is skipped and local tracks are
        // created at once.
        if (permissionsInteractor.permissionsRepository.isPermissionsGranted(*permissions)) {
            viewState.createAudioAndVideoTracks()
        } else {
            showRationale()
        }
    }

    /**
     * Continue asks for the camera and microphone, deny leaves the room screen.
     */
    private fun showRationale() {
        viewState.showRationale({ requestPermissions() }, { router.exit() })
    }

    /**
     * toList waits for every permission result and emits them as one list, so the decision is made
     * once for the whole set. For example, camera granted and microphone denied shows the
     * rationale again.
     */
    private fun requestPermissions() {
        compositeDisposable.add(
            permissionsInteractor.permissionsRepository.requestPermissions(*permissions)
                .toList()
                .subscribe { results ->
                    if (results.all { it.state() == Permission.State.GRANTED }) {
                        viewState.createAudioAndVideoTracks()
                    } else {
                        showRationale()
                    }
                }
        )
    }

    fun onConnectActionClicked() {
        // Loading stays visible until roomListener reports onConnected, onConnectFailure or
        // onDisconnected.
        viewState.showLoading(true)
        // A null token is passed as an empty string; the other arguments are the same on every
        // connect.
        viewState.connectToRoom(token.value.orEmpty(), OpusCodec(), Vp8Codec(), null, EncodingParameters(0, 0), true, roomListener)
    }

    /**
     * Called with true on connect and false on disconnect, so the voice-call stream, communication
     * mode and speakerphone are undone together.
     */
    private fun configureAudio(enable: Boolean) {
        if (enable) {
            systemAudioEntity.changeVolumeControlStream(AudioManager.STREAM_VOICE_CALL)
            systemAudioEntity.audioManager.mode = AudioManager.MODE_IN_COMMUNICATION
        } else {
            systemAudioEntity.changeVolumeControlStream(AudioManager.USE_DEFAULT_STREAM_TYPE)
            systemAudioEntity.audioManager.mode = AudioManager.MODE_NORMAL
        }
        // Speakerphone follows the flag: on for the call, off afterwards.
        systemAudioEntity.audioManager.isSpeakerphoneOn = enable
    }

    private fun addRemoteParticipant(remoteParticipant: RemoteParticipant) {
        // The listener is set before the first update so later track events reach
        // participantListener.
        remoteParticipant.setListener(participantListener)
        updateParticipantInfo(remoteParticipant)
        // Reached from both onConnected and onParticipantConnected, and each path shows the
        // participant view at once.
        viewState.showRoomWithParticipant(true, remoteParticipant)
    }

    /**
     * The marks follow the first audio and video publication; null leaves a mark as it is.
     */
    private fun updateParticipantInfo(remoteParticipant: RemoteParticipant) {
        viewState.showParticipantInfo(
            remoteParticipant.identity,
            remoteParticipant.remoteAudioTracks.firstOrNull()?.isTrackEnabled,
            remoteParticipant.remoteVideoTracks.firstOrNull()?.isTrackEnabled
        )
    }

    /**
     * Created with the presenter, so every connect passes the same listener instance.
     */
    private val roomListener = object : Room.Listener {
        override fun onConnected(room: Room) {
            configureAudio(true)
            viewState.showLoading(false)
            viewState.showDisconnectButton(true)
            // Only the first participant already in the room is shown. With an empty room, the
            // view waits for onParticipantConnected.
            room.remoteParticipants.firstOrNull()?.let { addRemoteParticipant(it) }
        }

        override fun onConnectFailure(room: Room, twilioException: TwilioException) {
            // Audio was never switched to call mode here, so only loading is cleared before the
            // long toast.
            viewState.showLoading(false)
            viewState.showToast(resourceManager.getString(R.string.video_room_connect_error), Toast.LENGTH_LONG)
        }

        override fun onReconnecting(room: Room, twilioException: TwilioException) {
            // Reconnecting reuses the loading indicator, and onReconnected clears it; no other
            // state changes.
            viewState.showLoading(true)
        }

        override fun onReconnected(room: Room) {
            viewState.showLoading(false)
        }

        override fun onDisconnected(room: Room, twilioException: TwilioException?) {
            // Resets everything onConnected set up: call audio, loading, the disconnect button and
            // the participant view.
            configureAudio(false)
            viewState.showLoading(false)
            viewState.showDisconnectButton(false)
            viewState.showRoomWithParticipant(false, null)
        }

        override fun onParticipantConnected(room: Room, remoteParticipant: RemoteParticipant) {
            addRemoteParticipant(remoteParticipant)
        }

        override fun onParticipantDisconnected(room: Room, remoteParticipant: RemoteParticipant) {
            // Hides the participant view whichever participant left, then names them in a short
            // toast.
            viewState.showRoomWithParticipant(false, null)
            viewState.showToast(
                resourceManager.getString(R.string.video_room_participant_disconnected, remoteParticipant.identity),
                Toast.LENGTH_SHORT
            )
        }

        // Recording start and stop do not affect the screen.
        override fun onRecordingStarted(room: Room) {}

        override fun onRecordingStopped(room: Room) {}
    }

    /**
     * Shared by every remote participant passed to addRemoteParticipant; each callback receives
     * the participant it concerns.
     */
    private val participantListener = object : RemoteParticipant.Listener {
        override fun onAudioTrackPublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
            // Publishing, unpublishing, enabling or disabling an audio track only refreshes the
            // participant's info marks.
            updateParticipantInfo(remoteParticipant)
        }

        override fun onAudioTrackUnpublished(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
            updateParticipantInfo(remoteParticipant)
        }

        override fun onAudioTrackEnabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
            updateParticipantInfo(remoteParticipant)
        }

        override fun onAudioTrackDisabled(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication) {
            updateParticipantInfo(remoteParticipant)
        }

        override fun onVideoTrackPublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
            // A newly published video track refreshes the marks but does not show the participant
            // until onVideoTrackSubscribed.
            updateParticipantInfo(remoteParticipant)
        }

        // With no video publication left, the local preview goes back to the primary view.
        override fun onVideoTrackUnpublished(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
            updateParticipantInfo(remoteParticipant)
            viewState.showRoomWithParticipant(false, remoteParticipant)
        }

        override fun onVideoTrackSubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack) {
            // A subscribed video track switches the view to show the participant, without
            // refreshing the info marks.
            viewState.showRoomWithParticipant(true, remoteParticipant)
        }

        override fun onVideoTrackEnabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
            // Enabling and disabling remote video both refresh the marks and set the participant
            // view to match.
            updateParticipantInfo(remoteParticipant)
            viewState.showRoomWithParticipant(true, remoteParticipant)
        }

        override fun onVideoTrackDisabled(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication) {
            updateParticipantInfo(remoteParticipant)
            viewState.showRoomWithParticipant(false, remoteParticipant)
        }

        // Audio and data subscription events and subscription failures change nothing on screen.
        override fun onAudioTrackSubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {}

        override fun onAudioTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, twilioException: TwilioException) {}

        override fun onAudioTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteAudioTrackPublication: RemoteAudioTrackPublication, remoteAudioTrack: RemoteAudioTrack) {}

        override fun onVideoTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, twilioException: TwilioException) {}

        override fun onVideoTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteVideoTrackPublication: RemoteVideoTrackPublication, remoteVideoTrack: RemoteVideoTrack) {}

        override fun onDataTrackPublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {}

        override fun onDataTrackUnpublished(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication) {}

        override fun onDataTrackSubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {}

        override fun onDataTrackSubscriptionFailed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, twilioException: TwilioException) {}

        override fun onDataTrackUnsubscribed(remoteParticipant: RemoteParticipant, remoteDataTrackPublication: RemoteDataTrackPublication, remoteDataTrack: RemoteDataTrack) {}
    }
}
