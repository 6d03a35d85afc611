package sk.o2.complex

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.withContext
import sk.o2.base.di.SubscriberScope
import sk.o2.customer.CustomerDao
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.party.ApiParty
import sk.o2.party.PartyApiClient
import sk.o2.sqldelight.DaoTransactor
import sk.o2.subscriber.SubscriberDao
import sk.o2.subscriber.SubscriberId
import sk.o2.user.UserDao

/**
 * The account data of the subscriber graph's subscriber: the user, the customer and its
 * subscribers, fetched and stored together.
 */
interface ComplexRepository {
    /** Fetches the account (or stores [newData], when the caller already fetched it). */
    suspend fun refresh(newData: ApiParty? = null)

    /** Fetches the account for a subscriber that is not loaded yet. */
    suspend fun load()

    /** True while a fetch runs. */
    fun getPages(): Flow<Boolean>
}

@ContributesBinding(SubscriberScope::class)
@SingleIn(SubscriberScope::class)
@Inject
class ComplexRepositoryImpl(
    private val subscriberId: SubscriberId,
    private val partyApiClient: PartyApiClient,
    private val userCustomerSubscribersMapper: UserCustomerSubscribersMapper,
    private val daoTransactor: DaoTransactor,
    private val userDao: UserDao,
    private val customerDao: CustomerDao,
    private val subscriberDao: SubscriberDao,
    private val refreshTimeDao: ComplexSyncTimestampQueries,
    private val dispatcherProvider: DispatcherProvider,
    private val complexApiClient: ComplexApiClient,
    private val complexProcessors: Set<ApiComplexProcessor>,
) : ComplexRepository {
    private val refreshing = MutableStateFlow(false)

    override fun getPages(): Flow<Boolean> = refreshing

    override suspend fun refresh(newData: ApiParty?) = withContext(dispatcherProvider.io) {
        refreshing.value = true
        try {
            doRefresh(newData)
        } finally {
            refreshing.value = false
        }
    }

    private suspend fun doRefresh(newData: ApiParty?) {
        val party = newData ?: partyApiClient.fetchParty()
        val (user, customer, subscribers) = userCustomerSubscribersMapper(party, subscriberId)
        val complex = complexApiClient.complex(subscriberId)
        // User, customer, subscribers, the refresh time, then each processor's part of the
        // subscriber's complex, in one transaction.
        daoTransactor.transaction {
            userDao.saveUser(user)
            customerDao.save(customer)
            subscriberDao.replaceAll(subscribers, subscriberId)
            refreshTimeDao.save(System.currentTimeMillis(), subscriberId)
            complexProcessors.forEach { it.process(complex, subscriberId, true) }
        }
    }

    override suspend fun load() = refresh()
}

/** The subscriber graph's repository, for code that holds the graph. */
@ContributesTo(SubscriberScope::class)
interface ComplexRepositoryGraph {
    val complexRepository: ComplexRepository
}
