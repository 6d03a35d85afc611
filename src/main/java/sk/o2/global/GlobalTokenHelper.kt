package sk.o2.global

import dev.zacsweers.metro.Inject
import sk.o2.auth.AccessTokenDao
import sk.o2.auth.token.AccessToken

/** The logged-in user's access token, for calls that send it as the session's id. */
@Inject
class GlobalTokenHelper(private val accessTokenDao: AccessTokenDao) {
    fun accessToken(): AccessToken? = accessTokenDao.accessAndRefreshTokens()?.accessToken
}
