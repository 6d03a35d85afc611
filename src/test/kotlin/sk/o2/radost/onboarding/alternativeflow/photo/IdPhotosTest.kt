/*
 * Runs the photo step of the delivery-verified purchase under Robolectric with native graphics, so
 * a real JPEG can be written and then read back. The stub server gets an empty transaction under
 * the purchase's id, and the stored state carries that same id together with the personal details.
 * The app is then started anew with camera permission granted. The address event opens the photos
 * step, and the test writes a JPEG into the file name the view model exposes, reports a successful
 * result, waits for one resized photo and uploads it. The assertions read what the stub
 * transaction received and wait for the stored photo paths to be cleared.
 */
package sk.o2.radost.onboarding.alternativeflow.photo

import android.Manifest
import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import androidx.test.core.app.ApplicationProvider
import com.bluelinelabs.conductor.Conductor
import java.io.File
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import sk.o2.base.di.GraphStore
import sk.o2.base.di.Graphs
import sk.o2.radost.App
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.MainActivity
import sk.o2.radost.R
import sk.o2.radost.awaitMain
import sk.o2.radost.awaitTop
import sk.o2.radost.di.AppGraph
import sk.o2.radost.onboarding.OnboardingFlow
import sk.o2.radost.onboarding.alternativeflow.photo.di.PhotosControllerGraph
import sk.o2.radost.onboarding.initialFaceRecoState
import sk.o2.radost.purchase.start.alternative.PurchaseAlternativeLetsGoController
import sk.o2.stubserver.AlternativeFlowArea
import sk.o2.stubserver.WithStubServer

/**
 * After the home address, the ID is photographed (the camera app writes the photo into
 * the file it is handed), and sending uploads the photo and the customer's data to the purchase's
 * transaction; the purchase then goes on with the stored photos cleared.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class IdPhotosTest : WithStubServer() {

    @get:Rule
    val freshGraphs = FreshGraphsRule(faceEngineStarted = true)

    @Test
    fun aTakenPhotoIsSentWithTheCustomersData() {
        // The upload goes to the transaction named in the stored face-reco state, so the stub
        // holds a transaction under that same id before anything is sent.
        server.area<AlternativeFlowArea>().transactions["tuid-alt"] = AlternativeFlowArea.Transaction(emptyMap())
        val dao = Graphs.get<AppGraph>().onboardingFlowDaoFactory()
        dao.saveState(
            OnboardingFlow.State(
                startedVia = OnboardingFlow.StartedVia.ALTERNATIVE,
                faceRecoState = initialFaceRecoState("tuid-alt"),
                email = "jana@example.sk",
                alternativeCustomerInformation = INFORMATION,
            )
        )
        // A fresh graph store and a second onCreate make the app start as a new process on the
        // saved state.
        Graphs.graphStore = GraphStore()
        val app = ApplicationProvider.getApplicationContext<App>()
        app.onCreate()
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val router = Conductor.attachRouter(activity, activity.findViewById<ViewGroup>(R.id.controller_container), null)
        val letsGo = router.awaitTop { it is PurchaseAlternativeLetsGoController }

        // The address step's event opens the photos.
        val flow = Graphs.get<PhotosControllerGraph>().photosViewModelFactory.onboardingFlowFactory.createOnboardingFlow(letsGo)
        // Launched on the main scope because the event suspends. The address it carries is stored
        // as the form would store it.
        MainScope().launch { flow.alternativeCustomerAddressEntered(ADDRESS) }
        val photos = router.awaitTop { it is PhotosController } as PhotosController

        photos.viewModel.startCamera()
        // startCamera chooses the file name the camera is handed, so the test waits until the
        // state exposes it.
        val photoName = awaitMain { photos.viewModel.state.value.tempPhotoFileName }
        // The camera app writes its photo into the file it was handed.
        File(File(app.filesDir, "onboarding"), photoName).outputStream().use {
            // A 40 by 30 grey bitmap compressed as JPEG at quality 90 gives a small, decodable
            // image for the resize step.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        // Delivers a successful camera result to the controller with the request code used here.
        // No intent data is passed, since the photo is already in the file.
        photos.onActivityResult(234, Activity.RESULT_OK, null)
        // Exactly one resized path means the single photo was processed and the upload has
        // something to send.
        awaitMain { photos.viewModel.state.value.resizedPhotoPaths?.takeIf { it.size == 1 } }
        photos.viewModel.uploadPictures()

        val tx = server.area<AlternativeFlowArea>().transactions.getValue("tuid-alt")
        // customerData stays null until the upload reaches the stub, so waiting on it also waits
        // for the upload itself.
        val sent = awaitMain { tx.customerData }
        assertEquals(1, tx.photos.size)
        assertEquals("Nová", sent.getValue("lastName").jsonPrimitive.content)
        assertEquals("Dlhá", sent.getValue("address").jsonObject.getValue("street").jsonPrimitive.content)
        assertEquals("CZ", sent.getValue("address").jsonObject.getValue("country").jsonPrimitive.content)
        // the form's date, typed without dots as its validator allows, goes as the backend's plain date
        assertEquals("2030-01-01", sent.getValue("document").jsonObject.getValue("expiryDate").jsonPrimitive.content)
        // After a successful send, the stored image paths are cleared. Waiting for null confirms
        // the purchase moved on without them.
        awaitMain { runBlocking { dao.getState().first() }?.takeIf { it.alternativeIdImagePaths == null } }
    }

    companion object {
        /**
         * documentExpiration is written without dots here, and the send turns it into 2030-01-01,
         * as asserted above.
         */
        private val INFORMATION = OnboardingFlow.State.AlternativeCustomerInformation(
            name = "Jana",
            surname = "Nová",
            nationalityId = "CZ",
            birthNumber = null,
            birthDate = "1990-01-01",
            documentTypeId = "ID card EU",
            documentNumber = "AB123456",
            documentExpiration = "01012030",
        )
        /**
         * Arguments are street name, street number, city, zip code and country id, the same order
         * CustomerAddressTest uses.
         */
        private val ADDRESS = OnboardingFlow.State.AlternativeCustomerAddress("Dlhá", "22", "Košice", "04001", "CZ")
    }
}
