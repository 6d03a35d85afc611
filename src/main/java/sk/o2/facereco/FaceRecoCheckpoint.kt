package sk.o2.facereco

/**
 * Steps of the face recognition flow that the app resumes at after a restart.
 */
enum class FaceRecoCheckpoint {
    DOCUMENT_CAPTURE,
    DOCUMENT_REVIEW,
    FACE_CAPTURE,
    LIVENESS_CHECK,
}
