package sk.o2.facereco.livenesscheck

import kotlinx.serialization.Serializable
import sk.o2.facereco.FaceRecoState

/**
 * The path of the liveness check: the positions the object moves to, each shown for
 * [segmentDuration] ms, and how it gets from one to the next. Handed to the capture view as JSON.
 */
@Serializable
data class LivenessCheckPath(
    val segments: List<FaceRecoState.LivenessCheckPathSegment>,
    val segmentDuration: Int,
    val transition: FaceRecoState.Config.LivenessCheckPathTransition,
)
