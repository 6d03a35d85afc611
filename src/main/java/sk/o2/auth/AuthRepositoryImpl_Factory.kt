/*
 * Wires an AuthRepositoryImpl from seven providers plus a login action and a logout action. The
 * dispatcher, API client and analytics arrive as generic providers. The transactor and the
 * access-token, user and code-verifier DAOs arrive as concrete factories and are stored as
 * Provider<*>. get() resolves each one in constructor order and casts the result.
 */
package sk.o2.auth

import dagger.internal.Factory
import dagger.internal.Provider
import sk.o2.analytics.Analytics
import sk.o2.auth.loginaction.UserAuthRepoLogoutAction
import sk.o2.auth.loginaction.UserCustomerSubscriberAuthRepoLoginAction
import sk.o2.auth.remote.AuthApiClient
import sk.o2.auth.remote.CodeVerifierDao
import sk.o2.auth.remote.CodeVerifierDaoImpl_Factory
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.radost.db.di.DatabaseModule_DaoTransacterFactory
import sk.o2.sqldelight.DaoTransactor
import sk.o2.user.UserAccessTokenDao_Factory
import sk.o2.user.UserDao
import sk.o2.user.UserDaoImpl_Factory

public class AuthRepositoryImpl_Factory(
  public val dispatcherProvider: Provider<*>,
  public val authApiClient: Provider<*>,
  daoTransactor: DatabaseModule_DaoTransacterFactory,
  accessTokenDao: UserAccessTokenDao_Factory,
  userDao: UserDaoImpl_Factory,
  codeVerifierDao: CodeVerifierDaoImpl_Factory,
  public val analytics: Provider<*>,
) : Factory<AuthRepositoryImpl> {
  public val daoTransactor: Provider<*> = daoTransactor

  /**
   * Backed by UserAccessTokenDao_Factory; get() casts its result to AccessTokenDao.
   */
  public val accessTokenDao: Provider<*> = accessTokenDao

  public val userDao: Provider<*> = userDao

  public val codeVerifierDao: Provider<*> = codeVerifierDao

  /**
   * The login and logout actions are created directly on every call rather than taken from a
   * provider. Each repository therefore gets its own pair, and they cannot be replaced through
   * this factory's inputs.
   */
  override fun `get`(): AuthRepositoryImpl = AuthRepositoryImpl(
    dispatcherProvider.get() as DispatcherProvider,
    authApiClient.get() as AuthApiClient,
    daoTransactor.`get`() as DaoTransactor,
    accessTokenDao.`get`() as AccessTokenDao,
    userDao.`get`() as UserDao,
    codeVerifierDao.`get`() as CodeVerifierDao,
    UserCustomerSubscriberAuthRepoLoginAction(),
    UserAuthRepoLogoutAction(),
    analytics.get() as Analytics,
  )

  public companion object
}
