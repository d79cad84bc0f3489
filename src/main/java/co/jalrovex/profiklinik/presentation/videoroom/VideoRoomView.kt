/*
 * Declares the calls a video room screen must accept. VideoRoomView$$State implements this
 * interface with a recorded command per method, so adding or changing a method here needs the
 * matching override there.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import com.arellomobile.mvp.MvpView
import com.twilio.video.AudioCodec
import com.twilio.video.EncodingParameters
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.VideoCodec

interface VideoRoomView: MvpView {

    fun connectToRoom(
            token: String,
            audioCodec: AudioCodec,
            videoCodec: VideoCodec,
            roomName: String?,
            maxBitrates: EncodingParameters,
            enableAutomaticSubscription: Boolean,
            roomListener: Room.Listener
    )

    fun createAudioAndVideoTracks()

    fun setTitle(title: String)

    fun showToast(message: String, length: Int)

    /**
     * Both callbacks are handed to the view unchanged, and the view chooses which one to run.
     */
    fun showRationale(positiveCallBack: () -> Unit, negativeCallBack: () -> Unit)

    fun showDisconnectButton(show: Boolean)

    fun showLoading(show: Boolean)

    fun showParticipantInfo(name: String, micEnabled: Boolean?, videoEnabled: Boolean?)

    fun showRoomWithParticipant(state: Boolean, remoteParticipant: RemoteParticipant?)

}
