/*
 * Implements one two-argument function object whose behaviour is fixed by caseIndex at
 * construction, so a single class can serve as many different callbacks across several screens.
 * Some indices return a list key taken from p2, one compares two subscriber items by id, two only
 * check their argument types, and the rest draw UI. For the UI branches, p1 is the Composer and p2
 * the changed-flags Int, and runComposable passes both into a composable body. No state is kept
 * between calls, and every branch casts its arguments without checking, so a caller must pass the
 * types its index expects.
 */
package sk.o2.radost.settings.tariffservices

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition

import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.withTag
import sk.o2.radost.base.theme.horizontalSpacing
import sk.o2.radost.base.theme.lightOverlay
import sk.o2.radost.base.theme.verticalSpacing
import sk.o2.radost.user.businessmessages.list.EmptyNotifications
import sk.o2.radost.user.businessmessages.list.Item as BusinessMessageItem
import sk.o2.radost.user.dashboard.DashboardScreen
import sk.o2.radost.user.dashboard.dashboardCardPadding
import sk.o2.radost.user.dashboard.composables.CallAndSmsUnitsRow
import sk.o2.radost.user.dashboard.composables.TariffInconsistentNotificationCard
import sk.o2.radost.user.dashboard.consent.ConsentDialogHeader
import sk.o2.radost.user.payment.transactions.EmptyPaymentsScreen
import sk.o2.radost.user.payment.transactions.PaymentsErrorContainer
import sk.o2.radost.user.payment.transactions.TransactionItem
import sk.o2.radost.user.ratedevents.DateItem
import sk.o2.radost.user.ratedevents.EventItem
import sk.o2.radost.user.ratedevents.Item as RatedEventItem
import sk.o2.radost.user.ratedevents.emptyRatedEvents
import sk.o2.radost.user.subscriberselection.SubscriberSelectionItem
import sk.o2.stories.ui.composables.Loading
import sk.o2.text.Texts

