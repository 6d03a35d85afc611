/*
 * A subscriber held only by id, msisdn, permissions, selection and default flags, and customer,
 * with no loaded data. It supplies hand-written equality, hashing and text over all six
 * properties, as a data class would.
 */
package sk.o2.subscriber

import sk.o2.customer.CustomerId
import sk.o2.msisdn.Msisdn

public class NotLoadedSubscriber(
    override val id: SubscriberId,
    override val msisdn: Msisdn,
    override val permissions: Set<SubscriberPermission>,
    override val isSelected: Boolean,
    override val isDefault: Boolean,
    override val customerId: CustomerId,
) : Subscriber {
    /**
     * Only another NotLoadedSubscriber can be equal, so this returns false for any other
     * Subscriber class with the same values.
     */
    override fun equals(other: Any?): Boolean =
        other is NotLoadedSubscriber &&
            this.id == other.id &&
            this.msisdn == other.msisdn &&
            this.permissions == other.permissions &&
            this.isSelected == other.isSelected &&
            this.isDefault == other.isDefault &&
            this.customerId == other.customerId

    /**
     * Folds the fields in declaration order with multiplier 31, consistent with equals, so equal
     * objects hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + msisdn.hashCode()
        result = 31 * result + permissions.hashCode()
        result = 31 * result + isSelected.hashCode()
        result = 31 * result + isDefault.hashCode()
        result = 31 * result + customerId.hashCode()
        return result
    }

    override fun toString(): String =
        "NotLoadedSubscriber(id=$id, msisdn=$msisdn, permissions=$permissions, " +
            "isSelected=$isSelected, isDefault=$isDefault, customerId=$customerId)"
}
