package sk.o2.registeredcard

/** The backend refuses card registration for this subscriber (HTTP 403). */
class CardRegistrationUnavailableException : RuntimeException("Card registration unavailable")
