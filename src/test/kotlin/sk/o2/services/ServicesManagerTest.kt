/*
 * Logs a line in through the app's start, then takes the services manager and the service
 * repositories from the RoamingZone2ControllerGraph that the start built. It drives them against
 * the stub server's auth, account, complex, service and catalogue areas. prepareServer fills the
 * catalogue once for the class, before any login reads it. The single test depends on its own
 * order: it loads the automatic service and checks its details, changes the service's option,
 * finds that a deactivation of the same service fails while the change is in flight, and
 * deactivates the other service. Last, it delivers the push that finishes the latest request, and
 * the refetched services show both results.
 */
package sk.o2.services

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import com.google.firebase.messaging.RemoteMessage
import sk.o2.push.fcm.FcmService
import sk.o2.base.Fail
import sk.o2.base.Success
import sk.o2.base.di.Graphs
import sk.o2.mutation.isInProgress
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.LoggedInStart.Companion.await
import sk.o2.radost.user.roaming.zone2.di.RoamingZone2ControllerGraph
import sk.o2.servicedetails.ServiceTerm
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.ComplexArea
import sk.o2.stubserver.ServiceArea
import sk.o2.stubserver.WithStubServer

/**
 * The service activation engine of a logged-in line (its subscriber graph from the app's
 * start), against the stand-in server: the catalogue's service details and terms are kept, an
 * option change and a deactivation reach the backend, and a service with a change in flight takes
 * no second one.
 */
