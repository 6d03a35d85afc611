package sk.o2.facereco

/**
 * Stores the state of the face recognition transaction. The flow that hosts face recognition
 * keeps it: nothing is stored while that flow has no state of its own.
 */
interface FaceRecoStateDao {
    fun currentState(): FaceRecoState?

    fun save(faceRecoState: FaceRecoState)

    /**
     * Replaces the stored state by [transform] of it; does nothing when no state is stored.
     */
    fun update(transform: (FaceRecoState) -> FaceRecoState)
}
