package sk.o2.facereco

/**
 * Reports the face recognition screens to the hosting app's analytics.
 */
interface FaceRecoLogger {
    fun logScreen(screen: Screen)

    enum class Screen { INTROPAGE, RESULT, TURN_FACE_AWAY, FOLLOW_CIRCLE }
}
