package com.twilio.video

/** The far end of a room for the tests: a participant joins as the cloud would announce it (package-private members). */
object RemoteSide {
    fun join(room: Room, identity: String, audioEnabled: Boolean): RemoteParticipant =
            RemoteParticipant(identity, "PA$identity").also {
                it.remoteAudioTrackPublications.add(RemoteAudioTrackPublication(audioEnabled))
                room.roomListenerProxy.onParticipantConnected(it)
            }

    fun leave(room: Room, participant: RemoteParticipant) = room.roomListenerProxy.onParticipantDisconnected(participant)
}
