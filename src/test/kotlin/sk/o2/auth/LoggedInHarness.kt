/*
 * Builds the objects in the order their properties are declared, since Kotlin runs property
 * initializers top to bottom and each one reads properties above it. One in-memory SQLite driver
 * carries all tables, so the key-value store, the user, customer and subscriber queries and the
 * transactor share one database. The auth repository is built from the auth API client, the token
 * DAO and the user DAO. The user OkHttp client is then built from the app client, the token DAO
 * and that repository, and the Ktor and complex API clients sit on top of it. Tests call [logIn]
 * first, so those clients have tokens to send.
 */
package sk.o2.auth

import android.app.Application
import app.cash.sqldelight.EnumColumnAdapter
import app.cash.sqldelight.db.AfterVersion
import app.cash.sqldelight.db.QueryResult
import app.cash.sqldelight.db.SqlDriver
import app.cash.sqldelight.db.SqlSchema
import app.cash.sqldelight.driver.android.AndroidSqliteDriver
import io.ktor.client.HttpClient
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.builtins.SetSerializer
import kotlinx.serialization.builtins.serializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.kotlinx.serialization.asConverterFactory
import sk.o2.analytics.Analytics
import sk.o2.auth.loginaction.AuthRepoLoginAction
import sk.o2.auth.loginaction.UserAuthRepoLogoutAction
import sk.o2.auth.remote.AuthApiClientFactory
import sk.o2.auth.remote.AuthCookieGenerator
import sk.o2.auth.remote.CodeVerifierDaoImpl
import sk.o2.auth.remote.CodeVerifierGenerator
import sk.o2.complex.ComplexApiClient
import sk.o2.complex.ComplexSyncTimestamp
import sk.o2.complex.ComplexSyncTimestampQueries
import sk.o2.complex.di.ComplexModule
import sk.o2.customer.CustomerDaoImpl
import sk.o2.customer.CustomerId
import sk.o2.customer.db.Customer
import sk.o2.customer.db.CustomerQueries
import sk.o2.dispatcherprovider.DispatcherProviderImpl
import sk.o2.encryption.ValueEncryptor
import sk.o2.install.InstallIdProvider
import sk.o2.keyvaluestore.KeyValueStoreImpl
import sk.o2.keyvaluestore.db.KeyValueQueries
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.SentMutationHelper
import sk.o2.mutation.MutationState
import sk.o2.net.ApiHelper
import sk.o2.net.di.NetModule
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.radost.db.di.AndroidSqlDriverCallback
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.BaseSubscriberQueriesImpl
import sk.o2.radost.user.subscriber.db.Subscriber
import sk.o2.radost.user.subscriber.db.SubscriberQueries
import sk.o2.serialization.lazyJson
import sk.o2.sharedpreferences.RealSharedPreferencesFactory
import sk.o2.sqldelight.DaoTransactor
import sk.o2.sqldelight.IdColumnAdapter
import sk.o2.sqldelight.JsonColumnAdapter
import sk.o2.subscriber.SubscriberDaoImpl
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission
import sk.o2.user.UserAccessTokenDao
import sk.o2.user.UserDaoImpl
import sk.o2.user.UserId
import sk.o2.user.db.User
import sk.o2.user.db.UserQueries
import sk.o2.user.di.UserNetworkModule
import sk.o2.uuid.RealUuidGenerator

/**
 * The logged-in part of the app as its files put it together (the app graph does the same once
 * the start runs): the user's token store, the auth repository over the stand-in sign-in
 * service, the user's HTTP clients with the token interceptor and authenticator, and the user,
 * customer and subscriber tables. [logIn] signs in on the web login page and exchanges the code.
 */
