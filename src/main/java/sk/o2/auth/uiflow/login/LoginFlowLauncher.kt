package sk.o2.auth.uiflow.login

interface LoginFlowLauncher {
    interface Factory

    interface Logger

    /**
     * Opens the web login; false when it could not be opened (or one is already opening).
     */
    suspend fun launchFlow(): Boolean
}
