/*
 * Declares an empty interface that PromoCodeVerifierImpl implements and is bound to.
 */
package sk.o2.radost.user.discount

interface PromoCodeVerifier
