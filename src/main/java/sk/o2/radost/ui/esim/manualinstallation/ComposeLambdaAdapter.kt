/*
 * Implements one two-argument function whose behaviour is fixed by the integer kind chosen at
 * construction. Each branch casts the captured first and second values to the types it expects, so
 * a wrong pairing of kind and values fails with a ClassCastException only when the function is
 * invoked. In most branches p1 is the Composer and p2 the changed-flags mask, and the branch
 * forwards to a controller's Content with its view model or to a standalone composable. Kinds 3
 * and 21 emit their UI inline with their own skip checks, and kind 17 is a plain selection
 * callback that never touches a composer. Any kind outside 0 to 24, including the 25 set by the
 * Modifier and String constructor, renders HeaderLabel.
 */
package sk.o2.radost.ui.esim.manualinstallation

import androidx.camera.core.impl.g_2
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.rowMeasurePolicy
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import java.time.LocalDate
import sk.o2.businessmessages.ui.detail.BusinessMessageDetailViewModel
import sk.o2.compose.composables.withTag
import sk.o2.consent.ui.ConsentSelfCareViewModel
import sk.o2.daterangepicker.DateRangePickerDialogViewModel
import sk.o2.networkbenchmarker.ui.RequestNetworkBenchmarkingViewModel
import sk.o2.radost.base.composables.Chip
import sk.o2.radost.ui.esim.failed.EsimInstallFailedViewModel
import sk.o2.radost.ui.esim.manualinstallation.laststep.EsimManualInstallationLastStepViewModel
import sk.o2.radost.user.businessmessages.detail.BusinessMessageDetailController
import sk.o2.radost.user.businessmessages.list.BusinessMessagesController
import sk.o2.radost.user.businessmessages.list.BusinessMessagesViewModel
import sk.o2.radost.user.businessmessages.list.DateHeader
import sk.o2.radost.user.businessmessages.list.DateItem
import sk.o2.radost.user.businessmessages.list.categoryTitle
import sk.o2.radost.user.dashboard.Dashboard
import sk.o2.radost.user.dashboard.DashboardController
import sk.o2.radost.user.dashboard.DashboardViewModel
import sk.o2.radost.user.dashboard.consent.ConsentSelfCareDialogController
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogController
import sk.o2.radost.user.dashboard.dialog.OverUsageDetailsDialogViewModel
import sk.o2.radost.user.dashboard.networkbenchmarker.RequestNetworkBenchmarkingController
import sk.o2.radost.user.esim.failed.EsimInstallFailedController
import sk.o2.radost.user.esim.manualinstallation.laststep.EsimManualInstallationLastStepController
import sk.o2.radost.user.esim.manualinstallation.tutorial.EsimManualInstallationController
import sk.o2.radost.user.payment.PaymentTransaction
import sk.o2.radost.user.payment.transactions.PaymentTransactionDetailDialogController
import sk.o2.radost.user.payment.transactions.PaymentTransactionDetailDialogViewModel
import sk.o2.radost.user.payment.transactions.PaymentTransactionsController
import sk.o2.radost.user.payment.transactions.PaymentTransactionsViewModel
import sk.o2.radost.user.payment.transactions.TransactionDetail
import sk.o2.radost.user.ratedevents.daterangepicker.DateRangeHeader
import sk.o2.radost.user.ratedevents.daterangepicker.DateRangePickerDialogController
import sk.o2.radost.user.roaming.composables.HeaderLabel
import sk.o2.radost.user.roaming.dialog.activate.ActivateServiceDialogController
import sk.o2.radost.user.roaming.dialog.activate.ActivateServiceDialogViewModel
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogController
import sk.o2.radost.user.roaming.dialog.info.ZoneInfoDialogViewModel
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogController
import sk.o2.radost.user.roaming.dialog.packagesettings.AutomaticPackageSettingsDialogViewModel
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogController
import sk.o2.radost.user.roaming.dialog.renew.RenewRoamingDialogViewModel
import sk.o2.radost.user.roaming.intro.RoamingIntroController
import sk.o2.radost.user.roaming.intro.RoamingIntroViewModel
import sk.o2.radost.user.roaming.zone2.RoamingServiceOptions
import sk.o2.radost.user.stories.InitialOrUpdateStoriesController
import sk.o2.services.ServiceOptionItemId
import sk.o2.stories.ui.InitialOrUpdateStoriesViewModel
import sk.o2.text.Texts

/**
 * Shared two-argument lambda; [kind] selects which body runs on the captured [first] and [second] values.
 */
