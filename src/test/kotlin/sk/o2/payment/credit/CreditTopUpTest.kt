/*
 * Builds the credit-payment repository from the same factory functions CreditPaymentModule uses
 * and runs it against the stub server's payment area. The test seeds two top-up methods, reads
 * them back through paymentMethods, then calls initiatePayment and compares the recorded top-up
 * with the returned gateway info. The order matters: area.topUps is read only after
 * initiatePayment has posted the request.
 */
package sk.o2.payment.credit

import android.app.Application
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import sk.o2.net.di.NetModule
import sk.o2.payment.credit.di.CreditPaymentModule
import sk.o2.payment.model.CardPaymentMethod
import sk.o2.payment.model.PaymentInfo
import sk.o2.payment.model.PaymentMethod
import sk.o2.radost.EnvironmentConfigImpl
import sk.o2.serialization.lazyJson
import sk.o2.stubserver.PaymentArea
import sk.o2.stubserver.StubServerRule

/**
 * The credit top-up, wired as CreditPaymentModule wires it on the app's client, lists the
 * card methods with the recharge's idempotency id and sends the top-up on to the payment gateway's
 * page (a billing service: its stand-in pays nothing by itself).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CreditTopUpTest {

    @get:Rule
    val stub = StubServerRule()

    @Test
    fun aTopUpGoesOnToTheGatewayWhichLeavesItUnpaid() = runBlocking {
        val environmentConfig = EnvironmentConfigImpl()
        // A bare OkHttpClient is passed here, where SyncFromServerTest uses
        // NetModule.appOkHttpClient. Only the base Ktor config, built from EnvironmentConfigImpl
        // and the shared Json, shapes these requests.
        val appKtor = NetModule.appKtor(OkHttpClient(), NetModule.baseKtorClientConfig(environmentConfig, lazyJson.value))
        val repository = CreditPaymentModule.creditPaymentRepository(CreditPaymentModule.creditPaymentApiClient(appKtor))
        val area = stub.area<PaymentArea>()
        area.topUpMethods += PaymentArea.TopUpMethod(11, "Visa *1234", "CARD", "https://icons/visa.png", "REGISTERED")
        // This method has type BANK and no usage. The assertion below expects only the CARD entry
        // back, so the repository is expected to leave this one out.
        area.topUpMethods += PaymentArea.TopUpMethod(12, "Bank transfer", "BANK", "https://icons/bank.png", null)

        val methods = repository.paymentMethods("0901000111")
        assertEquals(
            listOf(CardPaymentMethod(PaymentMethod.Id.Card(11), "Visa *1234", "CARD", "https://icons/visa.png", CardPaymentMethod.Usage.REGISTERED)),
            methods.methods,
        )
        // The idempotency id comes back with the method list. The test pins the value the payment
        // area returns instead of deriving it.
        assertEquals(701L, methods.idempotencyId)

        // If initiatePayment returns any other PaymentInfo variant, this cast throws and the test
        // fails.
        val payment = repository.initiatePayment("0901000111") as PaymentInfo.GoToGateway
        assertEquals(listOf("0901000111"), area.topUps.map { it.msisdn })
        assertEquals(area.topUps.single().paymentId, payment.id)
        // The gateway URL must end in the payment id, so the URL and the recorded top-up point to
        // the same payment.
        assertTrue(payment.url.value.endsWith("gateway/topUp/${payment.id}"))
    }
}
