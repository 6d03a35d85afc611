package sk.o2.radost.settings.tarifftermination.ui

import sk.o2.radost.user.subscriber.LoadedSubscriber

/**
 * False for null; otherwise true once terminated or the tariff has no maximum fee.
 */
internal fun LoadedSubscriber?.canTerminateTariff() =
  this != null && (terminationTimestamp != null || tariff.maxTerminationFeeEuR == null)
