/*
 * Builds and drives a face-tracking pipeline that is stored on a j0 session. Kind 0 checks the
 * session's active flag and runs an action on the pipeline already held in K. Every other kind
 * assembles a new pipeline from the session's configuration fields, a fixed list of quality
 * thresholds, detection and quality queries, and a chain of selectors, then stores it in K. The
 * kind-0 path therefore depends on an earlier build having assigned K, and it throws if the
 * session is active while K is still null.
 */
package app.tasks

import com.bribetra.dot.c.b1_2
import com.bribetra.dot.c.k_2
import com.bribetra.dot.ca.k1
import com.bribetra.dot.ca.o1_2
import com.bribetra.dot.core.DotSdk
import com.bribetra.dot.detection.c1
import com.bribetra.dot.detection.c5
import com.bribetra.dot.detection.d0
import com.bribetra.dot.detection.e5
import com.bribetra.dot.detection.g8
import com.bribetra.dot.detection.j0
import com.bribetra.dot.detection.j8
import com.bribetra.dot.detection.k0_2
import com.bribetra.dot.detection.l8
import com.bribetra.dot.detection.m0_2
import com.bribetra.dot.detection.m1
import com.bribetra.dot.detection.n3
import com.bribetra.dot.detection.o0
import com.bribetra.dot.detection.p0_2
import com.bribetra.dot.detection.q3
import com.bribetra.dot.detection.s9
import com.bribetra.dot.detection.t0
import com.bribetra.dot.detection.t4
import com.bribetra.dot.detection.y2
import com.bribetra.dot.face.detection.FaceDetectionQuery
import com.bribetra.dot.face.quality.FaceQualityQuery
import com.bribetra.dot.capture.e_2
import com.bribetra.dot.capture.n0
import com.bribetra.dot.i.j_2
import com.bribetra.dot.proto.u_2
import com.bribetra.iface.Track
import com.bribetra.iface.TrackHandler

import kotlin.jvm.internal.Intrinsics

import unnamed.SeedParser

/**
 * Kind 0 runs an action on the session's existing pipeline while the session is active;
 * any other kind builds a new pipeline and stores it in the session's K field.
 */
