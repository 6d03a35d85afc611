package sk.o2.radost.user.esim.change.emailconfirmation

/**
 * Marker interface with no members, implemented by the email-confirmation controller.
 */
interface EsimEmailConfirmationNavigator
