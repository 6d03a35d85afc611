/*
 * Runs the onboarding login session. A login gets JWT tokens from the install id and installation
 * key, stores them, builds an `OnboardingGraph`, saves a starting flow state and publishes the
 * graph through `Graphs`. Each login type switches to the io dispatcher and takes its own mutex.
 * Every type except the default first logs out any session that holds flow state; the default
 * login fails instead. Logout needs a published graph. It drops the graph subtree, then clears the
 * tokens and flow state in one transaction.
 */
package sk.o2.radost.auth

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ForScope
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import sk.o2.auth.remote.AuthApiClient
import sk.o2.auth.token.AccessToken
import sk.o2.auth.token.RefreshToken
import sk.o2.auth.token.dummyTokens
import sk.o2.base.EnvironmentConfig
import sk.o2.base.di.Graphs
import sk.o2.base.ext.resultOf
import sk.o2.config.ConfigDao
import sk.o2.config.ConfigSyncRepository
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.install.InstallIdProvider
import sk.o2.onboarding.di.OnboardingScope
import sk.o2.radost.auth.di.OnboardingGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.OnboardingFlowRepository
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.onboarding.data.AssistedOnboardingLoginArgs
import sk.o2.radost.onboarding.data.OrderState
import sk.o2.radost.onboarding.data.RewardedOnboardingLoginArgs
import sk.o2.sqldelight.DaoTransactor

/**
 * A single instance in `AppScope`. Remote calls use the `AuthApiClient` bound for
 * `OnboardingScope`.
 */
