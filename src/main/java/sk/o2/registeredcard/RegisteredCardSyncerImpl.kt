package sk.o2.registeredcard

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.launch
import sk.o2.base.di.SubscriberScope
import sk.o2.base.ext.resultOf
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped

/**
 * Keeps the subscriber's stored card in step with the backend: syncs once when the subscriber's
 * graph starts and again on every [sync] (after a registration, or a card push). A failed sync
 * is logged and leaves the stored card as it was.
 */
@ContributesBinding(SubscriberScope::class, binding = binding<RegisteredCardSyncer>())
@ContributesIntoSet(SubscriberScope::class, binding = binding<Scoped>())
@Inject
@SingleIn(SubscriberScope::class)
class RegisteredCardSyncerImpl(
    dispatcherProvider: DispatcherProvider,
    private val registeredCardRepository: RegisteredCardRepository,
) : BaseScoped(dispatcherProvider.io), RegisteredCardSyncer {

    override fun setup() {
        sync()
    }

    override fun sync() {
        scope.launch { resultOf { registeredCardRepository.syncRegisteredCard() } }
    }
}
