package sk.o2.auth.loginaction

/**
 * What a logout does besides clearing the stored session: drop the user's graphs.
 */
interface AuthRepoLogoutAction {
    fun logout()
}
