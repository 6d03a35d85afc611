package sk.o2.services

/** The subscriber's credit does not cover the price of the action. */
class InsufficientCreditException(message: String) : Exception(message)

/** The logged-in user may not change this service. */
class InsufficientPrivilegesException(val serviceId: ServiceId) : Exception("Insufficient privileges to set service $serviceId")

class CustomerAgeNotEligibleException(message: String) : Exception(message)

/** A number given as the service's parameter is not a prepaid one. */
class NonPrepaidMsisdnParameterException(message: String) : Exception(message)

/** A number given as the service's parameter is not in the operator's network. */
class NonO2MsisdnParameterException(message: String) : Exception(message)

/** A service that an action would remove. */
data class AffectedService(val name: String)
