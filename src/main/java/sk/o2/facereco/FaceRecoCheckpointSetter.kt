package sk.o2.facereco

/**
 * Records the step of the face recognition flow in the flow that hosts it.
 */
interface FaceRecoCheckpointSetter {
    fun setCheckpoint(checkpoint: FaceRecoCheckpoint)
}
