package sk.o2.radost.purchase.simorderselection

import sk.o2.analytics.Analytics

/** Whether the device passed the eSIM check, sent with the "esim_eligibility" event. */
internal fun Analytics.Params.putIsEsimEligible(eligible: Boolean) = put("is_esim_eligible", eligible.toString())

/** Marks the SIM-type events as steps of the mobile purchase journey. */
internal fun Analytics.Params.putCrmBopMobileJourneyId() = put("crm_bop_journey_id", "mobile")