@RunWith(RobolectricTestRunner::class)
class ServicesManagerTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @Test
    fun optionChangeAndDeactivationReachTheBackendOneChangeAtATime() {
        // The login "igor" belongs to party "id-igor", which has a single subscriber, "sub-igor".
        server.area<AuthArea>().accounts["igor"] = AuthArea.Account("heslo", "id-igor")
        server.area<AccountArea>().parties["id-igor"] = AccountArea.party("id-igor", "igor", customerId = "cu-igor", "sub-igor" to "901000003")
        // The complex lists both services with instance ids 7 and 8. Only the automatic one allows
        // "modify", and it currently has option ROAMING3 set to "1GB".
        server.area<ComplexArea>().of("sub-igor").services += listOf(
            ComplexArea.Service(AUTOMATIC, "Automatický balík", "DATA_ROAM", 1.0, 1.0, "GB", instanceId = 7, allowedModification = "modify,deactivate", optionId = "ROAMING3", optionValue = "1GB"),
            ComplexArea.Service(TRAVEL, "Cestovné poistenie", "OTHER", 1.0, 1.0, "X", instanceId = 8, allowedModification = "deactivate"),
        )
        // ServiceArea holds the backend's record of each product under the party id, with the same
        // instance ids and option. The assertions below read this record to see which calls
        // reached the backend.
        server.area<ServiceArea>().add("id-igor", ServiceArea.Product(AUTOMATIC, "Automatický balík", active = true, instanceId = 7, optionsId = "ROAMING3", optionItemId = "1GB"))
        server.area<ServiceArea>().add("id-igor", ServiceArea.Product(TRAVEL, "Cestovné poistenie", active = true, instanceId = 8))
        // Reading dashboard completes the app's start, which creates the graphs fetched on the
        // next line.
        LoggedInStart("igor", "heslo").dashboard
        val graph = Graphs.get<RoamingZone2ControllerGraph>().roamingZone2ViewModelFactory
        val manager = graph.servicesManager
        // A ServiceId is the remote product id, a colon and the instance id, so "$AUTOMATIC:7" is
        // the automatic service seeded above.
        val automatic = ServiceId("$AUTOMATIC:7")
        // The test waits until the repository has loaded the automatic service, so the manager has
        // something to act on.
        await { runBlocking { graph.serviceRepository.observeService(automatic).first() } }

        // Details are keyed by the bare remote id, with no instance suffix. longName and
        // serviceTerms come from the catalogue's productLongName and serviceTerms.
        val details = await { runBlocking { graph.serviceDetailsRepository.observeServiceDetails().first()[ServiceRemoteId(AUTOMATIC)] } }
        assertEquals("Automatický dátový balík", details.longName)
        assertEquals(listOf(ServiceTerm(ServiceTermId("T1"), "Balík sa obnoví po minutí dát.")), details.serviceTerms)

        // "3GB" is the other item of the ROAMING3 option list in the catalogue, so this changes
        // the service from 1 GB to 3 GB.
        manager.changeServiceOption(automatic, ServiceOptionsId("ROAMING3"), ServiceOptionItemId("3GB"))
        await { manager.state.value.changeServiceOptionSignal as? Success<*> }
        // The backend record shows the new item as soon as the change call succeeds.
        assertEquals("3GB", server.area<ServiceArea>().products["id-igor"]!![AUTOMATIC]!!.optionItemId)
        // No push has arrived yet, so locally the service is still marked as in progress.
        assertTrue(runBlocking { graph.serviceRepository.observeService(automatic).first()!!.mutationState.isInProgress() })

        // The option change still waits for the backend's confirmation: no second change of that service.
        manager.deactivateService(automatic)
        // The deactivation of the same service fails, and the backend record stays active.
        await { manager.state.value.deactivateServiceSignal as? Fail }
        assertTrue(server.area<ServiceArea>().products["id-igor"]!![AUTOMATIC]!!.active)

        // The travel service has no change in progress, so its deactivation is accepted.
        manager.deactivateService(ServiceId("$TRAVEL:8"))
        await { manager.state.value.deactivateServiceSignal as? Success<*> }
        // assertEquals(false, ...) reads the backend flag itself, which the call has just switched
        // off.
        assertEquals(false, server.area<ServiceArea>().products["id-igor"]!![TRAVEL]!!.active)

        // The backend's push once the request is done (as FCM delivers it) refetches the complex,
        // which shows what the service calls left.
        val requestId = server.area<ServiceArea>().requestIds.last()
        // The service is created through Robolectric and its onMessageReceived is called directly,
        // as FCM would call it.
        Robolectric.buildService(FcmService::class.java).create().get().onMessageReceived(
            RemoteMessage.Builder("radost@fcm.googleapis.com").setMessageId("m-$requestId").setData(
                mapOf("type" to "RequestStatusChangedMessage", "requestedAction" to "REFRESH", "correlationId" to requestId, "status" to "DONE"),
            ).build(),
        )
        // The refetch is complete only once no service is still in progress. Until then the list
        // may show the old states.
        val services = await { runBlocking { graph.serviceRepository.observeServices().first() }.takeIf { list -> list.none { it.mutationState.isInProgress() } } }
        // The local states now match the backend: the travel service is inactive, and the
        // automatic service's selected item is "3GB".
        assertEquals(ServiceStatus.Inactive, services.single { it.remoteId == ServiceRemoteId(TRAVEL) }.status)
        assertEquals("3GB", services.single { it.remoteId == ServiceRemoteId(AUTOMATIC) }.selectedOptions!!.single().itemId.value)
    }

    companion object {
        /**
         * Catalogue product ids, used both as remote ids and as the first part of the ServiceIds.
         */
        private const val AUTOMATIC = "O4:RA:PRP:INT_ROAMING3"
        private const val TRAVEL = "O4:RA:PRP:TRAVEL_INSURANCE"

        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            server.area<CatalogueArea>().set(
                "products",
                Json.parseToJsonElement(
                    """{"product":[
                        {"productId":"$AUTOMATIC","productName":"Automatický balík","productLongName":"Automatický dátový balík",
                         "serviceTerms":[{"termId":"T1","termText":"Balík sa obnoví po minutí dát."}]},
                        {"productId":"$TRAVEL","productName":"Poistenie","productLongName":"Cestovné poistenie"}],
                       "productOptions":[{"description":"ROAMING3","option":[
                        {"optionId":"1GB","optionName":"1 GB","optionLongName":"1 GB na 7 dní","optionAutoResetCount":0,"serviceProvider":"O2"},
                        {"optionId":"3GB","optionName":"3 GB","optionLongName":"3 GB na 7 dní","optionAutoResetCount":0,"serviceProvider":"O2"}]}]}""",
                ),
            )
        }
    }
}
