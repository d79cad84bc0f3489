// Stand-in for Twilio Video (com.twilio:video-android 5.x): a room that "connects" locally. Its events reach the listener through Room$1,
// which posts the project's _$$Lambda$Room$1$* runnables on the room's handler. The room's own participant is localParticipant.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Room {
    public static final Logger logger = Logger.getLogger(Room.class);

    public final Handler handler = new Handler(Looper.getMainLooper());
    final Listener listener;
    final Room$1 roomListenerProxy = new Room$1(this);
    final LocalParticipant localParticipant = new LocalParticipant();
    final Map<String, RemoteParticipant> participantMap = new HashMap<>();
    State state = State.CONNECTING;
    RemoteParticipant dominantSpeaker;
    private boolean disconnecting;

    Room(Listener listener) {
        this.listener = listener;
    }

    public List<RemoteParticipant> getRemoteParticipants() {
        return new ArrayList<>(participantMap.values());
    }

    public void disconnect() {
        if (state != State.DISCONNECTED && !disconnecting) {
            disconnecting = true;
            roomListenerProxy.onDisconnected(null);
        }
    }

    // The native room would be freed here; a local room holds nothing to free.
    void release() {
    }

    public enum State {
        CONNECTING,
        CONNECTED,
        RECONNECTING,
        DISCONNECTED
    }

    public interface Listener {
        void onConnected(Room room);

        void onConnectFailure(Room room, TwilioException twilioException);

        void onReconnecting(Room room, TwilioException twilioException);

        void onReconnected(Room room);

        void onDisconnected(Room room, TwilioException twilioException);

        void onParticipantConnected(Room room, RemoteParticipant remoteParticipant);

        void onParticipantDisconnected(Room room, RemoteParticipant remoteParticipant);

        void onRecordingStarted(Room room);

        void onRecordingStopped(Room room);

        default void onDominantSpeakerChanged(Room room, RemoteParticipant remoteParticipant) {
        }
    }
}
