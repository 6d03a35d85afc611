/*
 * Declares file-private answer identifiers, each built through NboAnswerId, whose init rejects
 * empty values.
 */
package sk.o2.nbo

private val agreesWithOffer = NboAnswerId("Agrees with Offer")
private val forwardOffer = NboAnswerId("Forward Offer")
private val disagreesWithOffer = NboAnswerId("Disagrees with Offer")
private val deferOffer = NboAnswerId("Defer offer")
private val detail = NboAnswerId("Detail")
private val closeOffer = NboAnswerId("Close Offer")
