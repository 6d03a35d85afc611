/*
 * Runs one of nine bodies, chosen by caseIndex, and each body reads its two captured values and
 * three call arguments through unchecked casts. Case 0 resolves a typeface and puts a TypefaceSpan
 * on a Spannable. Case 1 passes a function, an element and a coroutine context to
 * OnUndeliveredElementKt.a. The other cases emit dialog and list content through a Composer: a
 * card, a tariff summary, a chips row, business-message info cards, invoice details, zone info
 * text and automatic package options. In these cases p2 is the Composer and p3 an Int of change
 * bits, and when composer.q returns false the body only calls composer.F.
 */
package app.dialogs

import android.graphics.Typeface
import android.text.Spannable
import androidx.camera.core.impl.g_2
import androidx.compose.foundation.gestures.i_2
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.SpacerKt
import androidx.compose.foundation.text.selection.p_2
import androidx.compose.material.MaterialTheme
import androidx.compose.material.TextKt
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.android.style.TypefaceSpan
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.platform.a_2
import androidx.compose.ui.text.style.TextDecoration
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.internal.OnUndeliveredElementKt
import sk.o2.base.Fail
import sk.o2.base.Loading
import sk.o2.base.Success
import sk.o2.base.Uninitialized
import sk.o2.compose.composables.ModifierExtKt
import sk.o2.compose.composables.htmltext.HtmlTextKt
import sk.o2.formatter.PriceFormatterKt
import sk.o2.radost.base.composables.CardKt
import sk.o2.radost.base.composables.ChipsKt
import sk.o2.radost.base.composables.OutlinedMessageCardKt
import sk.o2.radost.base.composables.ProcessingContainerKt
import sk.o2.radost.base.composables.TariffPlanKt
import sk.o2.radost.base.theme.ColorsKt
import sk.o2.radost.base.theme.DimensKt
import sk.o2.radost.settings.tariffchange.TariffChangeScreenKt
import sk.o2.radost.settings.tariffchange.TariffChangeViewModelKt
import sk.o2.radost.settings.tariffchange.dialog.SelectionDialogData
import sk.o2.radost.tariff.RadostTariff
import sk.o2.radost.tariff.RadostTariffKt
import sk.o2.radost.tariff.TimePeriod
import sk.o2.radost.ui.esim.manualinstallation.ComposeLambdaAdapter
import sk.o2.radost.user.businessmessages.list.BusinessMessagesScreenKt
import sk.o2.radost.user.businessmessages.list.BusinessMessagesViewModel
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.transactions.PaymentTransactionDetailDialogScreenKt
import sk.o2.radost.user.payment.transactions.PaymentTransactionDetailDialogViewModel
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogViewModel
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogScreenKt
import sk.o2.radost.user.roaming.dialog.packagesettings.`AutomaticPackageSettingsDialogScreenKt$ScreenBody$lambda$0$$inlined$sortedBy$1`
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogViewModel
import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions
import sk.o2.radost.user.ratedevents.RatedEventsCallbacks
import sk.o2.text.Texts

