/*
 * Anvil merges this interface into the SubscriberScope component, exposing the factory that builds
 * stories controller components.
 */
package sk.o2.stories.ui.di

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface StoriesControllerParentComponent {
	val storiesControllerComponentFactory: StoriesControllerComponent.Factory
}
