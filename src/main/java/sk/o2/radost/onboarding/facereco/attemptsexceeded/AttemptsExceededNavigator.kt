/*
 * Declares an empty interface that AttemptsExceededController implements.
 */
package sk.o2.radost.onboarding.facereco.attemptsexceeded

interface AttemptsExceededNavigator {
}
