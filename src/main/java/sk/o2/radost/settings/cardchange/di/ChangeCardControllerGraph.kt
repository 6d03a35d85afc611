package sk.o2.radost.settings.cardchange.di

import dev.zacsweers.metro.ContributesTo

/**
 * Makes the change-card view model factory readable from the dependency graph.
 */
@ContributesTo
interface ChangeCardControllerGraph {
    val changeCardViewModelFactory: ChangeCardViewModelFactory
}
