package sk.o2.radost.settings.ui

import android.content.Intent
import android.provider.Settings
import android.view.View
import android.widget.TextView
import android.widget.Button
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasParent
import androidx.compose.ui.test.performSemanticsAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import com.bluelinelabs.conductor.Controller
import java.time.OffsetDateTime
import java.time.format.DateTimeFormatter
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import sk.o2.radost.drawnContrast
import sk.o2.radost.user.ratedevents.RatedEventsController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import sk.o2.formatter.formatDayMonth
import sk.o2.formatter.formatPrice
import sk.o2.formatter.formatTime
import sk.o2.radost.FreshGraphsRule
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.main.MainController
import sk.o2.radost.settings.about.AboutAppController
import sk.o2.radost.settings.applypromocode.ApplyPromoCodeController
import sk.o2.radost.settings.applypromocode.PromoCodeAppliedController
import sk.o2.radost.settings.cardchange.ChangeCardController
import sk.o2.radost.settings.cardchange.dialog.CardRegistrationHintsDialogController
import sk.o2.radost.settings.consent.partners.ConsentManagementPartnersOffersController
import sk.o2.radost.settings.consent.radost.ConsentManagementOffersController
import sk.o2.radost.settings.consent.settings.ConsentManagementSettingsController
import sk.o2.radost.settings.portin.PortInConfirmationDialogController
import sk.o2.radost.settings.portin.PortInController
import sk.o2.radost.settings.portin.PortInInactiveMsisdnErrorDialogController
import sk.o2.radost.settings.portin.PortInInfoDialog
import sk.o2.radost.settings.portin.PortInPromptController
import sk.o2.radost.settings.portin.PortInSuccessController
import sk.o2.radost.settings.promocodes.PromoCodesController
import sk.o2.radost.settings.tariffchange.TariffChangeController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeConfirmationDialogController
import sk.o2.radost.settings.tariffchange.dialog.TariffChangeDialogController
import sk.o2.radost.settings.tariffservices.SimpleItem
import sk.o2.radost.settings.tariffservices.SimpleItemClickHandler
import sk.o2.radost.settings.tariffservices.TariffServicesConfirmationDialogController
import sk.o2.radost.settings.tariffservices.TariffServicesController
import sk.o2.radost.settings.ui.OtherViewModel.State.OtherItem.Row.RowId
import sk.o2.radost.settings.tarifftermination.reason.TerminationReasonController
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep1Controller
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep2Controller
import sk.o2.radost.settings.tarifftermination.ui.TariffTerminationStep3Controller
import sk.o2.radost.tariff.malaTariffId
import sk.o2.radost.tariff.velkaTariffId
import sk.o2.radost.user.dashboard.LoggedInStart
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController
import sk.o2.stubserver.AccountArea
import sk.o2.stubserver.AuthArea
import sk.o2.stubserver.CatalogueArea
import sk.o2.stubserver.ComplexArea
import sk.o2.stubserver.ConfigArea
import sk.o2.stubserver.ServiceArea
import sk.o2.stubserver.SettingsArea
import sk.o2.stubserver.WithStubServer
import sk.o2.text.Texts

/**
 * The Other tab from the app's start: after logging in, the tab lists its rows, and each
 * row opens its screen (what the row's click runs, OtherScreen's onRowClick), whose action goes
 * to the stand-in server; the tariff change goes there with the user's token. Also the information
 * sheets of screens the tab opens: the card change's registration hints and the
 * port-in's sheet on what to watch for.
 */
@RunWith(RobolectricTestRunner::class)
class OtherTabTest : WithStubServer() {
    @get:Rule
    val freshGraphs = FreshGraphsRule()

    @get:Rule
    val compose = createEmptyComposeRule()

    private val settings get() = server.area<SettingsArea>()

