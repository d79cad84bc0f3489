// Stand-in for Twilio Video (com.twilio:video-android 5.x): the local participant of a room. Its events go through
// participantListenerProxy (LocalParticipant$1), which posts the project's _$$Lambda$LocalParticipant$1$* runnables on this handler.
package com.twilio.video;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Here there is no getIdentity, getSid, setListener or publishTrack, unlike the SDK's
 * LocalParticipant. The listener and publication lists are package-private fields, so only code in
 * com.twilio.video sets or reads them.
 */
public class LocalParticipant {
    static final Logger logger = Logger.getLogger(LocalParticipant.class);

    final Handler handler = new Handler(Looper.getMainLooper());
    final AtomicReference<Listener> listenerReference = new AtomicReference<>();
    final LocalParticipant$1 participantListenerProxy = new LocalParticipant$1(this);
    final List<LocalAudioTrackPublication> audioTrackPublications = new ArrayList<>();
    final List<LocalAudioTrackPublication> localAudioTrackPublications = new ArrayList<>();
    final List<LocalVideoTrackPublication> videoTrackPublications = new ArrayList<>();
    final List<LocalVideoTrackPublication> localVideoTrackPublications = new ArrayList<>();
    final List<LocalDataTrackPublication> dataTrackPublications = new ArrayList<>();
    final List<LocalDataTrackPublication> localDataTrackPublications = new ArrayList<>();
    NetworkQualityLevel networkQualityLevel = NetworkQualityLevel.NETWORK_QUALITY_LEVEL_UNKNOWN;

    public interface Listener {
        void onAudioTrackPublished(LocalParticipant localParticipant, LocalAudioTrackPublication localAudioTrackPublication);

        void onAudioTrackPublicationFailed(LocalParticipant localParticipant, LocalAudioTrack localAudioTrack, TwilioException twilioException);

        void onVideoTrackPublished(LocalParticipant localParticipant, LocalVideoTrackPublication localVideoTrackPublication);

        void onVideoTrackPublicationFailed(LocalParticipant localParticipant, LocalVideoTrack localVideoTrack, TwilioException twilioException);

        void onDataTrackPublished(LocalParticipant localParticipant, LocalDataTrackPublication localDataTrackPublication);

        void onDataTrackPublicationFailed(LocalParticipant localParticipant, LocalDataTrack localDataTrack, TwilioException twilioException);

        default void onNetworkQualityLevelChanged(LocalParticipant localParticipant, NetworkQualityLevel networkQualityLevel) {
        }
    }
}