class FaceTrackingRunnable(@JvmField val session: j0, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                // When w.a.get() returns false, the run does nothing and K is never examined.
                if (session.w.a.get()) {
                    val pipeline = session.K
                    if (pipeline != null) {
                        pipeline.w.w.D.a()
                    } else {
                        // Encoded property name for the uninitialized-property error
                        val seed = Integer.parseInt("-41")
                        Intrinsics.throwUninitializedPropertyAccessException(
                            intArrayOf(
                                142, 162, 142, 112, 138, 163, 142, 117, 146, 159, 142, 151, 142,
                                156, 156, 108, 152, 151, 157, 155, 152, 149, 149, 142, 155
                            ).map { (seed + it).toByte() }.toByteArray().decodeToString()
                        )
                    }
                }
            }
            else -> {
                // The session fields are passed positionally in the order C, D, F, G, E. This
                // order must match n3's parameters when either side changes.
                val sessionConfig = n3(session.C, session.D, session.F, session.G, session.E)
                val recorder = session.H
                val tracker = session.j()
                // Encoded texts below are decoded but their results are not used
                val labelSeed = Integer.parseInt("31")
                intArrayOf(68, 80, 79, 71, 74, 72, 86, 83, 66, 85, 74, 80, 79)
                    .map { (labelSeed + it).toByte() }.toByteArray().decodeToString()
                // These are five threshold objects with fixed limits. The same list feeds the
                // quality query, through c(), and the t0 wrapper given to p0_2, so editing it
                // changes both.
                val thresholds = listOf<t4>(
                    e5(0.15),
                    y2(30.0f),
                    l8(0.16),
                    j8(0.2),
                    g8(0.995)
                )
                val contract = DotSdk.a().c.a
                // Any null link in the safe-call chain, including a missing contract, gives false,
                // so the feature flag is off by default.
                val featureFlag = contract?.a?.a?.b?.b?.c ?: false
                // The flag is combined with sessionConfig.d to build the native request passed to
                // o0.
                val nativeRequested = q3(sessionConfig.d, featureFlag)
                val detectionContextRemoved = d0()
                val nameSeed = Integer.parseInt("76")
                intArrayOf(24, 25, 40, 25, 23, 40, 35, 38, -6, 21, 23, 25, -6, 21, 23, 40, 35, 38, 45)
                    .map { (nameSeed + it).toByte() }.toByteArray().decodeToString()
                val padSeed = Integer.parseInt("125")
                (padSeed - 28).toByte()
                ByteArray(0).decodeToString()
                val keySeed = Integer.parseInt("122")
                intArrayOf(
                    -21, -1, -21, -51, -25, 0, -21, -46, -17, -4, -21, -12, -21, -7, -7, -52,
                    -25, -23, -21, -38, -8, -25, -23, -15, -21, -8, -55, -11, -12, -20, -17,
                    -19, -5, -8, -25, -6, -17, -11, -12
                ).map { (keySeed + it).toByte() }.toByteArray().decodeToString()
                // c5.a(null) runs while holding the monitor of the c5 class object. This
                // serializes it with any other code that locks the same class.
                val faceHandler = synchronized(c5::class.java) {
                    c5.a(null)
                }
                // One TrackHandler instance wraps the face handler. It is shared by the Track
                // built from it and by o0.
                val trackHandler = TrackHandler(faceHandler)
                val trackedFaceRemoved = Track(trackHandler)
                // Each threshold is converted with c() in list order, and the converted list
                // builds the quality query. That query is then combined with the value 14 in
                // FaceDetectionQuery.
                val qualityQuery: FaceQualityQuery = c1.a(
                    thresholds.map { it.c() }
                )
                val internalRequested = FaceDetectionQuery(qualityQuery, 14)
                val internalSelected = o0(
                    trackHandler,
                    detectionContextRemoved,
                    internalRequested,
                    nativeRequested,
                    trackedFaceRemoved
                )
                // sessionConfig.b is used twice: once for SeedParser.parseSeed and again as the
                // first argument of p0_2.
                val publicRequested = sessionConfig.b
                val querySeed = Integer.parseInt("112")
                val checkedSeed = SeedParser.parseSeed(
                    intArrayOf(-10, -15, -13, -11, -29, -7, 10, -11, -30, -15, 4, -7, -1, -39, -2, 4, -11, 2, 6, -15, -4)
                        .map { (querySeed + it).toByte() }.toByteArray(),
                    publicRequested,
                    "48"
                )
                (checkedSeed + 49).toByte()
                ByteArray(0).decodeToString()
                val propertySeed = Integer.parseInt("-103")
                intArrayOf(205, 200, 202, 204, 187, 217, 200, 202, 210, 204, 217)
                    .map { (propertySeed + it).toByte() }.toByteArray().decodeToString()
                val sessionStats = m1()
                val tailSeed = Integer.parseInt("120")
                (tailSeed - 23).toByte()
                ByteArray(0).decodeToString()
                // p0_2 combines the public request, a new m1, the o0 selection and a t0 built from
                // the same threshold list.
                val frameProcessorRemoved = p0_2(
                    publicRequested,
                    sessionStats,
                    internalSelected,
                    t0(thresholds)
                )
                // When the session's H is null, no o1_2 edge is created, and null is passed to l0
                // in its place.
                val recorderEdge = recorder?.let { o1_2.a(it) }
                val outputTarget = j_2()
                val qualityChecker = k1.a(null, tracker, null)
                val providerRemoved = u_2.a()
                val qualityCollector = k0_2(providerRemoved)
                val qualityFilterConfig = com.bribetra.dot.i.d_2()
                val detectionFilterConfig = n0.a()
                // l0 receives eight collaborators in a fixed order. Only recorderEdge may be null
                // here.
                val sessionHandle = com.bribetra.dot.f.l0(
                    sessionConfig,
                    frameProcessorRemoved,
                    recorderEdge,
                    outputTarget,
                    qualityChecker,
                    qualityCollector,
                    qualityFilterConfig,
                    detectionFilterConfig
                )
                val workerSelector = m0_2(sessionHandle)
                val sourceSelector = e_2(
                    k_2.a(),
                    b1_2()
                )
                // K is assigned only after every part is built. An exception at any earlier step
                // leaves the previous K, or null, in place for later kind-0 runs.
                session.K = s9(
                    workerSelector,
                    sourceSelector,
                    com.bribetra.dot.fc.k0_2.a()
                )
            }
        }
    }
}
