/*
 * Contributes an empty interface, with no members, to the SubscriberScope component.
 */
package sk.o2.radost

import com.squareup.anvil.annotations.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(scope = SubscriberScope::class)
interface MainSubscriberComponent
