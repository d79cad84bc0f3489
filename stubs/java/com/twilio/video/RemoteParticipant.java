// Stand-in for Twilio Video (com.twilio:video-android 5.x): a remote participant, made by the far end (in the tests) when it joins.
// The far end's events about its tracks go through participantListenerProxy (RemoteParticipant$1), which posts the project's
// _$$Lambda$RemoteParticipant$1$* runnables on this handler; they change the publications and tell the app's listener.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Of the six publication lists, only remoteAudioTrackPublications and remoteVideoTrackPublications
 * can be read, each through a fresh copy, so a caller's changes never reach them; this stub has no
 * getter for data tracks or networkQualityLevel, whereas the SDK offers getRemoteDataTracks.
 */
public class RemoteParticipant {
    static final Logger logger = Logger.getLogger(RemoteParticipant.class);

    final Handler handler = new Handler(Looper.getMainLooper());
    final AtomicReference<Listener> listenerReference = new AtomicReference<>();
    final RemoteParticipant$1 participantListenerProxy = new RemoteParticipant$1(this);
    final String identity;
    final String sid;
    final List<RemoteAudioTrackPublication> audioTrackPublications = new ArrayList<>();
    final List<RemoteAudioTrackPublication> remoteAudioTrackPublications = new ArrayList<>();
    final List<RemoteVideoTrackPublication> videoTrackPublications = new ArrayList<>();
    final List<RemoteVideoTrackPublication> remoteVideoTrackPublications = new ArrayList<>();
    final List<RemoteDataTrackPublication> dataTrackPublications = new ArrayList<>();
    final List<RemoteDataTrackPublication> remoteDataTrackPublications = new ArrayList<>();
    NetworkQualityLevel networkQualityLevel = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN;

    RemoteParticipant(String identity, String sid) {
        this.identity = identity;
        this.sid = sid;
    }

    public String getIdentity() {
        return identity;
    }

    public String getSid() {
        return sid;
    }

    public List<RemoteAudioTrackPublication> getRemoteAudioTracks() {
        return new ArrayList<>(remoteAudioTrackPublications);
    }

    public List<RemoteVideoTrackPublication> getRemoteVideoTracks() {
        return new ArrayList<>(remoteVideoTrackPublications);
    }

    public void setListener(Listener listener) {
        listenerReference.set(listener);
    }

    public interface Listener {
        void onAudioTrackPublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackUnpublished(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackSubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack);

        void onAudioTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, TwilioException twilioException);

        void onAudioTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication, RemoteAudioTrack remoteAudioTrack);

        void onVideoTrackPublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackUnpublished(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackSubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack);

        void onVideoTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, TwilioException twilioException);

        void onVideoTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication, RemoteVideoTrack remoteVideoTrack);

        void onDataTrackPublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication);

        void onDataTrackUnpublished(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication);

        void onDataTrackSubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack);

        void onDataTrackSubscriptionFailed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, TwilioException twilioException);

        void onDataTrackUnsubscribed(RemoteParticipant remoteParticipant, RemoteDataTrackPublication remoteDataTrackPublication, RemoteDataTrack remoteDataTrack);

        void onAudioTrackEnabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onAudioTrackDisabled(RemoteParticipant remoteParticipant, RemoteAudioTrackPublication remoteAudioTrackPublication);

        void onVideoTrackEnabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        void onVideoTrackDisabled(RemoteParticipant remoteParticipant, RemoteVideoTrackPublication remoteVideoTrackPublication);

        default void onNetworkQualityLevelChanged(RemoteParticipant remoteParticipant, NetworkQualityLevel networkQualityLevel) {
        }
    }
}
