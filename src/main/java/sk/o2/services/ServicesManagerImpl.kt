/*
 * Runs per-subscriber service actions and publishes their progress as signals in shared state.
 * Each action method first checks its own signal field and returns at once if it is Loading.
 * Otherwise it launches a coroutine on the scope, calls the repository, and reduces every emitted
 * signal into that field. The four action signals are independent, so different actions may run
 * together.
 */
package sk.o2.services

import sk.o2.base.di.SubscriberScope

import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.launch
import sk.o2.base.Loading
import sk.o2.base.Uninitialized
import sk.o2.base.ext.signalOf
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.scoped.BaseStatefulScoped
import sk.o2.scoped.Scoped
import sk.o2.subscriber.SubscriberId

/**
 * Bound as ServicesManager and added to the Scoped set for SubscriberScope, with a single instance
 * per that scope.
 */
@ContributesBinding(SubscriberScope::class, binding = binding<ServicesManager>())
@Inject
@SingleIn(SubscriberScope::class)
@ContributesIntoSet(SubscriberScope::class, binding = binding<Scoped>())
class ServicesManagerImpl(
    provider: DispatcherProvider,
    val subscriberId: SubscriberId,
    val serviceRepository: ServiceRepository,
    val serviceDao: ServiceDao,
) : BaseStatefulScoped<ServicesManager.State>(
    // All signals start uninitialized; the seventh field starts empty.
    ServicesManager.State(
        Uninitialized,
        Uninitialized,
        Uninitialized,
        Uninitialized,
        Uninitialized,
        Uninitialized,
        null,
        Uninitialized,
        Uninitialized,
        Uninitialized,
        Uninitialized,
        Uninitialized,
        Uninitialized,
        Uninitialized,
    ),
    provider.dispatcher(),
), ServicesManager {

    /**
     * Clears this subscriber's stored services; setup returns before the launched delete finishes.
     */
    override fun setup() {
        scope.launch {
            serviceDao.deleteServices(subscriberId)
        }
    }
    override fun activateService(serviceId: ServiceId) {
        // A repeat call while this action is Loading is dropped, not queued.
        if (state.value.activateServiceSignal == Loading) return
        scope.launch {
            // Each signal from signalOf is written into activateServiceSignal; the block yields
            // serviceId, so a result names the service it acted on.
            signalOf {
                serviceRepository.activateService(serviceId)
                serviceId
            }.collect { signal ->
                reduce { it.copy(activateServiceSignal = signal) }
            }
        }
    }

    /**
     * Same pattern as activation, guarded and reported through deactivateServiceSignal only.
     */
    override fun deactivateService(serviceId: ServiceId) {
        if (state.value.deactivateServiceSignal == Loading) return
        scope.launch {
            signalOf {
                serviceRepository.deactivateService(serviceId)
                serviceId
            }.collect { signal ->
                reduce { it.copy(deactivateServiceSignal = signal) }
            }
        }
    }

    override fun changeServiceOption(serviceId: ServiceId, optionId: ServiceOptionsId, optionValue: ServiceOptionItemId?) {
        if (state.value.changeServiceOptionSignal == Loading) return
        scope.launch {
            signalOf {
                // A null optionValue is passed through to the repository unchanged.
                serviceRepository.changeServiceOption(serviceId, optionId, optionValue)
                serviceId
            }.collect { signal ->
                reduce { it.copy(changeServiceOptionSignal = signal) }
            }
        }
    }

    /**
     * Same guard and reporting pattern, using resetOrRefreshServiceSignal.
     */
    override fun resetOrRefreshService(serviceId: ServiceId) {
        if (state.value.resetOrRefreshServiceSignal == Loading) return
        scope.launch {
            signalOf {
                serviceRepository.resetOrRefreshService(serviceId)
                serviceId
            }.collect { signal ->
                reduce { it.copy(resetOrRefreshServiceSignal = signal) }
            }
        }
    }
}
