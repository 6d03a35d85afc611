/*
 * Thrown by verifyEsimActivated while the eSIM order is still open.
 */
package sk.o2.radost.onboarding.data

class EsimNotActivatedYetException : RuntimeException("ESim not activated yet")
