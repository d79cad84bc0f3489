/*
 * Buffers every call made on a VideoRoomView so the screen can be driven whether or not a view is
 * attached. Each override follows the same path: it builds a command holding the arguments, hands
 * it to mViewCommands.beforeApply so it joins the replay queue, and then, if views are attached,
 * calls the same method on each one and finishes with afterApply. Every command uses
 * AddToEndSingleStrategy. A new command of a type replaces the queued one of that class, so a view
 * that attaches later is replayed only the latest call of each kind. The command queue and the
 * view set are both inherited from MvpViewState.
 */
package co.jalrovex.profiklinik.presentation.videoroom

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.twilio.video.AudioCodec
import com.twilio.video.EncodingParameters
import com.twilio.video.RemoteParticipant
import com.twilio.video.Room
import com.twilio.video.VideoCodec

/**
 * Records each view call as a command and forwards it to the attached views;
 * the class name follows the Moxy `$$State` convention so it can be found by name.
 */
class `VideoRoomView$$State` : MvpViewState<VideoRoomView>(), VideoRoomView {
    /**
     * The two callbacks are held by the queued command, so they stay referenced until a later
     * showRationale replaces it.
     */
    override fun showRationale(positiveCallBack: () -> Unit, negativeCallBack: () -> Unit) {
        val command = ShowRationaleCommand(positiveCallBack, negativeCallBack)

        // Queuing happens before the attachment check, so a call made while no view is attached is
        // not lost and is applied when a view attaches.
        mViewCommands.beforeApply(command)
        // Returning here skips afterApply, and the command stays queued from beforeApply.
        if (mViews == null || mViews.isEmpty()) return

        for (v in mViews) {
            v.showRationale(positiveCallBack, negativeCallBack)
        }

        mViewCommands.afterApply(command)
    }

    /**
     * Because this is an inner class, each queued command also holds a reference to this state
     * object.
     */
    inner class ShowRationaleCommand(val positiveCallBack: () -> Unit, val negativeCallBack: () -> Unit): ViewCommand<VideoRoomView>("showRationale", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoRoomView) {
            mvpView.showRationale(positiveCallBack, negativeCallBack)
        }

    }

    /**
     * Only the newest title survives in the queue, since each call replaces the previous
     * SetTitleCommand.
     */
    override fun setTitle(title: String) {
        val command = SetTitleCommand(title)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (v in mViews) {
            v.setTitle(title)
        }

        mViewCommands.afterApply(command)
    }

    inner class SetTitleCommand(val title: String): ViewCommand<VideoRoomView>("setTitle", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoRoomView) {
            mvpView.setTitle(title)
        }

    }

    /**
     * This call takes no arguments but still goes through the queue, so a view attaching after it
     * is also asked to create its tracks.
     */
    override fun createAudioAndVideoTracks() {
        val command = CreateAudioAndVideoTracksCommand()

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (v in mViews) {
            v.createAudioAndVideoTracks()
        }

        mViewCommands.afterApply(command)
    }

    inner class CreateAudioAndVideoTracksCommand: ViewCommand<VideoRoomView>("createAudioAndVideoTracks", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoRoomView) {
            mvpView.createAudioAndVideoTracks()
        }

    }

    /**
     * Toasts are replayed as well. With AddToEndSingleStrategy the last message stays queued, so a
     * view attaching later shows it again.
     */
    override fun showToast(message: String, length: Int) {
        val command = ShowToastCommand(message, length)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (v in mViews) {
            v.showToast(message, length)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowToastCommand(val message: String, val length: Int): ViewCommand<VideoRoomView>("showToast", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoRoomView) {
            mvpView.showToast(message, length)
        }

    }

    override fun showDisconnectButton(show: Boolean) {
        val command = ShowDisconnectButtonCommand(show)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (v in mViews) {
            v.showDisconnectButton(show)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowDisconnectButtonCommand(val show: Boolean): ViewCommand<VideoRoomView>("showDisconnectButton", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoRoomView) {
            mvpView.showDisconnectButton(show)
        }

    }

    /**
     * Example: calling showLoading(true) and then showLoading(false) leaves one ShowLoadingCommand
     * with show = false in the queue, so a view attaching afterwards receives only
     * showLoading(false).
     */
    override fun showLoading(show: Boolean) {
        val command = ShowLoadingCommand(show)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (v in mViews) {
            v.showLoading(show)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowLoadingCommand(val show: Boolean): ViewCommand<VideoRoomView>("showLoading", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoRoomView) {
            mvpView.showLoading(show)
        }

    }

    /**
     * micEnabled and videoEnabled are passed through as given, including null. This class never
     * reads them or gives them defaults.
     */
    override fun showParticipantInfo(name: String, micEnabled: Boolean?, videoEnabled: Boolean?) {
        val command = ShowParticipantInfoCommand(name, micEnabled, videoEnabled)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (v in mViews) {
            v.showParticipantInfo(name, micEnabled, videoEnabled)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowParticipantInfoCommand(val name: String, val micEnabled: Boolean?, val videoEnabled: Boolean?): ViewCommand<VideoRoomView>("showParticipantInfo", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoRoomView) {
            mvpView.showParticipantInfo(name, micEnabled, videoEnabled)
        }

    }

    /**
     * remoteParticipant may be null and is forwarded unchanged. The command keeps the reference
     * for as long as it sits in the queue.
     */
    override fun showRoomWithParticipant(state: Boolean, remoteParticipant: RemoteParticipant?) {
        val command = ShowRoomWithParticipantCommand(state, remoteParticipant)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (v in mViews) {
            v.showRoomWithParticipant(state, remoteParticipant)
        }

        mViewCommands.afterApply(command)
    }

    inner class ShowRoomWithParticipantCommand(val state: Boolean, val remoteParticipant: RemoteParticipant?): ViewCommand<VideoRoomView>("showRoomWithParticipant", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoRoomView) {
            mvpView.showRoomWithParticipant(state, remoteParticipant)
        }

    }

    /**
     * All seven arguments, including the token and roomListener, are captured by the command.
     * Until a later connectToRoom replaces it, any view that attaches is handed the same call with
     * the same listener.
     */
    override fun connectToRoom(
            token: String,
            audioCodec: AudioCodec,
            videoCodec: VideoCodec,
            roomName: String?,
            maxBitrates: EncodingParameters,
            enableAutomaticSubscription: Boolean,
            roomListener: Room.Listener
    ) {

        val command = ConnectToRoomCommand(token, audioCodec, videoCodec, roomName, maxBitrates, enableAutomaticSubscription, roomListener)

        mViewCommands.beforeApply(command)
        if (mViews == null || mViews.isEmpty()) return

        for (v in mViews) {
            v.connectToRoom(token, audioCodec, videoCodec, roomName, maxBitrates, enableAutomaticSubscription, roomListener)
        }

        mViewCommands.afterApply(command)
    }

    inner class ConnectToRoomCommand(
            val token: String,
            val audioCodec: AudioCodec,
            val videoCodec: VideoCodec,
            val roomName: String?,
            val maxBitrates: EncodingParameters,
            val enableAutomaticSubscription: Boolean,
            val roomListener: Room.Listener
    ) : ViewCommand<VideoRoomView>("connectToRoom", AddToEndSingleStrategy::class.java) {

        override fun apply(mvpView: VideoRoomView) {
            mvpView.connectToRoom(token, audioCodec, videoCodec, roomName, maxBitrates, enableAutomaticSubscription, roomListener)
        }

    }
}