    /** Logs [user] in; their one line (sub-<user>) pays Veľká radosť monthly. */
    private fun loggedIn(user: String): LoggedInStart {
        server.area<AuthArea>().accounts[user] = AuthArea.Account("heslo", "id-$user")
        server.area<AccountArea>().parties["id-$user"] = AccountArea.party("id-$user", user, customerId = "cu-$user", "sub-$user" to MSISDN)
        return LoggedInStart(user, "heslo")
    }

    /** Opens the Other tab, waits for [row] and runs its click; [T] is the screen it opens. */
    private fun <T : Controller> LoggedInStart.openRow(row: RowId, screen: Class<T>): T {
        val main = main
        // A new line's first start-up popup asks for the consents: the user accepts them all.
        top(ConsentSelfCareDialogController::class.java)
        compose.onNodeWithText(Texts.getText(R.string.consent_action_single_accept_all), ignoreCase = true).click()
        top(MainController::class.java)
        main.binding!!.bottomNavigation.selectedItemId = R.id.action_other
        val other = LoggedInStart.await { main.childRouters.flatMap { it.backstack }.firstNotNullOfOrNull { it.controller as? OtherController } }
        LoggedInStart.await {
            other.viewModel.state.value.items.filterIsInstance<OtherViewModel.State.OtherItem.Row>().takeIf { rows -> rows.any { it.id == row } }
        }
        OtherRowActionHandler(other.viewModel)(row)
        return top(screen)
    }

    /** A tap on the node: its click handler runs (a sheet's content may lie below the test screen's edge). */
    private fun SemanticsNodeInteraction.click() = performSemanticsAction(SemanticsActions.OnClick)

    /** The switch in the row of a consent's channel. */
    private fun channelSwitch(channelRes: Int) = compose.onNode(isToggleable() and hasParent(hasText(Texts.getText(channelRes))))

