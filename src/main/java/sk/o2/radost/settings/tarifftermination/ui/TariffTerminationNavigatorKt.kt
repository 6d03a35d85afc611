package sk.o2.radost.settings.tarifftermination.ui

import sk.o2.radost.user.subscriber.LoadedSubscriber

/**
 * False for null; true once the line's termination is recorded (its termination date is set), so
 * the termination steps can move on or close.
 */
internal fun LoadedSubscriber?.canTerminateTariff() =
  this != null && terminationTimestamp != null
