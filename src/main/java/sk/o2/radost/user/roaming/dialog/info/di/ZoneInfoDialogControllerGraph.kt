package sk.o2.radost.user.roaming.dialog.info.di

import dev.zacsweers.metro.ContributesTo

/**
 * Contributed graph that exposes the zone info dialog's dependency holder.
 */
@ContributesTo
interface ZoneInfoDialogControllerGraph {
  val zoneInfoDialogViewModelFactory: ZoneInfoDialogViewModelFactory
}
