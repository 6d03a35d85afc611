/*
 * Exposes the zone info dialog's view model factory through the SubscriberScope graph via Metro
 * contribution.
 */
package sk.o2.radost.user.roaming.dialog.info.di

import dev.zacsweers.metro.ContributesTo
import sk.o2.base.di.SubscriberScope

@ContributesTo(SubscriberScope::class)
interface ZoneInfoDialogControllerGraph {
  val zoneInfoDialogViewModelFactory: ZoneInfoDialogViewModelFactory
}