// Shared two-argument lambda bodies (list keys, diff checks, composable content, callbacks) chosen by index.
class TariffServicesComposableLambda(
    @JvmField val caseIndex: Int
) : (Any?, Any?) -> Any? {

    /**
     * Ignores its first argument and keeps only caseIndex; for example, (7, 3) builds the same
     * object as (3), which returns business message keys.
     */
    constructor(unused: Int, caseIndex: Int) : this(caseIndex)

    /**
     * Each call picks its branch from caseIndex alone; a cast inside a branch throws
     * ClassCastException when the arguments don't match what that index expects.
     */
    override operator fun invoke(
        p1: Any?,
        p2: Any?
    ): Any? {
        // Any caseIndex outside 0..26, negative values included, falls through to the else branch,
        // which behaves exactly like branch 26.
        return when (caseIndex) {
            // Key branch: p1 is ignored and the title is returned, so two items with equal titles
            // yield equal keys.
            0 ->
                (p2 as Item).title
            1 ->
                runComposable(p1, p2) {
                    // Horizontal padding is fixed at 18 dp here, while the vertical padding comes
                    // from the theme's verticalSpacing.
                    Row(
                        modifier = Modifier.padding(horizontal = 18.dp, vertical = verticalSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The weight of 1 gives the HTML text all of the width the Row has left.
                        HtmlText(Texts.get(2131886529), Modifier.weight(1f))
                    }
                }
            2 ->
                runComposable(p1, p2) {
                    // Passing null for contentDescription gives this icon no accessibility label.
                    Icon(painterResource(2131165429), contentDescription = null)
                }
            3 ->
                (p2 as BusinessMessageItem).key
            4 ->
                runComposable(p1, p2) {
                    EmptyNotifications()
                }
            5 ->
                runComposable(p1, p2) {
                    DashboardScreen()
                }
            6 ->
                runComposable(p1, p2) {
                    ConsentDialogHeader()
                }
            7 ->
                runComposable(p1, p2) {
                    EmptyPaymentsScreen()
                }
            8 ->
                runComposable(p1, p2) {
                    PaymentsErrorContainer()
                }
            // Reads the id one level down, through the item's paymentTransaction rather than from
            // the item itself.
            9 ->
                (p2 as TransactionItem).paymentTransaction.id
            10 ->
                runComposable(p1, p2) {
                    // Unlike the icon in branch 2, this one has a content description from Texts
                    // and a test tag, and is tinted with a theme color.
                    Icon(
                        painterResource(2131165484),
                        Texts.get(2131886357),
                        Modifier.withTag("ratedEventsScreenHeaderIcon"),
                        MaterialTheme.colors.i()
                    )
                }
            11 ->
                runComposable(p1, p2) {
                    emptyRatedEvents()
                }
            // Rated event keys mix types: a DateItem yields its timestamp and an EventItem its id,
            // so the returned value can have either type; any other subclass throws
            // NoWhenBranchMatchedException.
            12 -> {
                val item = p2 as RatedEventItem
                when (item) {
                    is DateItem -> item.timestamp
                    is EventItem -> item.id
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            // Branches 13 and 14 render the same text resource with the same color and style, and
            // differ only in their test tag.
            13 ->
                runComposable(p1, p2) {
                    Text(
                        Texts.get(2131887238),
                        Modifier.withTag("roamingIntroScreenSearchPlaceholder"),
                        lightOverlay,
                        style = MaterialTheme.typography.i
                    )
                }
            14 ->
                runComposable(p1, p2) {
                    Text(
                        Texts.get(2131887238),
                        Modifier.withTag("roamingSearchScreenBodySearchText"),
                        lightOverlay,
                        style = MaterialTheme.typography.i
                    )
                }
            15 ->
                runComposable(p1, p2) {
                    // The amount is a fixed literal rather than a Texts lookup, so it is the same
                    // in every language.
                    Text(
                        "10 Eur",
                        fontWeight = FontWeight.F,
                        textAlign = TextAlign.Start,
                        style = MaterialTheme.typography.i
                    )
                }
            16 ->
                runComposable(p1, p2) {
                    // Branches 16 and 17 draw the same row: the amount at the start and a second
                    // fixed label at the end.
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "10 Eur",
                            fontWeight = FontWeight.F,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.i
                        )
                        // The weighted Spacer takes all free width, which pushes the second label
                        // to the Row's end edge.
                        Spacer(Modifier.weight(1f))
                        Text("Neaktivne", style = MaterialTheme.typography.l)
                    }
                }
            17 ->
                runComposable(p1, p2) {
                    Row(verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            "10 Eur",
                            fontWeight = FontWeight.F,
                            textAlign = TextAlign.Start,
                            style = MaterialTheme.typography.i
                        )
                        Spacer(Modifier.weight(1f))
                        Text("Neaktivne", style = MaterialTheme.typography.l)
                    }
                }
            18 ->
                runComposable(p1, p2) {
                    // Copying the style with lineHeight set to Unspecified drops the typography's
                    // line height, so lines are spaced for the 13 sp font size instead.
                    Text(
                        Texts.get(2131887281),
                        Modifier.padding(horizontal = horizontalSpacing, vertical = 4.dp),
                        fontSize = 13.sp,
                        style = MaterialTheme.typography.l.copy(lineHeight = TextUnit.Unspecified)
                    )
                }
            // Returns a Boolean rather than a key: true when both subscriber items share an id,
            // even if their other fields differ; both arguments must be SubscriberSelectionItem.
            19 ->
                (p1 as SubscriberSelectionItem).id == (p2 as SubscriberSelectionItem).id
            20 ->
                runComposable(p1, p2) {
                    Loading()
                }
            21 ->
                runComposable(p1, p2) {
                    CallAndSmsUnitsRow(null, null)
                }
            22 ->
                runComposable(p1, p2) {
                    Text(
                        Texts.get(2131886297),
                        Modifier.withTag("callAndSmsCardUnlimitedCardItemText"),
                        MaterialTheme.colors.d(),
                        style = MaterialTheme.typography.d
                    )
                }
            23 ->
                runComposable(p1, p2) {
                    // Places the animation and the text column side by side, spaced by
                    // horizontalSpacing and centered vertically.
                    Row(
                        modifier = Modifier
                            .padding(dashboardCardPadding)
                            .withTag("dashboardNotificationsTariffInconsistentAfterChangeCardRow"),
                        horizontalArrangement = Arrangement.spacedBy(horizontalSpacing),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // rememberLottieComposition loads the raw resource and keeps the result
                        // across recompositions; its value stays null until loading finishes.
                        val composition = rememberLottieComposition(LottieCompositionSpec.RawRes(2131820551))
                        // Int.MAX_VALUE iterations keep the animation repeating for as long as the
                        // card is shown.
                        LottieAnimation(
                            composition.value,
                            Modifier.withTag("dashboardNotificationsTariffInconsistentAfterChangeCardAnimation"),
                            iterations = Int.MAX_VALUE
                        )
                        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                            // The title uses typography j made bold, while the message below uses
                            // plain j in the same color, so only the weight sets them apart.
                            Text(
                                Texts.get(2131886282),
                                Modifier
                                    .fillMaxWidth()
                                    .withTag("dashboardNotificationsTariffInconsistentAfterChangeCardTitleText"),
                                MaterialTheme.colors.d(),
                                style = MaterialTheme.typography.j.copy(fontWeight = FontWeight.F)
                            )
                            HtmlText(
                                Texts.get(2131886281),
                                Modifier
                                    .fillMaxWidth()
                                    .withTag("dashboardNotificationsTariffInconsistentAfterChangeCardMessageText"),
                                MaterialTheme.colors.d(),
                                MaterialTheme.typography.j
                            )
                        }
                    }
                }
            24 ->
                runComposable(p1, p2) {
                    // Tinted with the same theme color d() as the texts in branches 22 and 23.
                    Icon(
                        painterResource(2131165416),
                        Texts.get(2131886172),
                        Modifier.withTag("dashboardNotificationsInfoNotificationCardIcon"),
                        MaterialTheme.colors.d()
                    )
                }
            25 ->
                runComposable(p1, p2) {
                    TariffInconsistentNotificationCard()
                }
            // Branch 26 and the else branch only check that p1 is a TextLayoutResult and p2 an
            // AnnotatedString, then return Unit; a mismatched argument throws.
            26 -> {
                p1 as TextLayoutResult
                p2 as AnnotatedString
                Unit
            }
            else -> {
                p1 as TextLayoutResult
                p2 as AnnotatedString
                Unit
            }
        }
    }

    // Runs a composable body with the composer and change flags this lambda was invoked with.
    @Suppress("UNCHECKED_CAST")
    private fun runComposable(
        composer: Any?,
        changed: Any?,
        body: @Composable () -> Unit
    ) {
        (body as (Composer, Int) -> Unit)(composer as Composer, changed as Int)
    }
}