@Inject
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
class OnboardingAuthRepositoryImpl(
    @ForScope(OnboardingScope::class) private val authApiClient: AuthApiClient,
    private val installIdProvider: InstallIdProvider,
    private val accessTokenDao: OnboardingAccessTokenDao,
    private val flowRepository: OnboardingFlowRepository,
    private val configDao: ConfigDao,
    private val configSyncRepository: ConfigSyncRepository,
    private val daoTransactor: DaoTransactor,
    private val dispatcherProvider: DispatcherProvider,
    private val environmentConfig: EnvironmentConfig,
) : OnboardingAuthRepository {
    /**
     * There is one lock per login type, so calls of the same type run one at a time. Different
     * types and logout do not wait for each other. Because the locks are distinct, a login can
     * call `logout` without waiting on its own lock.
     */
    private val defaultLoginMutex = Mutex()
    private val alternativeLoginMutex = Mutex()
    private val assistedLoginMutex = Mutex()
    private val rewardedLoginMutex = Mutex()
    private val logoutMutex = Mutex()

    private suspend fun doAlternativeLogin() {
        // Product, MSISDN and the contact e-mail are read before `logout(true)`, because logout
        // resets the flow. They are then carried into the new state.
        val state = flowRepository.state.first()
        val offerId = state?.tariffId
        val phoneNumber = state?.msisdn
        val email = state?.email

        if (state != null) {
            // This goes through the public `logout`, so it takes `logoutMutex` and runs on io.
            // With `true`, the old refresh token is also revoked on the server when tokens are
            // stored.
            logout(true)
        }

        loginInternal { graph ->
            val alternativeFlowRepository = graph.alternativeFlowRepository
            // The returned transaction id seeds the face recognition state of the new flow.
            val transactionId = alternativeFlowRepository.fetchFromApi()
            val initialState = initialFaceRecoState(transactionId)

            val zeroFlowState = OnboardingFlow.State(
                startedVia = OnboardingFlow.StartedVia.ALTERNATIVE,
                tariffId = offerId,
                msisdn = phoneNumber,
                email = email,
                faceRecoState = initialState,
            )
            flowRepository.flowStateDao.saveState(zeroFlowState)
        }
    }

    /**
     * The order for `args.tuid` must already exist. The error below is thrown inside `postLogin`,
     * so `loginInternal` clears the saved tokens and the graph is never published.
     */
    private suspend fun doAssistedLogin(args: AssistedOnboardingLoginArgs) {
        val state = flowRepository.state.first()

        if (state != null) {
            logout(true)
        }

        loginInternal { graph ->
            val repository = graph.onboardingRepository
            repository.loginAssisted(args)
            val orderState = repository.orderState(args.tuid)
            if (orderState !is OrderState.OrderExists) {
                error("Order must exist in assisted flow.")
            }
            // RetailFlow with serial "A1" gives ("A1", null). HasMsisdn with "0900" gives (null,
            // "0900"). DefaultFlow gives (null, null).
            val (simSerialNumberFromState, msisdn) = when (orderState) {
                is OrderState.OrderExists.RetailFlow ->
                    orderState.simSerialNumber to null

                is OrderState.OrderExists.HasMsisdn ->
                    null to orderState.msisdn

                OrderState.OrderExists.DefaultFlow ->
                    null to null
            }

            val sim = simSerialNumberFromState
                ?.let { OnboardingFlow.State.SimType.Sim(serialNumber = it, pukCode = null) }
            val purchaseType = when {
                // A null or blank serial means the SIM is delivered. Any other serial means a
                // retail SIM, so only RetailFlow can give RETAIL_SIM.
                simSerialNumberFromState.isNullOrBlank() -> OnboardingFlow.State.PurchaseType.DELIVER_SIM
                else -> OnboardingFlow.State.PurchaseType.RETAIL_SIM
            }
            // The assisted flow uses the order's tuid as its face recognition transaction id.
            val initialState = initialFaceRecoState(args.tuid)
            val zeroFlowState = OnboardingFlow.State(
                startedVia = OnboardingFlow.StartedVia.ASSISTED,
                simType = sim,
                msisdn = msisdn,
                purchaseType = purchaseType,
                faceRecoState = initialState,
            )
            flowRepository.flowStateDao.saveState(zeroFlowState)
        }
    }

    private suspend fun doLogin() {
        val state = flowRepository.state.first()

        if (state != null) {
            // Unlike the other types, the default login never replaces an existing session.
            error("Onboarding already logged in")
        }

        loginInternal {
            // All fields of the flow state are left at their defaults.
            flowRepository.flowStateDao.saveState(OnboardingFlow.State())
        }
    }

    private suspend fun doLogout(remote: Boolean) {
        // With no published graph, nothing is cleared, not even stored tokens or flow state.
        Graphs.getOrNull<OnboardingGraph>() ?: return
        if (remote) {
            // The server is asked to revoke the token only when a pair is stored. `safe` discards
            // any failure, so local cleanup still runs.
            accessTokenDao.accessAndRefreshTokens()?.let { tokens ->
                safe { authApiClient.logout(tokens.refreshToken) }
            }
        }

        // The graph subtree is removed before the stored data, so `refreshAccessToken` finds no
        // graph and fails from here on.
        Graphs.updateAll { graphStore ->
            graphStore.removeSubtree(OnboardingGraph::class)
        }
        // Tokens and flow state are cleared together or not at all.
        daoTransactor.transaction {
            accessTokenDao.clear()
            flowRepository.resetFlow()
        }
    }

    private suspend fun doRewardLogin(args: RewardedOnboardingLoginArgs) {
        val state = flowRepository.state.first()

        if (state != null) {
            logout(true)
        }

        // The saved state carries only the reward's organization and salesman.
        loginInternal {
            flowRepository.flowStateDao.saveState(
                OnboardingFlow.State(
                    reward = OnboardingFlow.State.Reward(
                        organization = args.organization,
                        salesman = args.salesman,
                    ),
                ),
            )
        }
    }

    override suspend fun refreshAccessToken(refreshToken: RefreshToken): AccessToken {
        // Refreshing requires a published onboarding graph and fails otherwise.
        Graphs.getOrNull<OnboardingGraph>() ?: error("Onboarding not logged in")

        // In development the dummy refresh token is replaced by a fresh install-id login.
        val tokens = if (environmentConfig.isDevelopment() && refreshToken == dummyTokens.refreshToken) {
            // This is the same install-id login that `loginInternal` performs.
            val installIdAndKey = installIdAndKey()
            authApiClient.loginJwt(
                installIdAndKey.first,
                installIdAndKey.second,
            )
        } else {
            authApiClient.refreshOnboarding(refreshToken)
        }
        // The new tokens are stored before the access token is returned, so later calls use the
        // refreshed pair; not after a logout that cleared them during the refresh.
        daoTransactor.transaction {
            if (accessTokenDao.accessAndRefreshTokens() != null) accessTokenDao.saveTokens(tokens)
        }
        return tokens.accessToken
    }

    override suspend fun login(type: OnboardingLoginType) {
        when (type) {
            // The login body runs on the io dispatcher while holding the lock for its type.
            OnboardingLoginType.Default -> withContext(dispatcherProvider.io) {
                defaultLoginMutex.withLock {
                    doLogin()
                }
            }

            OnboardingLoginType.Alternative -> withContext(dispatcherProvider.io) {
                alternativeLoginMutex.withLock {
                    doAlternativeLogin()
                }
            }

            is OnboardingLoginType.Assisted -> withContext(dispatcherProvider.io) {
                assistedLoginMutex.withLock {
                    doAssistedLogin(type.args)
                }
            }

            is OnboardingLoginType.Rewarded -> withContext(dispatcherProvider.io) {
                rewardedLoginMutex.withLock {
                    doRewardLogin(type.args)
                }
            }
        }
    }

    override suspend fun logout(remote: Boolean) {
        // Logouts are serialized by `logoutMutex`, including those started from inside a login.
        withContext(dispatcherProvider.io) {
            logoutMutex.withLock {
                doLogout(remote)
            }
        }
    }

    private suspend fun installIdAndKey(): Pair<String, String> {
        val id = installIdProvider.getInstallId()
        // Config is synced before the key is read, so a key delivered by the sync is picked up. A
        // sync failure propagates and the login stops.
        configSyncRepository.sync()
        val key = configDao.getValue(InstallationKeyConfigKey) as String?
            ?: error("No installation key")
        return id to key
    }

    /**
     * Order: fetch tokens, store them, create the graph, run `postLogin`, publish the graph. A
     * failure before publishing clears the tokens and rethrows.
     */
    private suspend fun loginInternal(postLogin: suspend (OnboardingGraph) -> Unit) {
        val (installId, installationKey) = installIdAndKey()
        val authTokens = authApiClient.loginJwt(installId, installationKey)
        val onboardingGraph = try {
            accessTokenDao.saveTokens(authTokens)
            val onboardingParentGraph = Graphs.get<OnboardingGraph.ParentGraph>()
            // The graph is built from the parent graph, which is looked up in `Graphs` at each
            // login.
            val onboardingGraph = onboardingParentGraph.createOnboardingGraph()
            postLogin(onboardingGraph)
            onboardingGraph
        } catch (e: Exception) {
            accessTokenDao.clear()
            throw e
        }
        // Failing to publish the graph also clears the tokens and the flow state that `postLogin`
        // saved, so neither outlives a login that left no graph.
        try {
            // The graph is published last, so `Graphs.getOrNull` sees it only after the tokens and
            // `postLogin`'s state are stored.
            Graphs.updateAll {
                it.addGraph(onboardingGraph)
            }
        } catch (e: Exception) {
            accessTokenDao.clear()
            flowRepository.resetFlow()
            throw e
        }
    }
}

/**
 * Runs `block` through `resultOf`, so a failure of the remote logout does not stop `doLogout`.
 */
private suspend fun safe(block: suspend () -> Unit) {
    // The `Result` from `resultOf` is ignored, so the caller never learns whether the block
    // failed.
    resultOf { block() }
}
