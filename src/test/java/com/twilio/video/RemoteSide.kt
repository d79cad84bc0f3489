/*
 * Scripts the far end of a call by calling a Twilio Room's and a participant's listener proxies
 * directly. Sitting in Twilio's package gives it access to package-private members.
 */
package com.twilio.video

/** The far end of a room for the tests: the cloud's events, raised through the stand-in's package-private members. */
object RemoteSide {
    /**
     * Adds one audio publication at index 0, which enableAudio later toggles, then reports the
     * participant as connected.
     */
    fun join(room: Room, identity: String, audioEnabled: Boolean): RemoteParticipant =
            RemoteParticipant(identity, "PA$identity").also {
                it.remoteAudioTrackPublications.add(RemoteAudioTrackPublication(audioEnabled))
                room.roomListenerProxy.onParticipantConnected(it)
            }

    fun leave(room: Room, participant: RemoteParticipant) = room.roomListenerProxy.onParticipantDisconnected(participant)

    /** The participant publishes an enabled camera track, and the room subscribes to it. */
    fun publishVideo(participant: RemoteParticipant) = RemoteVideoTrackPublication(true).let {
        participant.participantListenerProxy.onVideoTrackPublished(it)
        participant.participantListenerProxy.onVideoTrackSubscribed(it, RemoteVideoTrack(true))
    }

    /**
     * Reads the publication at index 0, so join must have run first for this participant.
     */
    fun enableAudio(participant: RemoteParticipant, enabled: Boolean) = participant.remoteAudioTrackPublications[0].let {
        if (enabled) participant.participantListenerProxy.onAudioTrackEnabled(it) else participant.participantListenerProxy.onAudioTrackDisabled(it)
    }

    fun disableVideo(participant: RemoteParticipant) =
            participant.participantListenerProxy.onVideoTrackDisabled(participant.remoteVideoTrackPublications[0])

    fun reconnecting(room: Room) = room.roomListenerProxy.onReconnecting(TwilioException(53001, "Signaling connection disconnected"))

    fun reconnected(room: Room) = room.roomListenerProxy.onReconnected()
}
