package sk.o2.facereco.livenesscheck

/**
 * What the liveness check screen asks of the screen that hosts it.
 */
interface LivenessCheckNavigator {
    fun observeExit()

    fun openAttemptsExceeded()

    fun openBiometricCheck()
}
