package sk.o2.auth.loginaction

/**
 * What a login does once the user's tokens are stored: fetch the account and create its graphs.
 */
interface AuthRepoLoginAction {
    suspend fun fetchTopLevelDataAndInitializeGraphs()
}
