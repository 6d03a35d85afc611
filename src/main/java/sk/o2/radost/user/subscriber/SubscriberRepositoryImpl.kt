/*
 * Sends port-in and tariff-termination requests for the subscriber bound to this scope and tracks
 * each request's progress in the DAO. Each request first checks that its stored mutation state is
 * None. It then marks the state Sending, calls the API with a new mutation id, and records Sent
 * with that id and the current time. Any exception puts the state back to None and is rethrown.
 * The observation flows read the same DAO row.
 */
package sk.o2.radost.user.subscriber

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.withContext
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationIdGenerator
import sk.o2.mutation.MutationState
import sk.o2.subscriber.SubscriberId

@Inject
@SingleIn(SubscriberScope::class)
@ContributesBinding(SubscriberScope::class)
@ContributesBinding(SubscriberScope::class, binding = binding<sk.o2.subscriber.SubscriberRepository>())
internal class SubscriberRepositoryImpl(
    private val subscriberId: SubscriberId,
    private val subscriberDao: SubscriberDao,
    private val subscriberApiClient: SubscriberApiClient,
    private val mutationIdGenerator: MutationIdGenerator,
    private val dispatcherProvider: DispatcherProvider
) : SubscriberRepository {
    /**
     * Runs on the io dispatcher and throws IllegalStateException if the subscriber is not loaded
     * or a port-in is already Sending or Sent, so a repeated call fails before any API request.
     */
    override suspend fun portIn(msisdn: Msisdn): Unit = withContext(dispatcherProvider.io) {
        val subscriber = subscriberDao.getById(subscriberId) as? LoadedSubscriber ?: error("No subscriber")

        if (subscriber.portInMutationState != MutationState.None)
            error("Port in state not None")

        val mutationId = try {
            // Sending is stored before the network call so observers see progress; the catch
            // restores None if id generation or the request throws.
            subscriberDao.updatePortInState(subscriberId, MutationState.Sending)
            val id = mutationIdGenerator.generate()
            subscriberApiClient.portIn(id, msisdn)
            id
        } catch (error: Exception) {
            subscriberDao.updatePortInState(subscriberId, MutationState.None)
            throw error
        }

        try {
            subscriberDao.updatePortInState(subscriberId, MutationState.Sent(mutationId, System.currentTimeMillis()))
        } catch (error: Exception) {
            subscriberDao.updatePortInState(subscriberId, MutationState.None)
            throw error
        }
    }

    override suspend fun terminateTariff(): Unit = withContext(dispatcherProvider.io) {
        val subscriber = subscriberDao.getById(subscriberId) as? LoadedSubscriber ?: error("No subscriber")

        // The date sent to the API is the tariff's validToTimestamp; a tariff without one aborts
        // before any state is written.
        val inactiveTo = subscriber.tariff.validToTimestamp ?: error("No validTo")

        if (subscriber.terminationMutationState != MutationState.None)
            error("Termination state not None")

        val mutationId = try {
            subscriberDao.updateTerminationState(subscriberId, MutationState.Sending)
            val id = mutationIdGenerator.generate()
            subscriberApiClient.terminateTariff(id, inactiveTo)
            id
        } catch (error: Exception) {
            subscriberDao.updateTerminationState(subscriberId, MutationState.None)
            throw error
        }

        try {
            subscriberDao.updateTerminationState(subscriberId, MutationState.Sent(mutationId, System.currentTimeMillis()))
        } catch (error: Exception) {
            subscriberDao.updateTerminationState(subscriberId, MutationState.None)
            throw error
        }
    }

    /**
     * The flow is built on first access and reused after that, and any row that is not a
     * LoadedSubscriber is emitted as null.
     */
    private val subscriberFlow = lazy {
        subscriberDao.observeById(subscriberId).map { it as? LoadedSubscriber }
    }

    override val subscriber: Flow<LoadedSubscriber?>
        get() = subscriberFlow.value

    private val loadedSubscriberFlow = lazy { subscriberDao.observeById(subscriberId).map { it as? LoadedSubscriber } }

    override val loadedSubscriber: Flow<LoadedSubscriber?>
        get() = loadedSubscriberFlow.value

    /**
     * This flow is not limited to subscriberId and returns every stored subscriber.
     */
    override fun subscribers(): Flow<List<sk.o2.subscriber.Subscriber>> = subscriberDao.observeAll()
}
