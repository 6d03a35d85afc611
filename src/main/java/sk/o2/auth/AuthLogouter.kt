package sk.o2.auth

import sk.o2.scoped.Scoped

/**
 * Logs out the current user in scope.
 * */
interface AuthLogouter : Scoped {
    /**
     * reason records why the user is being logged out.
     */
    fun logout(reason: String)
}
