/*
 * Supplies Clock.System as the Clock binding in the app scope, so every injected Clock reads real
 * wall-clock time.
 */
package sk.o2.clock

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import kotlin.time.Clock

@ContributesTo(AppScope::class)
public interface RealClockBinding {

  @Provides
  public fun clock(): Clock = Clock.System
}
