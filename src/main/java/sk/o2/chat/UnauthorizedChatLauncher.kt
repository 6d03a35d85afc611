package sk.o2.chat

import com.bluelinelabs.conductor.Controller

/**
 * Opens the operator's support chat without a user session (during the purchase).
 */
interface UnauthorizedChatLauncher {
    suspend fun launchChat()

    interface Factory {
        fun createLauncher(controller: Controller): UnauthorizedChatLauncher
    }
}
