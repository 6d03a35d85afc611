package sk.o2.radost.settings.extrasim.di

import dev.zacsweers.metro.ContributesTo

/**
 * Exposes the factory whose dispatcher provider createViewModel passes on.
 */
@ContributesTo
interface ExtraSimControllerGraph {
    val extraSimViewModelFactory: ExtraSimViewModelFactory
}
