/*
 * Renders the "Other" settings screen and its active tariff card through one function object,
 * whose id picks one of three bodies. Id 0 reads the view model's state, keeps three callbacks
 * bound to the view model, and passes both to OtherScreenLayout. Id 1 calls OtherScreen with the
 * captured view model. Any other id draws the tariff card from a captured TariffInfo: a box
 * holding an image, a column of texts and a phone number badge. The card builds its row, column
 * and box nodes in a fixed order, so the setup and closing calls must stay in step.
 */
package sk.o2.radost.settings.ui

import androidx.camera.core.impl.g_2
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ImageKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScopeInstance
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.RowKt
import androidx.compose.foundation.layout.RowScopeInstance
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.shape.RoundedCornerShapeKt
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.Updater
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.ClipKt
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PainterResources_androidKt
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import java.util.Locale
import sk.o2.compose.composables.htmltext.HtmlText
import sk.o2.compose.composables.textResource
import sk.o2.compose.composables.withTestTag
import sk.o2.formatter.formatDate
import sk.o2.formatter.formatMsisdn
import sk.o2.formatter.formatPrice
import sk.o2.formatter.formatTime
import sk.o2.radost.base.theme.cardPadding
import sk.o2.radost.base.theme.imageTopPadding
import sk.o2.radost.base.theme.msisdnBadgeColor
import sk.o2.radost.base.theme.sectionSpacing
import sk.o2.radost.base.theme.textEndPadding
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.monthlyPrice
import sk.o2.text.Texts

/**
 * The id fixes the type that captured must have: an OtherViewModel for 0 and 1, a TariffInfo for
 * every other value. A mismatch fails with a ClassCastException on the first invoke.
 */
