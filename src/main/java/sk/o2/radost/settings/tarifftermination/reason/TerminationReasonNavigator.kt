package sk.o2.radost.settings.tarifftermination.reason

/**
 * Declares no members; TerminationReasonController implements it alongside its base controller.
 */
interface TerminationReasonNavigator