    /**
     * The "about" row opens the about screen, whose version shows the build on a long press;
     * back on the tab, its card prices a pending yearly payment like a monthly one and tells the renewal's date and time.
     */
    @Test
    fun theOtherTabOpensAboutWhichShowsTheBuildOnALongPress() {
        val line = server.area<ComplexArea>().of("sub-hana").apply { annualPayment = ComplexArea.AnnualPayment("O4:RA:ANNUAL:12M", 12, 12, "Pending") }
        val start = loggedIn("hana")
        val about = start.openRow(RowId.ABOUT, AboutAppController::class.java)

        LoggedInStart.await { about.binding?.versionNameView }.performLongClick()

        assertEquals("versionCode=1 flavor=PROD debug=false gitCommit=", ShadowToast.getTextOfLatestToast())
        start.router.handleBack()
        val renewal = OffsetDateTime.parse(line.periodEnd()).toInstant().toEpochMilli()
        for (text in listOf(
            Texts.formatWithArg(R.string.other_active_tariff_price_monthly, formatPrice(15.0, true)),
            Texts.formatWithTwoArgs(R.string.other_active_tariff_renewal, formatDayMonth(7, renewal), formatTime(renewal)),
        )) LoggedInStart.await { compose.onAllNodesWithText(text).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
    }

    /**
     * From the retention screen the user goes on to the reasons, picks one and confirms the termination,
     * which is sent for the tariff's end date; the done screen's button leaves the termination for the tabs,
     * and after a pull the Other tab tells the program's end.
     */
    @Test
    fun aTerminationWithAReasonIsSentAndItsDoneButtonReturnsToTheTabs() {
        val start = loggedIn("petra")
        val retention = start.openRow(RowId.TERMINATION, TariffTerminationStep1Controller::class.java)
        LoggedInStart.await { retention.view?.findViewById<Button>(R.id.btn_next) }.performClick()
        start.top(TerminationReasonController::class.java)
        compose.onNodeWithText(Texts.getText(R.string.termination_reason_price)).click()
        // The button shows its text in capitals.
        compose.onNodeWithText(Texts.getText(R.string.termination_reason_confirm), ignoreCase = true).click()
        start.top(TariffTerminationStep2Controller::class.java).view!!.findViewById<Button>(R.id.confirm_button).performClick()
        val done = start.top(TariffTerminationStep3Controller::class.java)

        // The tariff's end date (its period's end) is the termination date the backend gets, as a form field.
        val end = OffsetDateTime.parse(server.area<ComplexArea>().of("sub-petra").periodEnd()).toInstant().toEpochMilli()
        val form = settings.terminations.single().second
        assertEquals(end, OffsetDateTime.parse(form["requestedDate"]).toInstant().toEpochMilli())
        assertEquals("TERMINATED", form["requestedStatus"])
        done.view!!.findViewById<Button>(R.id.tariff_termination_general_button).performClick()
        start.top(MainController::class.java)
        assertEquals(1, start.router.backstackSize)

        // A pull on the dashboard fetches the line, which now carries its planned end: the Other tab tells it.
        start.main.binding!!.bottomNavigation.selectedItemId = R.id.action_dashboard
        start.dashboard.viewModel.pullToRefresh()
        start.main.binding!!.bottomNavigation.selectedItemId = R.id.action_other
        val ends = Texts.formatWithArg(R.string.other_active_tariff_terminated, formatDayMonth(7, end))
        LoggedInStart.await { compose.onAllNodesWithText(ends).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
    }

    /** The rated events' filter chips; the selected one ("all" at first) reads on its colour. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun theRatedEventsRowShowsTheFilterChipsWithTheSelectedOneReadable() {
        loggedIn("rudo").openRow(RowId.RATED_EVENTS, RatedEventsController::class.java)

        val all = Texts.getText(R.string.rated_events_filter_all)
        LoggedInStart.await { compose.onAllNodesWithText(all).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        assertTrue(compose.onNodeWithText(all).drawnContrast() > 3)
    }

    /** Without the contacts permission, the prompt that asks for it shows below the rated events. */
    @Test
    fun theRatedEventsShowTheContactsPermissionPrompt() {
        loggedIn("rudo").openRow(RowId.RATED_EVENTS, RatedEventsController::class.java)

        val prompt = Texts.getText(R.string.rated_events_contacts_permission)
        LoggedInStart.await { compose.onAllNodesWithText(prompt, ignoreCase = true).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        compose.onNodeWithText(prompt, ignoreCase = true).assertIsDisplayed()
    }

    /** Another tariff, picked monthly and confirmed, is requested, and the app returns to the tabs. */
    @Test
    fun aTariffPickedAndConfirmedIsRequestedAndTheTabsReturn() {
        val start = loggedIn("tomas")
        val change = start.openRow(RowId.TARIFF_CHANGE, TariffChangeController::class.java)
        LoggedInStart.await { change.viewModel.state.value.takeIf { it.tariffs.size == 2 && it.activeTariff != null } }

        compose.onAllNodesWithText(MALA)[0].click()
        start.top(TariffChangeDialogController::class.java)
        // The sheet's button for a monthly tariff of another kind.
        val select = Texts.getText(R.string.common_select)
        LoggedInStart.await { compose.onAllNodesWithText(select, ignoreCase = true).fetchSemanticsNodes().takeIf { it.isNotEmpty() } }
        compose.onNodeWithText(select, ignoreCase = true).click()
        val confirmation = start.top(TariffChangeConfirmationDialogController::class.java)
        confirmation.dialog!!.findViewById<Button>(R.id.firstButton).performClick()

        start.top(MainController::class.java)
        val request = settings.tariffChanges.single().second
        assertEquals(velkaTariffId.value, request["oldTariffId"]!!.jsonPrimitive.content)
        assertEquals(malaTariffId.value, request["newTariffId"]!!.jsonPrimitive.content)
    }

    /** An active service, switched off after the confirmation, is deactivated at the backend. */
    @Test
    fun anActiveServiceIsDeactivatedAfterTheConfirmation() {
        server.area<ComplexArea>().of("sub-marek").services += ComplexArea.Service(
            "DATA_NIGHT", "Nočné dáta", "DATA_PREP", total = 10.0, remaining = 10.0, unit = "GB",
            group = "P", instanceId = 77, allowedModification = "deactivate",
        )
        server.area<ServiceArea>().add("id-marek", ServiceArea.Product("DATA_NIGHT", "Nočné dáta", active = true, instanceId = 77))
        val start = loggedIn("marek")
        val services = start.openRow(RowId.TARIFF_SERVICES, TariffServicesController::class.java)
        val item = LoggedInStart.await { services.viewModel.state.value.items?.filterIsInstance<SimpleItem>()?.singleOrNull() }

        // What the item's switch runs.
        SimpleItemClickHandler(services.viewModel)(item)
        val confirmation = start.top(TariffServicesConfirmationDialogController::class.java)
        confirmation.dialog!!.findViewById<Button>(R.id.firstButton).performClick()

        start.top(MainController::class.java)
        assertFalse(server.area<ServiceArea>().products.getValue("id-marek").getValue("DATA_NIGHT").active)
    }

    /** The line's active promo code is listed and shared with a message that carries it. */
    @Test
    fun anActivePromoCodeIsListedAndShared() {
        settings.promotions["sub-zuzana:$MSISDN"] = mutableListOf(
            buildJsonObject {
                put("id", "p-1")
                put("code", buildJsonObject { put("code", "ZUZKA5") })
                put("validTo", "2027-01-31T00:00:00+01:00")
                put("status", "ACTIVE")
            },
        )
        val start = loggedIn("zuzana")
        val promoCodes = start.openRow(RowId.PROMO_CODES, PromoCodesController::class.java)
        val list = promoCodes.binding!!.recyclerView
        LoggedInStart.await { (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { it.findViewById<View>(R.id.deleteButton) != null } }
            .findViewById<View>(R.id.deleteButton).performClick()

        val chooser = shadowOf(start.activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val share = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Texts.formatWithArg(R.string.obtain_promo_share_message, "ZUZKA5"), share.getStringExtra(Intent.EXTRA_TEXT))
    }

    /**
     * The "approvals" row opens the consent hub, its offers entry the own-offers
     * consent, whose SMS switch grants the offers on SMS at the backend.
     */
    @Test
    fun theConsentHubOpensOwnOffersWhoseSwitchGrantsThem() {
        val start = loggedIn("lucia")
        start.openRow(RowId.APPROVALS, ConsentManagementSettingsController::class.java)

        compose.onNodeWithText(Texts.getText(R.string.consent_management_settings_item_offers)).click()
        start.top(ConsentManagementOffersController::class.java)
        channelSwitch(R.string.consent_management_sms_channel).click()

        val offers = LoggedInStart.await { settings.approvals["sub-lucia:$MSISDN"]?.get("MKT_21") }
        assertEquals(listOf("SMS"), offers["communicationChannels"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    /** From the consent hub, the partners' offers e-mail switch grants them on e-mail at the backend. */
    @Test
    fun thePartnersOffersSwitchGrantsThem() {
        val start = loggedIn("peter")
        start.openRow(RowId.APPROVALS, ConsentManagementSettingsController::class.java)

        compose.onNodeWithText(Texts.getText(R.string.consent_management_settings_item_partners)).click()
        start.top(ConsentManagementPartnersOffersController::class.java)
        channelSwitch(R.string.consent_management_channel_email).click()

        val partners = LoggedInStart.await { settings.approvals["sub-peter:$MSISDN"]?.get("MKT_31") }
        assertEquals(listOf("EMAIL"), partners["communicationChannels"]!!.jsonArray.map { it.jsonPrimitive.content })
    }

    /** On Android 13+ the language row's dialog opens the system's language settings of the app. */
    @Test
    fun theLanguageRowOpensTheAppsSystemLanguageSettings() {
        val start = loggedIn("adam")
        val dialog = start.openRow(RowId.LANGUAGE_CHANGE, SimpleDialogController::class.java)

        dialog.dialog!!.findViewById<Button>(R.id.firstButton).performClick()

        val settingsIntent = shadowOf(start.activity).nextStartedActivity
        assertEquals(Settings.ACTION_APP_LOCALE_SETTINGS, settingsIntent.action)
        assertEquals("package:${start.activity.packageName}", settingsIntent.data.toString())
    }

    /**
     * A number with a porting date, confirmed in the sheet, is requested for porting; the
     * success screen follows, and its button returns to the tabs.
     */
    @Test
    fun aPortableNumberIsConfirmedAndRequested() {
        settings.portInDates["905123456"] = "2026-12-20"
        val start = loggedIn("eva")
        val portIn = start.openRow(RowId.PORT_IN, PortInController::class.java)
        // The number is taken once the screen knows the line and nothing else is processing.
        val binding = LoggedInStart.await { portIn.binding?.takeIf { portIn.viewModel.state.value.run { actualMsisdn != null && !isGlobalProcessing } } }

        binding.phoneNumberInput.text = "0905 123 456"
        binding.nextButton.performClick()
        val confirmation = start.top(PortInConfirmationDialogController::class.java)
        confirmation.dialog!!.findViewById<Button>(R.id.portInConfirmationConfirmButton).performClick()

        start.top(PortInSuccessController::class.java)
        assertEquals("905123456", settings.portIns.single().second)
        assertTrue(settings.portIns.single().first != null)
        compose.onNodeWithText(Texts.getText(R.string.port_in_success_notification_text)).assertExists()
        compose.onNodeWithText(Texts.getText(R.string.common_done_btn), ignoreCase = true).click()
        start.top(MainController::class.java)
    }

    /** A number that can't be ported (the backend knows no porting date for it) gets the inactive-number sheet. */
    @Test
    fun anInactiveNumberGetsTheInactiveNumberSheet() {
        val start = loggedIn("filip")
        val portIn = start.openRow(RowId.PORT_IN, PortInController::class.java)
        val binding = LoggedInStart.await { portIn.binding?.takeIf { portIn.viewModel.state.value.run { actualMsisdn != null && !isGlobalProcessing } } }

        binding.phoneNumberInput.text = "0905 999 999"
        binding.nextButton.performClick()

        start.top(PortInInactiveMsisdnErrorDialogController::class.java)
        assertTrue(settings.portIns.none { it.second == "905999999" })
    }

    /**
     * A code the backend accepts, confirmed in the eligibility dialog, is applied to the
     * line; the applied screen follows, and its button returns to the tabs.
     */
    @Test
    fun anEligiblePromoCodeIsAppliedAfterTheConfirmation() {
        settings.offeredPromoCodes["KAROL10"] = "Zľava 10 %" to "2027-01-31T00:00:00+01:00"
        val start = loggedIn("karol")
        val apply = start.openRow(RowId.APPLY_PROMO_CODE, ApplyPromoCodeController::class.java)
        val binding = LoggedInStart.await { apply.binding?.takeIf { it.submitButton.isEnabled } }

        binding.promoCodeInput.text = "KAROL10"
        binding.submitButton.performClick()
        val eligible = start.top(SimpleDialogController::class.java)
        eligible.dialog!!.findViewById<Button>(R.id.firstButton).performClick()

        start.top(PromoCodeAppliedController::class.java)
        val applied = LoggedInStart.await { settings.promotions["sub-karol:$MSISDN"]?.singleOrNull() }
        assertEquals("KAROL10", applied["code"]!!.jsonObject["code"]!!.jsonPrimitive.content)
        compose.onNodeWithText(Texts.getText(R.string.promo_code_success__title)).assertExists()
        compose.onNodeWithText(Texts.getText(R.string.common_done_btn), ignoreCase = true).click()
        start.top(MainController::class.java)
    }

    /** A line activated days ago is offered the port-in right after logging in; taking it opens the port-in. */
    @Test
    fun aNewLineIsOfferedThePortInAfterLogin() {
        server.area<ComplexArea>().of("sub-ivana").activationDate =
            OffsetDateTime.now().minusDays(2).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx"))
        // The marketing consent is given already, so the prompt does not ask for it first.
        settings.approvals["sub-ivana:$MSISDN"] = mutableMapOf(
            "MKT_21" to buildJsonObject {
                put("name", "MKT_21")
                put("approved", true)
                put("communicationChannels", JsonArray(listOf(JsonPrimitive("SMS"))))
            },
        )
        val start = loggedIn("ivana")
        val prompt = start.top(PortInPromptController::class.java)
        val binding = LoggedInStart.await { prompt.binding?.takeIf { prompt.viewModel.state.value.hasMarketingApproval } }

        binding.secondOption.performClick()

        start.top(PortInController::class.java)
    }

    /**
     * While no card is active, the card change's hint opens the card registration hints
     * sheet, whose button opens the support chat in the browser and closes the sheet.
     */
    @Test
    fun theCardChangeHintOpensTheHintsSheetWhoseButtonOpensTheChat() {
        val start = loggedIn("dana")
        val changeCard = start.openRow(RowId.PAYMENT_CARD, ChangeCardController::class.java)

        LoggedInStart.await { changeCard.binding?.hintText?.takeIf { it.visibility == View.VISIBLE } }.performClick()
        val dialog = start.top(CardRegistrationHintsDialogController::class.java).dialog!!
        assertEquals(
            Texts.getText(R.string.card_registration_hints_first_attempt_title),
            dialog.findViewById<TextView>(R.id.cardRegistrationHintsFirstAttemptTitle).text.toString(),
        )

        dialog.findViewById<View>(R.id.cardRegistrationHintsChatBtn).performClick()
        // The chat address is resolved off the main thread and, the user being logged in, opened
        // through the sign-in page that carries it as the referrer.
        val opened = LoggedInStart.await { shadowOf(start.activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW } }
        assertTrue(opened.data.toString(), opened.data?.getQueryParameter("referrerUrl")?.startsWith("https://") == true)
        assertTrue(opened.data.toString(), opened.data?.getQueryParameter("token") != null)
        LoggedInStart.await { start.router.backstack.none { it.controller is CardRegistrationHintsDialogController }.takeIf { it } }
    }

    /** The port-in's title opens the sheet on porting a number; its button closes it. */
    @Test
    fun thePortInTitleOpensTheInfoSheet() {
        val start = loggedIn("rudo")
        val portIn = start.openRow(RowId.PORT_IN, PortInController::class.java)

        LoggedInStart.await { portIn.binding }.titleText.performClick()
        val dialog = start.top(PortInInfoDialog::class.java).dialog!!
        assertEquals(Texts.getText(R.string.port_in_info_title), dialog.findViewById<TextView>(R.id.titleText).text.toString())

        dialog.findViewById<View>(R.id.closeButton).performClick()
        start.top(PortInController::class.java)
    }

    companion object {
        private const val MSISDN = "901000001"
        private const val MALA = "Malá radosť"
        @JvmStatic
        @BeforeClass
        fun prepareServer() {
            // The line's tariff (Veľká radosť), which the Other tab shows, and another one to change to.
            server.area<CatalogueArea>().tariffs += listOf(
                CatalogueArea.fullTariff(
                    id = velkaTariffId.value, title = "Veľká radosť", price = 15.0, color = "#0090d0",
                    data = "20 GB", voice = "300 min", euRoaming = "10 GB", unitPrice = 0.1,
                ),
                CatalogueArea.fullTariff(
                    id = malaTariffId.value, title = MALA, price = 9.0, color = "#7b4cc2",
                    data = "5 GB", voice = "100 min", euRoaming = "3 GB", unitPrice = 0.1,
                ),
            )
            server.area<CatalogueArea>().changed()
            // A pull fetches the line again at once (no 5 minutes' wait since the last fetch).
            server.area<ConfigArea>().values["API.dashboardManual.TTL.sec"] = JsonPrimitive(0)
        }
    }
}