class LoggedInHarness(context: Application, loginAction: AuthRepoLoginAction? = null) {
    /**
     * A null database name gives an in-memory database, so each harness starts empty and closing
     * the driver drops all data. Schema is the private object below, not the app's full schema.
     */
    val driver: SqlDriver = AndroidSqliteDriver(
        Schema, context, null,
        // The app's own: with it the schema's customer and subscriber rows go with their user.
        callback = AndroidSqlDriverCallback(Schema, EnvironmentConfigImpl(), RealSharedPreferencesFactory(context)),
    )
    /**
     * One Json instance is shared by the key-value store, the JSON column adapters, the Retrofit
     * converter, ApiHelper and the Ktor config, so they all encode the same way.
     */
    private val json = lazyJson.value
    val dispatcherProvider = DispatcherProviderImpl()
    val environmentConfig = EnvironmentConfigImpl()
    /**
     * Shared by the token DAO and the code-verifier DAO, so both keep their values as rows of the
     * keyValue table.
     */
    private val keyValueStore = KeyValueStoreImpl(KeyValueQueries(driver), json, dispatcherProvider)
    /**
     * The tests, the repository and the user OkHttp client all read this one instance, so they see
     * the same stored tokens.
     */
    val tokenDao = UserAccessTokenDao(keyValueStore, AuthTokenEncryptionProviderImpl(ReversingEncryptor, environmentConfig))
    /**
     * Wraps the id column in UserId and stores roles as a JSON array of strings.
     */
    val userQueries = UserQueries(driver, User.Adapter(IdColumnAdapter(::UserId), JsonColumnAdapter(json, SetSerializer(String.serializer()))))
    val userDao = UserDaoImpl(userQueries, dispatcherProvider)
    val customerDao = CustomerDaoImpl(
        CustomerQueries(driver, Customer.Adapter(EnumColumnAdapter(), IdColumnAdapter(::CustomerId), IdColumnAdapter(::UserId))),
        dispatcherProvider,
    )
    /**
     * The adapters line up with the subscriber columns that need one: id, msisdn, tariffChange
     * state and id, termination state and id, portInStatus, portIn state and id, customerId,
     * tariff, permissions.
     */
    val subscriberQueries = BaseSubscriberQueriesImpl(
            dispatcherProvider,
            SubscriberQueries(
                driver,
                Subscriber.Adapter(
                    IdColumnAdapter(::SubscriberId), IdColumnAdapter(::Msisdn), EnumColumnAdapter(),
                    IdColumnAdapter(::MutationId), EnumColumnAdapter(), IdColumnAdapter(::MutationId), EnumColumnAdapter(),
                    EnumColumnAdapter(), IdColumnAdapter(::MutationId), IdColumnAdapter(::CustomerId),
                    JsonColumnAdapter(json, ActiveTariff.serializer()),
                    JsonColumnAdapter(json, SetSerializer(SubscriberPermission.serializer())),
                ),
            ),
            object : SentMutationHelper {
                // Returns the state unchanged whatever force is, so mutation states read back
                // exactly as stored.
                override fun applyTtl(state: MutationState, force: Boolean) = state
            },
        )
    val subscriberDao = SubscriberDaoImpl(subscriberQueries)
    /**
     * Exposed so a test can hand the sync-timestamp table to ComplexRepositoryImpl.
     */
    val syncTimestampQueries = ComplexSyncTimestampQueries(driver, ComplexSyncTimestamp.Adapter(IdColumnAdapter(::SubscriberId)))
    /**
     * Transactions belong to the driver, so running the body inside userQueries' transaction also
     * covers writes made through the customer and subscriber queries. The body's result is
     * returned.
     */
    val transactor = object : DaoTransactor {
        override fun <T> transaction(body: () -> T): T = userQueries.transactionWithResult { body() }
    }
    /**
     * Has no token handling. Retrofit uses it for the sign-in service, and userOkHttp is built on
     * top of it.
     */
    private val appOkHttp = OkHttpClient()
    private val appRetrofit = Retrofit.Builder()
        .baseUrl(environmentConfig.baseUrl)
        .client(appOkHttp)
        .addConverterFactory(json.asConverterFactory("application/json".toMediaType()))
        .build()
    /**
     * A fixed install id, so every request in a run sends the same value.
     */
    private val installIdProvider = object : InstallIdProvider {
        override fun get() = "install-1"
    }
    /**
     * The key, secret and URL for the sign-in client all come from the same environment config as
     * the Retrofit base URL.
     */
    private val authApiClient = AuthApiClientFactory(
        appRetrofit, json, ApiHelper(json), CodeVerifierGenerator(), dispatcherProvider, RealUuidGenerator(),
        AuthCookieGenerator(), installIdProvider, environmentConfig,
    ).create(environmentConfig.authApiKey(), environmentConfig.authApiSecret(), environmentConfig.authApiUrl())
    /**
     * Built before the user clients, because userOkHttp needs this repository.
     */
    val authRepository = AuthRepositoryImpl(
        dispatcherProvider,
        authApiClient,
        transactor,
        tokenDao,
        userDao,
        CodeVerifierDaoImpl(keyValueStore),
        loginAction ?: object : AuthRepoLoginAction {
            // The default login action does nothing, so signing in fetches no further data unless
            // a test passes its own action.
            override suspend fun fetchTopLevelDataAndInitializeGraphs() = Unit
        },
        UserAuthRepoLogoutAction(),
        Analytics(emptySet()),
    )
    /**
     * Takes the token DAO and the repository, so calls through this client use and refresh the
     * stored session.
     */
    val userOkHttp: OkHttpClient = UserNetworkModule.userOkHttp(appOkHttp, tokenDao, authRepository)
    val userKtor: HttpClient = UserNetworkModule.userKtor(userOkHttp, NetModule.baseKtorClientConfig(environmentConfig, json))
    /**
     * newBuilder keeps the base URL and converter and swaps in userOkHttp, so complex API calls go
     * out with the user's tokens.
     */
    val complexApiClient: ComplexApiClient = ComplexModule.complexApiClient(appRetrofit.newBuilder().client(userOkHttp).build(), ApiHelper(json))

