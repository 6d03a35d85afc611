package sk.o2.auth.uiflow.login

interface LoginFlowLauncher {
    interface Factory

    interface Logger

    /**
     * Returns the login URL produced by the launched flow.
     */
    suspend fun launchFlow(): Url
}