class ComposeLambdaAdapter(
    val kind: Int,
    val first: Any?,
    val second: Any?,
) : Function2<Any?, Any?, Any?> {

    /**
     * Fixes kind 25, which has no explicit branch and so reaches the HeaderLabel fallback; the Int
     * argument is ignored and the Modifier is stored as second.
     */
    constructor(second: Modifier, first: String, unused: Int) : this(25, first, second)

    /**
     * Takes first and second before kind, the reverse of the primary constructor's order; the
     * third Int is ignored.
     */
    constructor(first: Any?, second: Any?, unused: Int, kind: Int) : this(kind, first, second)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) {
            0 -> {
                val composer = p1 as Composer
                // The nullable cast lets second be null here, so StepText can receive a missing
                // number; p2 is ignored and updateChangedFlags supplies the flag value instead.
                StepText(first as String, second as Int?, composer, updateChangedFlags(7))
            }
            1 -> {
                val controller = first as BusinessMessageDetailController
                val model = second as BusinessMessageDetailViewModel
                // Kinds 1, 2, 5 to 9, 11, 12, 14 to 16, 18 to 20 and 22 to 24 all follow this
                // shape: cast first to a controller, cast second to its view model, and call
                // Content, ignoring the caller's p2.
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            2 -> {
                val controller = first as BusinessMessagesController
                val model = second as BusinessMessagesViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            3 -> {
                // The cast is unchecked, so element types are only met when each chip is matched
                // in the loop below.
                val chips = first as List<BusinessMessagesViewModel.State.Chip>
                val onChipClick = second as Function1<Any?, Any?>
                val composer = p1 as Composer
                // p2 is the changed mask supplied by the composer; this is one of only two
                // branches that read it.
                val changed = p2 as Int
                // The body runs when the low two bits of the mask are not 2. For example, changed
                // = 6 gives 6 and 3 = 2, so the composer may skip, while changed = 1 gives 1, so
                // the chips are emitted.
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    for (chip in chips) {
                        // The All chip gets a fixed text from Texts, and a category chip gets the
                        // title of its category.
                        val text = when (chip) {
                            is BusinessMessagesViewModel.State.Chip.All -> Texts.getString(2131886359)
                            is BusinessMessagesViewModel.State.Chip.CategoryChip -> categoryTitle(chip.category)
                        }
                        // Only chips with a non-empty title are drawn. The check is made per chip,
                        // so some chips can render while others do not.
                        if (text.length > 0) {
                            // Each drawn chip gets its own replace group, so its remembered click
                            // handler stays paired with that chip across recompositions.
                            composer.startReplaceGroup(-1366812719)
                            val selected = chip.isSelected
                            // The handler is rebuilt if the caller passed a different callback
                            // instance or if this chip changed. Otherwise the remembered one is
                            // reused.
                            val invalid = composer.changedInstance(onChipClick) or composer.changed(chip)
                            var onClick = composer.rememberedValue()
                            // Composer.Empty means nothing has been remembered yet in this slot,
                            // as on first composition, so a handler must be created.
                            if (invalid || onClick === Composer.Empty) {
                                // Captures this chip so the shared callback receives the chip that
                                // was tapped.
                                onClick = { onChipClick(chip) }
                                composer.updateRememberedValue(onClick)
                            }
                            Chip(text, selected, onClick as () -> Unit, composer, 0)
                            composer.endReplaceGroup()
                            // Skips the empty-group path below, which is only for chips without a
                            // title.
                            continue
                        }
                        // Chips without a title render nothing
                        composer.startReplaceGroup(-1366580157)
                        composer.endReplaceGroup()
                    }
                } else {
                    // When skipping, the chips emitted last time are kept as they were.
                    composer.skipToGroupEnd()
                }
            }
            4 -> {
                val modifier = first as Modifier
                val item = second as DateItem
                // Renders a date header from the captured modifier and item.
                DateHeader(modifier, item, p1 as Composer, updateChangedFlags(1))
            }
            5 -> {
                val controller = first as DashboardController
                val model = second as DashboardViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            6 -> {
                val controller = first as ConsentSelfCareDialogController
                val model = second as ConsentSelfCareViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            7 -> {
                val controller = first as OverUsageDetailsDialogController
                val model = second as OverUsageDetailsDialogViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            8 -> {
                val controller = first as RequestNetworkBenchmarkingController
                val model = second as RequestNetworkBenchmarkingViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            9 -> {
                val controller = first as PaymentTransactionDetailDialogController
                val model = second as PaymentTransactionDetailDialogViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            10 -> {
                val transaction = first as PaymentTransaction
                val items = second as List<*>
                // Renders the detail of one payment transaction together with the captured list.
                TransactionDetail(transaction, items, p1 as Composer, updateChangedFlags(1))
            }
            11 -> {
                val controller = first as PaymentTransactionsController
                val model = second as PaymentTransactionsViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            12 -> {
                val controller = first as DateRangePickerDialogController
                val model = second as DateRangePickerDialogViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            13 -> {
                val from = first as LocalDate
                val to = second as LocalDate
                // Renders the header for the captured from and to dates.
                DateRangeHeader(from, to, p1 as Composer, updateChangedFlags(1))
            }
            14 -> {
                val controller = first as ActivateServiceDialogController
                val model = second as ActivateServiceDialogViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            15 -> {
                val controller = first as ZoneInfoDialogController
                val model = second as ZoneInfoDialogViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            16 -> {
                val controller = first as AutomaticPackageSettingsDialogController
                val model = second as AutomaticPackageSettingsDialogViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            17 -> {
                // The callback receives two values: the id of the whole options group first, then
                // the chosen option's id.
                val onOptionSelected = first as Function2<Any?, Any?, Any?>
                val options = second as RoamingServiceOptions
                p1 as RoamingServiceOptions.OptionItem
                val optionId = p2 as ServiceOptionItemId
                // Uses the id passed in p2 rather than reading it from the option item in p1.
                onOptionSelected(options.id, optionId)
            }
            18 -> {
                val controller = first as RenewRoamingDialogController
                val model = second as RenewRoamingDialogViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            19 -> {
                val controller = first as RoamingIntroController
                val model = second as RoamingIntroViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            20 -> {
                val controller = first as InitialOrUpdateStoriesController
                val model = second as InitialOrUpdateStoriesViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            21 -> {
                val onClick = first as () -> Unit
                val header = second as Dashboard.Header
                val composer = p1 as Composer
                val changed = p2 as Int
                // Uses the same skip test as kind 3. When it fails, the whole row is left as
                // previously composed.
                if (composer.shouldExecute(parametersChanged = (changed and 3) != 2, flags = changed and 1)) {
                    // Clickable comes before padding, so the 8 dp horizontal padding lies inside
                    // the tappable area.
                    val modifier = Modifier
                        .clickable(onClick = onClick)
                        .padding(horizontal = 8.dp)
                        .withTag("dashboardToolbarCardRow")
                    // Lays the children out in a row with 4 dp between them.
                    val policy = rowMeasurePolicy(Arrangement.spacedBy(4.dp), Alignment.k, composer, 54)
                    val keyHash = composer.compositeKeyHashCode.hashCode()
                    val localMap = composer.currentCompositionLocalMap
                    // The modifier is turned into its node form before the node exists, so it can
                    // be set on the node after creation or reuse.
                    val materialized = composer.materializeModifier(modifier)
                    val factory = ComposeUiNode.Constructor
                    if (composer.applier !is Applier<*>) {
                        invalidApplier()
                    }
                    // Opens a layout node that must be closed by the endNode call below; the Text
                    // and Icon emitted between the two become the row's children.
                    composer.startReusableNode()
                    // A new node is created only while inserting, meaning on first composition.
                    // Otherwise the existing node is reused.
                    if (composer.inserting) {
                        composer.createNode(factory)
                    } else {
                        composer.useNode()
                    }
                    // Sets the measure policy, then the composition locals, then the key hash,
                    // then the modifier on the row node.
                    Updater<ComposeUiNode>(composer).set(policy, ComposeUiNode.SetMeasurePolicy)
                    Updater<ComposeUiNode>(composer).set(localMap, ComposeUiNode.SetResolvedCompositionLocals)
                    val setKeyHash = ComposeUiNode.SetCompositeKeyHash
                    // The key hash is written on insertion or when the remembered value no longer
                    // equals the current hash. Otherwise that write is skipped.
                    if (composer.inserting || composer.rememberedValue() != keyHash) {
                        g_2.w(keyHash, composer, keyHash, setKeyHash)
                    }
                    Updater<ComposeUiNode>(composer).set(materialized, ComposeUiNode.SetModifier)
                    // The tags on the row, text and icon let each part be found separately, for
                    // example in UI tests.
                    val textModifier = Modifier.withTag("dashboardToolbarCardText")
                    val title = header.title
                    // Keeps the theme text style but overrides its font size to 13 sp.
                    val style = MaterialTheme.c(composer).l.copy(fontSize = 13.sp)
                    // Shows the header's title, with text and icon drawn in the same theme color.
                    Text(
                        text = title,
                        modifier = textModifier,
                        color = MaterialTheme.a(composer).d(),
                        style = style,
                    )
                    val iconModifier = Modifier.withTag("dashboardToolbarCardIcon")
                    // The icon is loaded from a drawable resource and given a content description
                    // from Texts for accessibility.
                    Icon(
                        painter = painterResource(2131165464),
                        contentDescription = Texts.getString(2131887408),
                        modifier = iconModifier,
                        tint = MaterialTheme.a(composer).d(),
                    )
                    // Closes the row node opened above; without it the composer's node structure
                    // would stay unbalanced.
                    composer.endNode()
                } else {
                    // Keeps the previously emitted row when the changed mask allows skipping.
                    composer.skipToGroupEnd()
                }
            }
            22 -> {
                val controller = first as EsimInstallFailedController
                val model = second as EsimInstallFailedViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            23 -> {
                val controller = first as EsimManualInstallationLastStepController
                val model = second as EsimManualInstallationLastStepViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            24 -> {
                val controller = first as EsimManualInstallationController
                val model = second as EsimManualInstallationViewModel
                controller.Content(model, p1 as Composer, updateChangedFlags(1))
            }
            else -> {
                // Fallback for any unmatched kind: first must be the label text and second its
                // modifier, matching what the Modifier and String constructor stores.
                val modifier = second as Modifier
                val text = first as String
                HeaderLabel(modifier, text, p1 as Composer, updateChangedFlags(1))
            }
        }
        return Unit
    }
}
