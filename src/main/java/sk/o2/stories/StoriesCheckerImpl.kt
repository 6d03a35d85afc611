/*
 * Holds the stories check result in a state flow that stays null until the first check finishes.
 * Setup runs a check on each language emission, check() runs one on demand, and storiesSeen()
 * records the pending batch and sets NoStories. Every check asks StoriesHelper, and any failure is
 * logged and becomes NoStories.
 */
package sk.o2.stories

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.ContributesIntoSet
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.binding
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import sk.o2.device.DeviceMetadataProvider
import sk.o2.dispatcherprovider.DispatcherProvider
import sk.o2.keyvaluestore.KeyValueStore
import sk.o2.language.LanguageResolver
import sk.o2.logger.LOG
import sk.o2.scoped.BaseScoped
import sk.o2.scoped.Scoped
import sk.o2.sqldelight.DaoTransactor
import sk.o2.stories.prefetch.StoriesAssetsPrefetcher

/** Checks at the start and on every language change (the stories' texts are in the app's language). */
@SingleIn(AppScope::class)
@ContributesBinding(AppScope::class, binding = binding<StoriesChecker>())
@ContributesIntoSet(AppScope::class, binding = binding<Scoped>())
@Inject
class StoriesCheckerImpl(
    dispatcherProvider: DispatcherProvider,
    apiClient: StoriesApiClient,
    deviceMetadataProvider: DeviceMetadataProvider,
    prefetcher: StoriesAssetsPrefetcher,
    keyValueStore: KeyValueStore,
    transactor: DaoTransactor,
    private val languageResolver: LanguageResolver,
) : BaseScoped(dispatcherProvider.io), StoriesChecker {

    private val storiesHelper = StoriesHelper(apiClient, StoriesDaoImpl(keyValueStore), deviceMetadataProvider, prefetcher, transactor)

    /**
     * Null means not checked yet; observeState filters it out, so observers wait for the first
     * real result.
     */
    private val state = MutableStateFlow<StoriesChecker.State?>(null)

    override fun setup() {
        scope.launch {
            // The first emission triggers the start-up check; collect runs the checks one after
            // another, so a slow check holds back the next language change.
            languageResolver.languageFlow().collect { runCheck() }
        }
    }

    override fun observeState(): Flow<StoriesChecker.State> = state.filterNotNull().distinctUntilChanged()

    override fun check() {
        scope.launch { runCheck() }
    }

    override fun storiesSeen() {
        storiesHelper.markSeen()
        // Set directly, without a new check, so the ready stories stop being offered at once; if
        // the state is already NoStories, nothing is emitted.
        state.value = StoriesChecker.State.NoStories
    }

    private suspend fun runCheck() {
        state.value = try {
            val stories = storiesHelper.storiesToShow()
            if (stories.isEmpty()) StoriesChecker.State.NoStories else StoriesChecker.State.StoriesReady(stories)
        } catch (e: Exception) {
            // Failures here include the client's unsupported-project error; catching them keeps
            // the state flow from failing.
            LOG.recordThrowable(e)
            StoriesChecker.State.NoStories
        }
    }
}
