/*
 * Bundles several unrelated callbacks and factories into one class. The int field w is read only
 * by the ID3 frame predicate, and every other method behaves the same for any w. Static helpers
 * cast plain objects to ad-selection or color-space types, or set an Instant on an ad-services
 * request builder and return that setter's result. The interface methods create HLS playlist
 * trackers and framework DRM objects, pass tracks through unchanged, report a release timeout to
 * player listeners, and forward finished listener iterations to AnalyticsCollector.e0.
 */
package androidx.media3.inspector;

import android.adservices.adselection.AdSelectionManager;
import android.adservices.adselection.AdSelectionOutcome;
import android.adservices.customaudience.FetchAndJoinCustomAudienceRequest;
import android.adservices.measurement.DeletionRequest;
import android.graphics.ColorSpace;
import android.media.UnsupportedSchemeException;
import android.util.Log;

import coil3.EventListener;

import com.dynatrace.agent.di.SelfMonitoringComponent;
import com.google.android.datatransport.TransportScheduleCallback;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.ExoTimeoutException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.drm.DummyExoMediaDrm;
import com.google.android.exoplayer2.drm.ExoMediaDrm;
import com.google.android.exoplayer2.drm.FrameworkMediaDrm;
import com.google.android.exoplayer2.drm.UnsupportedDrmException;
import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.extractor.mp4.Mp4Extractor;
import com.google.android.exoplayer2.extractor.mp4.Track;
import com.google.android.exoplayer2.metadata.id3.Id3Decoder;
import com.google.android.exoplayer2.source.chunk.ChunkExtractor;
import com.google.android.exoplayer2.source.hls.HlsDataSourceFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.LoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.common.base.Function;

import java.time.Instant;
import java.util.UUID;

public final class a_2 implements EventListener.Factory, SelfMonitoringComponent, TransportScheduleCallback, ListenerSet.Event, ListenerSet.IterationFinishedEvent, DrmSessionManager.DrmSessionReference, ExoMediaDrm.Provider, ExtractorsFactory, Id3Decoder.FramePredicate, Function, ChunkExtractor.Factory, HlsPlaylistTracker.Factory {
    /**
     * Fixed at construction; the frame predicate returns false for every value except 24.
     */
    public final int w;

    public a_2(int i) {
        this.w = i;
    }

    /**
     * A null argument comes back as null; an object of any other type throws ClassCastException.
     */
    public static AdSelectionManager f(Object obj) {
        return (AdSelectionManager) obj;
    }

    public static AdSelectionOutcome g(Object obj) {
        return (AdSelectionOutcome) obj;
    }

    /**
     * Returns whatever the builder setter returns, so the calls can be chained.
     */
    public static FetchAndJoinCustomAudienceRequest.Builder h(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setActivationTime(instant);
    }

    public static DeletionRequest.Builder i(DeletionRequest.Builder builder, Instant instant) {
        return builder.setStart(instant);
    }

    public static ColorSpace j(Object obj) {
        return (ColorSpace) obj;
    }

    public static FetchAndJoinCustomAudienceRequest.Builder k(FetchAndJoinCustomAudienceRequest.Builder builder, Instant instant) {
        return builder.setExpirationTime(instant);
    }

    public static DeletionRequest.Builder l(DeletionRequest.Builder builder, Instant instant) {
        return builder.setEnd(instant);
    }

    /**
     * Scheduling failures are ignored here: the exception is neither logged nor rethrown.
     */
    @Override // com.google.android.datatransport.TransportScheduleCallback
    public void d(Exception exc) {
    }

    /**
     * Builds a new tracker on every call and passes the factories and policy straight through.
     */
    @Override // com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker.Factory
    public DefaultHlsPlaylistTracker c(HlsDataSourceFactory hlsDataSourceFactory, LoadErrorHandlingPolicy loadErrorHandlingPolicy, HlsPlaylistParserFactory hlsPlaylistParserFactory) {
        return new DefaultHlsPlaylistTracker(hlsDataSourceFactory, loadErrorHandlingPolicy, hlsPlaylistParserFactory);
    }

    /**
     * Never returns null: if FrameworkMediaDrm construction fails with UnsupportedSchemeException
     * or any other Exception, control falls through to the fallback below.
     */
    @Override // com.google.android.exoplayer2.drm.ExoMediaDrm.Provider
    public ExoMediaDrm b(UUID uuid) {
        try {
            return new FrameworkMediaDrm(uuid);
        } catch (UnsupportedSchemeException e) {
            new UnsupportedDrmException(e);
        } catch (Exception e2) {
            new UnsupportedDrmException(e2);
        }
        // The failure is only logged; a dummy DRM is used instead.
        Log.e("FrameworkMediaDrm", "Failed to instantiate a FrameworkMediaDrm for uuid: " + uuid + ".");
        return new DummyExoMediaDrm();
    }

    /**
     * Throws ClassCastException if the argument is not a Track; a null argument is returned as
     * null.
     */
    @Override // com.google.common.base.Function
    public Object apply(Object obj) {
        Track track = (Track) obj;
        int mp4Flag = Mp4Extractor.w;
        // The track passes through unchanged.
        return track;
    }

    /**
     * Each listener gets its own new ExoPlaybackException, wrapping an ExoTimeoutException with
     * the message below, through onPlayerError.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.Event
    public void invoke(Object obj) {
        Player.EventListener eventListener = (Player.EventListener) obj;
        ExoTimeoutException timeoutException = new ExoTimeoutException("Player release timed out.");
        eventListener.onPlayerError(new ExoPlaybackException(2, timeoutException, 1003));
    }

    /**
     * No-op: releasing this reference frees nothing.
     */
    @Override // com.google.android.exoplayer2.drm.DrmSessionManager.DrmSessionReference
    public void release() {
    }

    @Override // com.google.android.exoplayer2.metadata.id3.Id3Decoder.FramePredicate
    public boolean a(int majorVersion, int id0, int id1, int id2, int id3) {
        // Trace: with w 24, ids 67, 79, 77, 0 and majorVersion 2 give true, because the fourth id
        // is not checked at version 2. The same ids at majorVersion 3 give false, because id3 must
        // then be 77.
        switch (this.w) {
            case 24:
                // Accepts COMM and MLLT frames.
                return id0 == 67 && id1 == 79 && id2 == 77 && (id3 == 77 || majorVersion == 2)
                        || id0 == 77 && id1 == 76 && id2 == 76 && (id3 == 84 || majorVersion == 2);
            default:
                return false;
        }
    }

    /**
     * Casts the listener to AnalyticsListener and passes it, with the collected flags, to
     * AnalyticsCollector.e0.
     */
    @Override // com.google.android.exoplayer2.util.ListenerSet.IterationFinishedEvent
    public void e(Object obj, FlagSet flagSet) {
        AnalyticsCollector.e0((AnalyticsListener) obj, flagSet);
    }
}
