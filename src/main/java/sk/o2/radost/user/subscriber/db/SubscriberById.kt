/*
 * Holds one subscriber as a flat, immutable record. The tariff change, termination and port-in
 * data each appear as a nullable state, id and timestamp triple, not as nested objects.
 */
package sk.o2.radost.user.subscriber.db

import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn
import sk.o2.mutation.MutationId
import sk.o2.mutation.db.DbMutationState
import sk.o2.radost.user.subscriber.ActiveTariff
import sk.o2.radost.user.subscriber.PortInStatus
import sk.o2.subscriber.SubscriberId
import sk.o2.subscriber.SubscriberPermission

/**
 * As a data class, equals, hashCode and copy cover every field, so two values differ if any
 * mutation field or timestamp differs. Most fields are nullable; only id, msisdn, permissions, the
 * three flags and customerId are required.
 */
data class SubscriberById(
  val id: SubscriberId,
  val msisdn: Msisdn,
  val permissions: Set<SubscriberPermission>,
  val dfault: Boolean,
  val selected: Boolean,
  val loaded: Boolean,
  val name: String?,
  val tariff: ActiveTariff?,
  val tariffChange_mutationState: DbMutationState?,
  val tariffChange_mutationId: MutationId?,
  val tariffChange_mutationTimestamp: Long?,
  val activationTimestamp: Long?,
  val terminationTimestamp: Long?,
  val termination_mutationState: DbMutationState?,
  val termination_mutationId: MutationId?,
  val termination_mutationTimestamp: Long?,
  val portInStatus: PortInStatus?,
  val portIn_mutationState: DbMutationState?,
  val portIn_mutationId: MutationId?,
  val portIn_mutationTimestamp: Long?,
  val customerId: CustomerId,
  val generatedTimestamp: Long?,
  val email: String?
)
