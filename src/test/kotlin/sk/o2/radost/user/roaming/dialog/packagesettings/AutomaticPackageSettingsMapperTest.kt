/*
 * Calls AutomaticPackageSettingsMapper with one service, a details map keyed by remote id and an
 * options map keyed by options id. It reads back a pair of the package name and the offered
 * options. The name comes from the details entry. The offered RoamingServiceOptions carry the
 * options id, the item that the service's selectedOptions picks, and each item as an OptionItem.
 * Leaving out MODIFY or setting the status to Inactive makes the second element null.
 */
package sk.o2.radost.user.roaming.dialog.packagesettings

import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import sk.o2.mutation.MutationState
import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions
import sk.o2.servicedetails.ServiceDetails
import sk.o2.servicedetails.ServiceOptions
import sk.o2.services.AllowedAction
import sk.o2.services.Service
import sk.o2.services.ServiceGroup
import sk.o2.services.ServiceId
import sk.o2.services.ServiceOption
import sk.o2.services.ServiceOptionItemId
import sk.o2.services.ServiceOptionsId
import sk.o2.services.ServicePeriod
import sk.o2.services.ServiceRemoteId
import sk.o2.services.ServiceResetType
import sk.o2.services.ServiceStatus
import sk.o2.services.ServiceType

/**
 * Setting automatic roaming packages: the settings sheet offers the package's options, with
 * the chosen one marked, only while the package may be modified and is not inactive.
 */
class AutomaticPackageSettingsMapperTest {

    /**
     * The same remote id keys the details map and is set on the service below, so the mapper can
     * find the service's details.
     */
    private val remoteId = ServiceRemoteId("O4:RA:PRP:INT_ROAMING3")
    private val optionsId = ServiceOptionsId("roaming3_options")
    private val small = ServiceOptionItemId("1GB")
    private val big = ServiceOptionItemId("5GB")
    private val details = mapOf(remoteId to ServiceDetails(remoteId, "Roaming", "Roaming zóna 2", null, null, null, null, null, null, null, null, null, null, null))
    /**
     * The items' last numbers, 3 and -1, have no place in OptionItem, so the expected result
     * ignores them.
     */
    private val options = mapOf(
        optionsId to ServiceOptions(
            optionsId,
            listOf(ServiceOptions.Item(small, "1 GB", "1 GB na 7 dní", 3), ServiceOptions.Item(big, "5 GB", "5 GB na 30 dní", -1)),
        ),
    )

    @Test
    fun offersOptionsOnlyWhileTheActivePackageMayBeModified() {
        val (name, offered) = AutomaticPackageSettingsMapper(service(ServiceStatus.Active(0L, null), listOf(AllowedAction.MODIFY)), details, options)
        assertEquals("Roaming", name)
        // big is expected as the choice because the service's selectedOptions pairs optionsId with
        // it. The items keep the order they have in ServiceOptions.
        assertEquals(
            RoamingServiceOptions(
                optionsId,
                big,
                arrayListOf(RoamingServiceOptions.OptionItem(small, "1 GB", "1 GB na 7 dní"), RoamingServiceOptions.OptionItem(big, "5 GB", "5 GB na 30 dní")),
            ),
            offered,
        )

        // With an Active status but no allowed actions, nothing is offered.
        assertNull(AutomaticPackageSettingsMapper(service(ServiceStatus.Active(0L, null), emptyList()), details, options).second)
        // MODIFY alone is not enough while the status is Inactive.
        assertNull(AutomaticPackageSettingsMapper(service(ServiceStatus.Inactive, listOf(AllowedAction.MODIFY)), details, options).second)
    }

    /**
     * Fixes every field but status and allowed actions, so each assertion varies only those two.
     * selectedOptions marks big as chosen.
     */
    private fun service(status: ServiceStatus, allowedActions: List<AllowedAction>) = Service(
        id = ServiceId("roaming3"), remoteId = remoteId, name = "Roaming", group = ServiceGroup.PACKAGE,
        type = ServiceType.Data.Roaming, status = status, instanceId = null, listPriority = 0, period = ServicePeriod.MONTH,
        allowedActions = allowedActions, aliquotPrice = null, listPriceWithVAT = null, priceWithVAT = 5.0, priceChange = null,
        usage = null, recurringChargePriceWithVAT = null, recurringChargeExpirationTimestamp = null, resetPrice = 0.0,
        resetType = ServiceResetType.NONE, resetFUSize = 0L, resetIdOverride = null, parameters = emptyList(),
        serviceTermIds = emptyList(), allowResetAfter = 0, activationUrl = null, eligibleForExtraCredit = false,
        extraCredits = null, selectedOptions = listOf(ServiceOption(optionsId, big)), antiFraudPeriodEndTimestamp = null,
        mutationState = MutationState.None, aggregatedServiceIds = emptyList(),
    )
}
