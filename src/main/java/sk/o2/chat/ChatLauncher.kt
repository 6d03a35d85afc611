package sk.o2.chat

import com.bluelinelabs.conductor.Controller

/**
 * Opens the operator's support chat for the logged-in user (the chat URL authorized for the user).
 */
interface ChatLauncher {
    suspend fun launchChat()

    interface Factory {
        fun createLauncher(controller: Controller): ChatLauncher
    }
}