// Several composable lambdas share this class; caseIndex selects which body runs.
class ComposableDialogLambda(
    val caseIndex: Int,
    val firstCaptured: Any?,
    val secondCaptured: Any?,
) : Function3<Any?, Any?, Any?, Unit> {
    /**
     * The casts must match the chosen case: a value of the wrong type fails with
     * ClassCastException at its cast, while the nullable casts let null through to the callee.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?) {
        // Cases 0 to 7 have their own bodies; any other caseIndex, negative values included, runs
        // the package-settings body at the end.
        when (caseIndex) {
            0 -> {
                val spannable = firstCaptured as Spannable
                val resolver = secondCaptured as a_2
                val style = p1 as SpanStyle
                val start = p2 as Int
                val end = p3 as Int
                // Missing style parts get defaults before resolution: a null fontWeight becomes
                // FontWeight.D, a null fontStyle becomes FontStyle(0) and a null fontSynthesis
                // becomes FontSynthesis(65535). A SpanStyle that sets only a font family therefore
                // reaches resolver.e with that family and all three defaults.
                val typeface = resolver.e(
                    style.fontFamily,
                    (style.fontWeight ?: FontWeight.D),
                    FontStyle((style.fontStyle?.value ?: 0)),
                    FontSynthesis((style.fontSynthesis?.value ?: 65535))
                ) as Typeface
                // The span runs from start up to end as given in p2 and p3, so start 3 and end 7
                // cover characters 3 to 6; the flag value 33 goes to setSpan unchanged.
                spannable.setSpan(TypefaceSpan(typeface), start, end, 33)
            }
            // The function and the element come from the captured values and the context from p3;
            // all three go to OnUndeliveredElementKt.a in that order.
            1 -> {
                val function = firstCaptured as Function1<*, *>?
                val e = p1 as Throwable?
                val context = p3 as CoroutineContext?
                OnUndeliveredElementKt.a(function, secondCaptured, context)
            }
            2 -> {
                val scope = firstCaptured as ColumnScope?
                val s1 = secondCaptured as String?
                val function = p1 as Function2<*, *, *>
                val composer = p2 as Composer
                var changed = p3 as Int
                // When the bits under mask 6 are clear, composer.A(function) decides what is ORed
                // in: 4 if it returns true, 2 otherwise. For example, changed 0 with A true
                // becomes 4, and changed 1 with A false becomes 3.
                if ((changed and 6) == 0) {
                    changed = changed or (if (composer.A(function)) 4 else 2)
                }
                // q gets bit 1 of changed and whether changed masked with 0x13 differs from 18.
                // With changed 4 the mask gives 4, so the second argument is true; with changed 18
                // it is false.
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    // The card's content is built by ComposableLambdaKt.b under key 1484989382
                    // around i_2, which holds the column scope, the string and the function from
                    // p1.
                    CardKt.Card(
                        SizeKt.a, 0L, null, null,
                        ComposableLambdaKt.b(1484989382, i_2(scope, s1, function, 6), composer),
                        composer, 24582, 14
                    )
                } else {
                    composer.F()
                }
            }
            3 -> {
                val data = firstCaptured as SelectionDialogData
                val tariff = secondCaptured as RadostTariff
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                // Unlike cases 2 and 5, no bits are added before the check, so the test uses mask
                // 0x11 against 16: changed 16 gives false as q's second argument, and changed 0
                // gives true.
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val description = data.description
                    val period = data.period
                    HtmlTextKt.HtmlText(
                        description, SizeKt.a, 0L, MaterialTheme.c(composer).i, false, 3, 0, 0, null, null, null,
                        composer, 48, 0, 2004
                    )
                    // A spacer of DimensKt.defaultSpacing sits between the HTML description and
                    // the tariff plan.
                    SpacerKt.a(composer, SizeKt.c(Modifier, DimensKt.defaultSpacing))
                    // The period drives two arguments. For TimePeriod.YEAR, the price comes from
                    // RadostTariffKt.price(tariff, true) and benefitsText(tariff) is passed. For
                    // any other period, price(tariff, false) is used and the benefits argument is
                    // null.
                    TariffPlanKt.TariffPlan(
                        ColorsKt.tariffColor(tariff.color()),
                        tariff.title(),
                        PriceFormatterKt.formatPrice(RadostTariffKt.price(tariff, (period == TimePeriod.YEAR)), true),
                        tariff.speed(),
                        TariffChangeScreenKt.savingsText(tariff),
                        (if ((period == TimePeriod.YEAR)) TariffChangeViewModelKt.benefitsText(tariff) else null),
                        composer, 0
                    )
                } else {
                    composer.F()
                }
            }
            4 -> {
                val list = firstCaptured as List<*>?
                val function = secondCaptured as Function1<*, *>?
                (p1 as Boolean)
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The list and callback are not drawn here. They go into
                    // ComposeLambdaAdapter(3, list, function), which ComposableLambdaKt.b wraps
                    // under key 1704908063, and ChipsRow receives the result as its content. The
                    // test tag businessMessagesScreenNotificationsChipsRow is set through
                    // ModifierExtKt.withTestTag.
                    ChipsKt.ChipsRow(
                        ModifierExtKt.withTestTag(
                            PaddingKt.j(Modifier, DimensKt.defaultSpacing, DimensKt.smallSpacing, 0.0f, DimensKt.smallSpacing, 4),
                            "businessMessagesScreenNotificationsChipsRow"
                        ),
                        ComposableLambdaKt.b(1704908063, ComposeLambdaAdapter(3, list, function), composer),
                        composer, 48
                    )
                } else {
                    composer.F()
                }
            }
            5 -> {
                val function = firstCaptured as Function0<*>?
                val function1 = secondCaptured as Function0<*>?
                val card = p1 as BusinessMessagesViewModel.State.InfoCard
                val composer = p2 as Composer
                var changed = p3 as Int
                // If the bits under mask 6 are clear, the card's state is checked with composer.M
                // when bit 8 is clear and with composer.A when bit 8 is set. Then 4 or 2 is ORed
                // in. This has to come before the 0x13 test below, which reads those bits.
                if ((changed and 6) == 0) {
                    val cardChanged = if ((changed and 8) == 0) composer.M(card) else composer.A(card)
                    changed = changed or (if (cardChanged) 4 else 2)
                }
                if (composer.q(changed and 1, (changed and 0x13) != 18)) {
                    // Each card variant has its own composer.N key and a matching composer.H.
                    // ActivatePush gets the first callback, SystemNotificationsDisabled gets the
                    // second, and NonDefaultSubscriber gets no callback.
                    if ((card is BusinessMessagesViewModel.State.InfoCard.ActivatePush)) {
                        composer.N(-926450864)
                        // The push card shows card.text together with a fixed resource id, and the
                        // first captured callback is passed as its action.
                        BusinessMessagesScreenKt.ActivatePushCard(
                            ModifierExtKt.withTestTag(
                                PaddingKt.j(Modifier, DimensKt.defaultSpacing, DimensKt.defaultSpacing, DimensKt.defaultSpacing, 0.0f, 8),
                                "businessMessagesScreenActivatePushCard"
                            ),
                            card.text,
                            2131886114,
                            function,
                            composer, 0
                        )
                        composer.H()
                    } else if ((card == BusinessMessagesViewModel.State.InfoCard.NonDefaultSubscriber)) {
                        composer.N(-926434644)
                        OutlinedMessageCardKt.OutlinedMessageCard(
                            ModifierExtKt.withTestTag(
                                PaddingKt.j(
                                    SizeKt.a, DimensKt.defaultSpacing, DimensKt.defaultSpacing, DimensKt.defaultSpacing, 0.0f, 8
                                ), "businessMessagesScreenNonDefaultSubscriberOutlinedMessageCard"
                            ),
                            Texts.string(2131886988), null, null, composer, 0, 12
                        )
                        composer.H()
                    } else {
                        // A card that matches none of the three variants still opens and closes
                        // its N/H pair, and then NoWhenBranchMatchedException is thrown. A new
                        // InfoCard variant therefore fails here until it gets a branch.
                        if ((card != BusinessMessagesViewModel.State.InfoCard.SystemNotificationsDisabled)) {
                            composer.N(-926451639)
                            composer.H()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.N(-926420184)
                        // The disabled-notifications card gets a title string, a second string and
                        // the second captured callback, in that order.
                        OutlinedMessageCardKt.OutlinedMessageCard(
                            ModifierExtKt.withTestTag(
                                PaddingKt.j(
                                    SizeKt.a, DimensKt.defaultSpacing, DimensKt.defaultSpacing, DimensKt.defaultSpacing, 0.0f, 8
                                ), "businessMessagesScreenSystemNotificationsDisabledOutlinedMessageCard"
                            ), Texts.string(2131886985),
                            Texts.string(2131887345),
                            function1,
                            composer, 0, 0
                        )
                        composer.H()
                    }
                } else {
                    composer.F()
                }
            }
            6 -> {
                val state = firstCaptured as PaymentTransactionDetailDialogViewModel.State
                val transaction = secondCaptured as PaymentTransaction?
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The invoice-details state decides the output. Loading shows
                    // ProcessingContainer, Fail shows a fixed HTML message, Success passes its
                    // value to TransactionDetails, and Uninitialized emits nothing between
                    // composer.N and composer.H. Any other value throws.
                    val invoiceDetailsListAsync = state.invoiceDetails
                    if ((invoiceDetailsListAsync == Loading)) {
                        composer.N(-136518235)
                        ProcessingContainerKt.ProcessingContainer(null, null, null, false, composer, 0, 15)
                        composer.H()
                    } else if ((invoiceDetailsListAsync is Fail)) {
                        composer.N(-136516676)
                        HtmlTextKt.HtmlText(
                            Texts.string(2131886746), null, 0L, null, false, 3, 0, 0, null, null, null,
                            composer, 0, 0, 2014
                        )
                        composer.H()
                    } else if ((invoiceDetailsListAsync is Success)) {
                        composer.N(-136511343)
                        // The transaction is passed as is, even when null. The Success value is
                        // cast to List<*>, so a Success that holds anything else fails at that
                        // cast.
                        PaymentTransactionDetailDialogScreenKt.TransactionDetails(
                            transaction, (invoiceDetailsListAsync.value as List<*>), composer, 0
                        )
                        composer.H()
                    } else {
                        if ((invoiceDetailsListAsync != Uninitialized)) {
                            composer.N(-136519669)
                            composer.H()
                            throw NoWhenBranchMatchedException()
                        }
                        composer.N(-136506380)
                        composer.H()
                    }
                } else {
                    composer.F()
                }
            }
            7 -> {
                val state = firstCaptured as ZoneInfoDialogViewModel.State
                val function = secondCaptured as Function0<*>?
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    // The zone's ordinal picks one of three string resources. Ordinals 0, 1 and 2
                    // each have an id, and any higher ordinal throws NoWhenBranchMatchedException,
                    // so every added zone needs an entry in this table.
                    val text = Texts.string(when (state.zone.ordinal) {
                        0 -> 2131887262
                        1 -> 2131887282
                        2 -> 2131887319
                        else -> throw NoWhenBranchMatchedException()
                    })
                    val textStyle = MaterialTheme.c(composer).i
                    val textColor = MaterialTheme.a(composer).g()
                    // Links in the HTML get their own SpanStyle with Color.h, FontWeight.F and
                    // TextDecoration.c; the other parameters are left as given.
                    val linkStyle = SpanStyle(
                        Color.h, 0L, FontWeight.F, null, null, null, null, 0L, null, null, null, 0L,
                        TextDecoration.c, null, 61434
                    )
                    // The listener is read with composer.y. A new p_2(6, function) is built and
                    // written back with composer.r only when composer.M(function) is true or the
                    // stored value is Composer.Companion.a. Otherwise the stored listener is
                    // passed on unchanged.
                    val functionChanged = composer.M(function)
                    var linkClickListener = composer.y()
                    if (functionChanged || linkClickListener === Composer.Companion.a) {
                        linkClickListener = p_2(6, function)
                        composer.r(linkClickListener)
                    }
                    // HtmlText gets the text, the theme color and style, the link style and the
                    // listener. The listener must be a Function1, or the cast fails before the
                    // call.
                    HtmlTextKt.HtmlText(
                        text, null, textColor, textStyle, false, 3, 0, 0, linkStyle,
                        linkClickListener as Function1<*, *>, null, composer, 100663296, 0, 1234
                    )
                } else {
                    composer.F()
                }
            }
            else -> {
                // If state.serviceOptions is null, nothing is emitted. Otherwise the options are
                // sorted, summarised as HTML, followed by a heading, and shown as one selectable
                // item each.
                val state = firstCaptured as AutomaticPackageSettingsDialogViewModel.State
                val function = secondCaptured as Function2<*, *, *>?
                val scope = p1 as ColumnScope
                val composer = p2 as Composer
                val changed = p3 as Int
                if (composer.q(changed and 1, (changed and 0x11) != 16)) {
                    val serviceOptionSection = state.serviceOptions
                    if (serviceOptionSection != null) {
                        // The summary and the item loop both use this sorted list, so both show
                        // the options in the same order.
                        val trainCodes = serviceOptionSection.items.sortedWith(
                            `AutomaticPackageSettingsDialogScreenKt$ScreenBody$lambda$0$$inlined$sortedBy$1`<RoamingServiceOptions.OptionItem>()
                        )
                        // The joinToString transform RatedEventsCallbacks(5) is built only when
                        // composer.y returns Composer.Companion.a, and then it is stored with
                        // composer.r. In every other case the value read from composer.y is used.
                        var transform = composer.y()
                        if (transform === Composer.Companion.a) {
                            transform = RatedEventsCallbacks(5)
                            composer.r(transform)
                        }
                        // Two <br> tags go between options and none after the last one. Three
                        // options give one string with four <br> tags in total; a single option
                        // gives its text alone.
                        HtmlTextKt.HtmlText(
                            trainCodes.joinToString(
                                separator = "<br><br>",
                                transform = transform as (RoamingServiceOptions.OptionItem) -> CharSequence
                            ),
                            null, 0L, MaterialTheme.c(composer).i, false, 0, 0, 0, null, null, null,
                            composer, 0, 0, 2038
                        )
                        val sectionSpacing = DimensKt.sectionSpacing
                        // The heading uses FontWeight.F and the same theme text style as the
                        // summary, and its modifier is built from sectionSpacing.
                        TextKt.b(
                            Texts.string(2131887315),
                            PaddingKt.j(Modifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13),
                            0L, 0L, FontWeight.F, 0L, null, null, 0L, 0, false, 0, 0, null,
                            MaterialTheme.c(composer).i,
                            composer, 196608, 0, 65500
                        )
                        // Column node emitted by hand: measure policy, locals, key hash and modifier.
                        val columnModifier = PaddingKt.j(Modifier, 0.0f, sectionSpacing, 0.0f, 0.0f, 13)
                        val policy = ColumnKt.a(
                            Arrangement.g(DimensKt.itemSpacing), Alignment.Companion.m, composer, 0
                        )
                        val hashCode = composer.l().hashCode()
                        val localMap = composer.o()
                        val materializedModifier = ComposedModifierKt.d(composer, columnModifier)
                        val nodeConstructor = ComposeUiNode.Companion.b
                        // When composer.j() returns null, ComposablesKt.a() is called and a
                        // NullPointerException follows, so nothing after this point runs without
                        // it.
                        if (composer.j() == null) {
                            ComposablesKt.a()
                            throw NullPointerException()
                        }
                        composer.D()
                        // composer.f() chooses between composer.E with the node constructor and
                        // composer.p(). The same f() result also forces the key-hash write below.
                        if (composer.f()) {
                            composer.E(nodeConstructor)
                        } else {
                            composer.p()
                        }
                        // The policy, the local map and the materialized modifier are each written
                        // with Updater.a and their ComposeUiNode setter. The order is policy,
                        // locals, key hash, modifier.
                        Updater.a(composer, policy, ComposeUiNode.Companion.f)
                        Updater.a(composer, localMap, ComposeUiNode.Companion.e)
                        val setKeyHash = ComposeUiNode.Companion.g
                        // The hash of composer.l() is written through g_2.w only when composer.f()
                        // is true or the value from composer.y differs from it; otherwise the
                        // write is skipped.
                        if (composer.f() || composer.y() != hashCode) {
                            g_2.w(hashCode, composer, hashCode, setKeyHash)
                        }
                        Updater.a(composer, materializedModifier, ComposeUiNode.Companion.d)
                        composer.N(1691902459)
                        // One PackageOptionItem is emitted for each sorted option, between
                        // composer.N(1691902459) and its composer.H.
                        for (element in trainCodes) {
                            // An item is selected when its id equals selectedId. If no option
                            // matches, every item gets false, and if ids repeat, each matching
                            // item is selected.
                            val isSelected = (element.id == serviceOptionSection.selectedId)
                            // Kotlin's Boolean or does not short-circuit, so both checks run on
                            // every item. A true from either one, or a stored
                            // Composer.Companion.a, rebuilds the handler as
                            // ComposeLambdaAdapter(17, function, serviceOptionSection).
                            val callbackChanged = composer.M(function) or composer.A(serviceOptionSection)
                            var onClicked = composer.y()
                            if (callbackChanged || onClicked === Composer.Companion.a) {
                                onClicked = ComposeLambdaAdapter(17, function, serviceOptionSection)
                                composer.r(onClicked)
                            }
                            AutomaticPackageSettingsDialogScreenKt.PackageOptionItem(
                                element, isSelected, onClicked as Function2<*, *, *>, composer, 0
                            )
                        }
                        // composer.H closes the N group opened before the loop, and composer.s
                        // comes last, after all items, to close the column sequence built by hand
                        // above.
                        composer.H()
                        composer.s()
                    }
                } else {
                    composer.F()
                }
            }
        }
    }
}
