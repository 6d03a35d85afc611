package sk.o2.complex

/** The party names no customer for the user. */
class CustomerMissingException : IllegalStateException("Customer missing")

/** None of the customer's subscribers is the default one. */
class DefaultSubscriberMissingException : IllegalStateException("Default subscriber missing")

class IneligibleSubscriberException : IllegalStateException("Subscriber not eligible")

class InactiveSubscriberStatusException : IllegalStateException("Subscriber not active")

class UnknownTariffException : IllegalStateException("Unknown tariff")
