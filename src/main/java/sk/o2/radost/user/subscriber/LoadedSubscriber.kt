/*
 * Holds a fully loaded subscriber: the shared subscriber identity fields plus name, tariff, email,
 * lifecycle timestamps and the mutation states for tariff change, termination and port-in.
 */
package sk.o2.radost.user.subscriber

import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationState
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission

/**
 * isActive compares terminationTimestamp with the current clock on every call. Null means active,
 * and a termination at 1000 reads active at 999 but inactive at 1000, so results can change over
 * time.
 */
data class LoadedSubscriber(
  override val id: SubscriberId,
  override val msisdn: Msisdn,
  override val permissions: Set<SubscriberPermission>,
  override val isSelected: Boolean,
  override val isDefault: Boolean,
  override val customerId: CustomerId,
  val name: String,
  val tariff: ActiveTariff,
  val email: String?,
  val tariffChangeMutationState: MutationState,
  val activationTimestampMillis: Long,
  val terminationTimestamp: Long?,
  val terminationMutationState: MutationState,
  val portInStatus: PortInStatus?,
  val portInMutationState: MutationState,
  val generatedTimestamp: Long,
) : sk.o2.subscriber.LoadedSubscriber {
  /** Active until its termination time has passed. */
  override fun isActive(): Boolean = terminationTimestamp == null || terminationTimestamp > System.currentTimeMillis()
}