class OtherScreenContent(
    @JvmField val id: Int,
    @JvmField val captured: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Always builds the id 1 form and ignores changed, so invoking it calls OtherScreen rather
     * than the layout or the card.
     */
    constructor(viewModel: OtherViewModel, changed: Int) : this(1, viewModel)

    /**
     * In every branch p1 must be the Composer, and the result is always Unit. Only ids 0 and the
     * card branch read p2 as the Int changed flags. Id 1 ignores it.
     */
    override operator fun invoke(p1: Any?, p2: Any?): Any? {
        when (id) {
            0 -> {
                val viewModel = captured as OtherViewModel
                val composer = p1 as Composer
                val changed = p2 as Int
                // The whole body is skipped, and the else branch runs instead, when this check
                // fails. Nothing below it is drawn or remembered on such a pass.
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    val state = SnapshotStateKt.a(viewModel.state, composer)
                    // The same state value is cast and read three times, once for each field that
                    // the layout needs.
                    val tariffInfo = (state.value as OtherViewModel.State).tariffInfo
                    val otherRowsState = (state.value as OtherViewModel.State).otherRowsState
                    val msisdnToBeDeletedEvent = (state.value as OtherViewModel.State).msisdnToBeDeletedEvent
                    // Callbacks are remembered and recreated only when the view model instance changes
                    val rowClickedChanged = composer.A(viewModel)
                    var rowClicked = composer.y()
                    // The stored slot value is compared with this companion value to detect that
                    // no callback has been stored yet.
                    val empty = Composer.Companion.a
                    if (rowClickedChanged || rowClicked == empty) {
                        rowClicked = viewModel::rowClicked
                        composer.r(rowClicked)
                    }
                    val logoutUserChanged = composer.A(viewModel)
                    var logoutUser = composer.y()
                    if (logoutUserChanged || logoutUser == empty) {
                        logoutUser = viewModel::logoutUser
                        composer.r(logoutUser)
                    }
                    val scrollToTopChanged = composer.A(viewModel)
                    var scrollToTopConsumed = composer.y()
                    if (scrollToTopChanged || scrollToTopConsumed == empty) {
                        scrollToTopConsumed = viewModel::scrollToTopConsumed
                        composer.r(scrollToTopConsumed)
                    }
                    // The remembered values come back untyped from the composer, so they are cast
                    // to the function types that OtherScreenLayout expects.
                    @Suppress("UNCHECKED_CAST")
                    OtherScreenLayout(
                        tariffInfo,
                        otherRowsState,
                        msisdnToBeDeletedEvent,
                        rowClicked as (OtherViewModel.State.OtherItem.Row.RowId) -> Unit,
                        logoutUser as () -> Unit,
                        scrollToTopConsumed as () -> Unit,
                        composer,
                        0,
                    )
                } else {
                    composer.F()
                }
                return Unit
            }
            1 -> {
                val viewModel = captured as OtherViewModel
                val composer = p1 as Composer
                // Unlike the other branches, this one passes no changed bits of its own; it passes
                // the fixed value from RecomposeScopeImplKt.a(1).
                OtherScreen(viewModel, composer, RecomposeScopeImplKt.a(1))
                return Unit
            }
            else -> {
                // This branch serves every id other than 0 and 1, so a new id added without a
                // branch of its own falls through to the tariff card.
                val info = captured as OtherViewModel.State.TariffInfo
                val composer = p1 as Composer
                val changed = p2 as Int
                if (composer.q(changed and 1, (changed and 3) != 2)) {
                    // Card box
                    val boxPolicy = BoxKt.d(Alignment.Companion.a, false)
                    // The key hash, locals and materialized modifier are read before the node is
                    // created, because the setters below apply them to that node.
                    val boxKeyHash = composer.l().hashCode()
                    val boxLocals = composer.o()
                    val emptyModifier = Modifier.Companion.w
                    val boxModifier = ComposedModifierKt.d(composer, emptyModifier)
                    val nodeFactory = ComposeUiNode.Companion.b
                    // A null result here ends in ComposablesKt.a() and a thrown
                    // NullPointerException, so no node is built without it. The same guard repeats
                    // before the column and the row.
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    // The setters run in a fixed order: measure policy, locals, key hash, then
                    // modifier. The column and the row reuse these four setters and the node
                    // factory.
                    val setMeasurePolicy = ComposeUiNode.Companion.f
                    Updater.a(composer, boxPolicy, setMeasurePolicy)
                    val setLocals = ComposeUiNode.Companion.e
                    Updater.a(composer, boxLocals, setLocals)
                    val setKeyHash = ComposeUiNode.Companion.g
                    // The key hash is written only when composer.f() is true or the stored value
                    // differs from the new hash. Otherwise the earlier value is kept.
                    if (composer.f() || composer.y() != boxKeyHash) {
                        g_2.w(boxKeyHash, composer, boxKeyHash, setKeyHash)
                    }
                    val setModifier = ComposeUiNode.Companion.d
                    Updater.a(composer, boxModifier, setModifier)

                    val tariff = info.tariff
                    val paymentPeriod = info.paymentPeriod
                    // Each tariff subtype maps to its own drawable, except Trial and Max, which
                    // share one. Any other subtype throws NoWhenBranchMatchedException, so a new
                    // tariff type needs a branch here.
                    val imageRes = when (tariff) {
                        is RadostTariff.Data -> 2131165532
                        is RadostTariff.Mid -> 2131165535
                        is RadostTariff.Min -> 2131165533
                        is RadostTariff.Trial, is RadostTariff.Max -> 2131165534
                        else -> throw NoWhenBranchMatchedException()
                    }
                    val painter = PainterResources_androidKt.a(imageRes, composer, 0)
                    val imageAlignment = Alignment.Companion.f
                    val boxScope = BoxScopeInstance.a
                    // The image is aligned inside the box with imageAlignment and padded from the
                    // top by imageTopPadding. It has no content description, so accessibility
                    // services are given no label for it.
                    ImageKt.a(
                        painter,
                        null,
                        PaddingKt.j(boxScope.a(emptyModifier, imageAlignment), 0.0f, imageTopPadding, 0.0f, 0.0f, 13)
                            .withTestTag("otherScreenActiveTariffCardImage"),
                        null,
                        ContentScale.Companion.a,
                        0.0f,
                        null,
                        composer,
                        24624,
                        104,
                    )

                    // Texts column
                    val padding = cardPadding
                    // Three padding arguments take cardPadding and the fourth is zero. The same
                    // padding value reappears below as the info text's bottom padding.
                    val columnModifier = PaddingKt.j(emptyModifier, padding, padding, padding, 0.0f, 8).b1(SizeKt.a)
                        .withTestTag("otherScreenActiveTariffCardColumn")
                    val columnPolicy = ColumnKt.a(Arrangement.c, Alignment.Companion.m, composer, 0)
                    val columnKeyHash = composer.l().hashCode()
                    val columnLocals = composer.o()
                    val columnMaterialized = ComposedModifierKt.d(composer, columnModifier)
                    if (composer.j() == null) {
                        ComposablesKt.a()
                        throw NullPointerException()
                    }
                    composer.D()
                    if (composer.f()) {
                        composer.E(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Updater.a(composer, columnPolicy, setMeasurePolicy)
                    Updater.a(composer, columnLocals, setLocals)
                    if (composer.f() || composer.y() != columnKeyHash) {
                        g_2.w(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    Updater.a(composer, columnMaterialized, setModifier)

                    val titleModifier = emptyModifier.withTestTag("otherScreenActiveTariffCardBoxTitle")
                    // Locale.ROOT makes the uppercase result the same on every device, whatever
                    // language the user has chosen.
                    val title = Texts.string(2131887359).uppercase(Locale.ROOT)
                    val titleStyle = MaterialTheme.c(composer).l
                    TextKt.b(
                        title, titleModifier, Color.b(MaterialTheme.a(composer).d(), 0.8f), 0L, null, 0L, null, null,
                        0L, 0, false, 0, 0, null, titleStyle, composer, 0, 0, 65528,
                    )
                    val tariffTitleModifier = emptyModifier.withTestTag("otherScreenActiveTariffCardTariffTitle")
                    TextKt.b(
                        tariff.displayName(), tariffTitleModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 2, 0,
                        null, MaterialTheme.c(composer).d, composer, 0, 3072, 57340,
                    )
                    // isTrial is used twice. It swaps the price row for the trial text, and
                    // further down it suppresses the renewal info even when renewalDate is set.
                    val isTrial = tariff is RadostTariff.Trial
                    if (isTrial) {
                        // Each branch of the card's conditions makes its own numbered call here
                        // and a closing composer.H() call, even when it draws nothing. This keeps
                        // both paths' call pairs in step.
                        composer.N(-1991280217)
                        val trialTextModifier = emptyModifier.withTestTag("otherScreenActiveTariffCardText")
                        HtmlText(
                            Texts.string(2131887500), trialTextModifier, 0L, MaterialTheme.c(composer).i, false, 0, 0,
                            0, null, null, null, composer, 0, 0, 2036,
                        )
                        composer.H()
                    } else {
                        composer.N(-1990939527)
                        // Price row
                        val rowPolicy = RowKt.a(Arrangement.g(4f), Alignment.Companion.k, composer, 54)
                        val rowKeyHash = composer.l().hashCode()
                        val rowLocals = composer.o()
                        val rowModifier = ComposedModifierKt.d(composer, emptyModifier)
                        if (composer.j() == null) {
                            ComposablesKt.a()
                            throw NullPointerException()
                        }
                        composer.D()
                        if (composer.f()) {
                            composer.E(nodeFactory)
                        } else {
                            composer.p()
                        }
                        Updater.a(composer, rowPolicy, setMeasurePolicy)
                        Updater.a(composer, rowLocals, setLocals)
                        if (composer.f() || composer.y() != rowKeyHash) {
                            g_2.w(rowKeyHash, composer, rowKeyHash, setKeyHash)
                        }
                        Updater.a(composer, rowModifier, setModifier)
                        // Annually uses the tariff's annualPayment, which may be null and then
                        // gives no price. Monthly and AnnuallyPending both show the monthly price
                        // with the monthly period text. For example, a tariff with AnnuallyPending
                        // still shows its monthly price until the annual period applies.
                        val (price, periodRes) = when (paymentPeriod) {
                            is OtherViewModel.State.TariffInfo.PaymentPeriod.Annually -> {
                                val payment = tariff.annualPayment()
                                Pair(if (payment != null) formatPrice(payment.price, true) else null, 2131886510)
                            }
                            OtherViewModel.State.TariffInfo.PaymentPeriod.Monthly,
                            OtherViewModel.State.TariffInfo.PaymentPeriod.AnnuallyPending ->
                                Pair(formatPrice(monthlyPrice(tariff, false), true), 2131886509)
                            else -> throw NoWhenBranchMatchedException()
                        }
                        // When price is null, the row node is still created and closed, but it
                        // stays empty. The period text is not shown on its own either.
                        if (price != null) {
                            composer.N(1260557881)
                            HtmlText(
                                price,
                                emptyModifier.withTestTag("otherScreenActiveTariffCardPriceText"),
                                0L,
                                TextStyle.a(
                                    MaterialTheme.c(composer).i, 0L, 0L, FontWeight.F, null, 0L, 0L, null, null,
                                    16777211,
                                ),
                                false, 0, 0, 1, null, null, null, composer, 12582912, 0, 1908,
                            )
                            // Only the period text gets the row-scope modifier with 1.0f and true.
                            // The price text keeps a plain modifier.
                            val periodModifier = RowScopeInstance.a.a(emptyModifier, 1.0f, true)
                                .withTestTag("otherScreenActiveTariffCardPeriodText")
                            TextKt.b(
                                Texts.string(periodRes), periodModifier, 0L, 0L, null, 0L, null, null, 0L, 0, false, 1,
                                0, null, MaterialTheme.c(composer).i, composer, 0, 3072, 57340,
                            )
                            composer.H()
                        } else {
                            composer.N(1261374731)
                            composer.H()
                        }
                        // This closing call pairs with the row's node setup above. The later
                        // composer.s() calls pair with the column and then the box, in reverse
                        // order of opening.
                        composer.s()
                        composer.H()
                    }
                    SpacerKt.a(composer, SizeKt.c(emptyModifier, sectionSpacing))

                    // Pending change takes precedence, then the pending notice, then the renewal info
                    val pendingChangeDate = info.pendingChangeDate
                    // The date is formatted with style 7 for every date in this card. Only the
                    // renewal branch also formats a time.
                    var infoText: String? =
                        if (pendingChangeDate != null) textResource(2131887358, formatDate(7, pendingChangeDate)) else null
                    if (infoText == null) {
                        infoText = if (info.hasPendingChange) Texts.string(2131887357) else null
                        if (infoText == null) {
                            val renewalDate = info.renewalDate
                            // Renewal info needs both a non-trial tariff and a renewalDate. If
                            // either is missing, infoText stays null and no info text is drawn.
                            if (!isTrial && renewalDate != null) {
                                val date = formatDate(7, renewalDate)
                                val time = formatTime(renewalDate)
                                infoText = when (paymentPeriod) {
                                    is OtherViewModel.State.TariffInfo.PaymentPeriod.Annually -> {
                                        if (paymentPeriod.showPaymentCount) {
                                            val count = paymentPeriod.paymentCount
                                            // The plural resource is chosen by count. 1 takes the
                                            // first form, 2 to 4 take the second, and everything
                                            // else, including 0 and negatives, takes the third.
                                            // For example, 3 selects the second form and 7 selects
                                            // the third.
                                            val pluralRes = if (count == 1) {
                                                2131887353
                                            } else if (count in 2 until 5) {
                                                2131887354
                                            } else {
                                                2131887355
                                            }
                                            // Unlike the textResource calls, this passes the date
                                            // before the resource id and then the time and the
                                            // count as a string.
                                            Texts.formatted(date, pluralRes, time, count.toString())
                                        } else {
                                            textResource(2131887352, date, time)
                                        }
                                    }
                                    OtherViewModel.State.TariffInfo.PaymentPeriod.AnnuallyPending,
                                    OtherViewModel.State.TariffInfo.PaymentPeriod.Monthly ->
                                        textResource(2131887352, date, time)
                                    else -> throw NoWhenBranchMatchedException()
                                }
                            }
                        }
                    }
                    // The info text is padded by textEndPadding and by cardPadding. It is the last
                    // item in the column, so it sets the gap below the texts.
                    if (infoText != null) {
                        composer.N(-1989560244)
                        HtmlText(
                            infoText,
                            PaddingKt.j(emptyModifier, 0.0f, 0.0f, textEndPadding, padding, 3)
                                .withTestTag("otherScreenActiveTariffCardTariffInfoHtmlText"),
                            0L, MaterialTheme.c(composer).j, false, 0, 0, 0, null, null, null, composer, 0, 0, 2036,
                        )
                        composer.H()
                    } else {
                        composer.N(-1989197389)
                        composer.H()
                    }
                    composer.s()

                    // Phone number badge in the top end corner
                    val msisdn = formatMsisdn(info.msisdn)
                    val msisdnStyle = MaterialTheme.c(composer).j
                    val weight = FontWeight.F
                    val badgeCorner = 8f
                    TextKt.b(
                        msisdn,
                        PaddingKt.j(
                            boxScope.a(
                                PaddingKt.j(
                                    BackgroundKt.a(
                                        ClipKt.a(emptyModifier, RoundedCornerShapeKt.b(0.0f, 0.0f, badgeCorner, 7)),
                                        msisdnBadgeColor,
                                        RectangleShapeKt.a,
                                    ),
                                    badgeCorner, 0.0f, 0.0f, 4f, 6,
                                ),
                                Alignment.Companion.c,
                            ),
                            0.0f, badgeCorner, badgeCorner, 0.0f, 9,
                        ).withTestTag("otherScreenActiveTariffCardTariffInfoText"),
                        0L, 0L, weight, 0L, null, null, 0L, 0, false, 0, 0, null, msisdnStyle, composer, 196608, 0,
                        65500,
                    )
                    // This closes the box opened at the start of the card, after the image, the
                    // column and the badge have been added to it.
                    composer.s()
                } else {
                    composer.F()
                }
                return Unit
            }
        }
    }
}