    /**
     * Blocks until done. The value getStoredToken returns is used as the login page URL, WebLogin
     * posts the form and gives back the redirect, and the code taken from it is exchanged by
     * refreshAccessToken. It throws if the page has no form or the sign-in gives no Location
     * header.
     */
    fun logIn(username: String, password: String) = runBlocking {
        val loginUrl = authRepository.getStoredToken()
        authRepository.refreshAccessToken(WebLogin.code(WebLogin.submit(loginUrl, username, password)))
    }

    /** Stands in for the device's key store, which the test host lacks; reversible like the real one. */
    private object ReversingEncryptor : ValueEncryptor {
        /**
         * Reversing twice restores the text: "abc" is stored as "cba" and read back as "abc".
         */
        override fun encrypt(value: String) = value.reversed()
        override fun decrypt(value: String) = value.reversed()
    }

    /** The tables of the app's database schema that the logged-in part uses. */
    private object Schema : SqlSchema<QueryResult.Value<Unit>> {
        /**
         * Version 1 with a migrate that does nothing; the in-memory database is always created
         * fresh, so no upgrade runs.
         */
        override val version = 1L
        override fun create(driver: SqlDriver): QueryResult.Value<Unit> {
            // The statements run one by one with no parameters. complexSyncTimestamp has no
            // foreign key, so its rows are not removed when a user is deleted. customer.userId is
            // UNIQUE, which allows at most one customer per user.
            listOf(
                "CREATE TABLE keyValue (key TEXT PRIMARY KEY NOT NULL, value TEXT NOT NULL)",
                "CREATE TABLE user (id TEXT PRIMARY KEY NOT NULL, username TEXT NOT NULL, authenticatedVia TEXT, roles TEXT NOT NULL, trustedDeviceUuid TEXT)",
                "CREATE TABLE customer (id TEXT PRIMARY KEY NOT NULL, segment TEXT, hasMultipleSubscribers INTEGER NOT NULL, userId TEXT UNIQUE NOT NULL, FOREIGN KEY (userId) REFERENCES user(id) ON DELETE CASCADE)",
                """CREATE TABLE subscriber (id TEXT PRIMARY KEY NOT NULL, msisdn TEXT NOT NULL, dfault INTEGER NOT NULL, selected INTEGER NOT NULL DEFAULT 0,
                    loaded INTEGER NOT NULL DEFAULT 0, name TEXT, tariffChange_mutationState TEXT, tariffChange_mutationId TEXT, tariffChange_mutationTimestamp INTEGER,
                    activationTimestamp INTEGER, terminationTimestamp INTEGER, termination_mutationState TEXT, termination_mutationId TEXT, termination_mutationTimestamp INTEGER,
                    portInStatus TEXT, portIn_mutationState TEXT, portIn_mutationId TEXT, portIn_mutationTimestamp INTEGER, customerId TEXT NOT NULL, generatedTimestamp INTEGER,
                    tariff TEXT, email TEXT, permissions TEXT NOT NULL, FOREIGN KEY (customerId) REFERENCES customer(id) ON DELETE CASCADE)""",
                "CREATE TABLE complexSyncTimestamp (syncTimestamp INTEGER NOT NULL, subscriberId TEXT NOT NULL, pendingSync INTEGER DEFAULT 0)",
            ).forEach { driver.execute(null, it, 0) }
            return QueryResult.Unit
        }
        override fun migrate(driver: SqlDriver, oldVersion: Long, newVersion: Long, vararg callbacks: AfterVersion) = QueryResult.Unit
    }
}
