/*
 * Shows the promo code screen: it builds a view model from the graph's factory, sets up the
 * toolbar and list in setupViewModel, then in onViewAttached collects view model state and passes
 * each non-null item list through the adapter's differ. onViewAttached depends on setupViewModel
 * having already installed the adapter. Clicks come back through an anonymous listener: sharing a
 * code opens a system chooser and logs an event, while tapping a label opens the info dialog for
 * that code type.
 */
package sk.o2.radost.settings.promocodes

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import kotlinx.coroutines.launch
import sk.o2.radost.R
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.LinearLayoutManager
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.ListMarginItemDecoration
import sk.o2.conductor.BaseController
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.intent.ControllerIntentHelper
import sk.o2.radost.base.ui.RecyclerViewHeaderScrollHelper
import sk.o2.radost.settings.promocodes.adapter.PromoCodesAdapter
import sk.o2.radost.settings.promocodes.di.PromoCodesControllerGraph
import sk.o2.text.Texts

class PromoCodesController :
    BaseController<PromoCodesControllerGraph, PromoCodesViewModel, ObtainPromoViewBinding>(),
    Analytics.TracksScreenView {

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        "Získaj zľavu",
        "dashboard"
    )

    override val layoutId = R.layout.controller_promo_codes

    override fun createBinding(view: View) = ObtainPromoViewBinding(view)

    override val parentGraphClass = PromoCodesControllerGraph::class

    /**
     * Starts the view model with a state that holds no items (null), so the list stays empty until
     * the first item list arrives; the intent helper is bound to this controller.
     */
    override fun createViewModel(graph: PromoCodesControllerGraph): PromoCodesViewModel {
        val promoCodesViewModelFactory = graph.promoCodesViewModelFactory
        return PromoCodesViewModel(
            PromoCodesViewModel.State(null),
            promoCodesViewModelFactory.dispatcherProvider,
            promoCodesViewModelFactory.promoCodesRepository,
            promoCodesViewModelFactory.subscriberRepository,
            ControllerIntentHelper(this),
            promoCodesViewModelFactory.analytics
        )
    }

    override fun onViewAttached(
        activity: Activity,
        viewBinding: ObtainPromoViewBinding,
        model: PromoCodesViewModel,
        scope: ReusableMainScope
    ) {
        scope.launch {
            model.state
                .collect { state ->
                    val adapter = viewBinding.recyclerView.adapter as PromoCodesAdapter
                    val items = state.items
                    // A null list means no data yet, which is different from an empty list:
                    // nothing is shown until the codes are read.
                    if (items != null) {
                        // The differ computes the diff, and the adapter applies it.
                        adapter.differ.calculate(items) { diff -> adapter.set(diff) }
                    }
                }
        }
    }

    override fun setupViewModel(
        activity: Activity,
        viewBinding: ObtainPromoViewBinding,
        model: PromoCodesViewModel,
        savedInstanceState: Bundle?
    ) {
        viewBinding.toolbar.apply {
            localizedTitle = R.string.obtain_promo_title
            setNavigationOnClickListener { router.popController(this@PromoCodesController) }
        }

        viewBinding.recyclerView.apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = PromoCodesAdapter(activity, getItemOnClickListener())
            // Half of 8 dp is converted to whole pixels by truncation: at density 2.625 that is
            // 10.5 px, stored as 10.
            val space = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                8F / 2,
                resources.displayMetrics
            ).toInt()
            addItemDecoration(ListMarginItemDecoration(space))
        }

        // Ties the toolbar and inset frame to the list's scrolling in SYNC_SCROLL mode.
        RecyclerViewHeaderScrollHelper(
            viewBinding.recyclerView,
            viewBinding.toolbar,
            RecyclerViewHeaderScrollHelper.ScrollSyncType.SYNC_SCROLL,
            viewBinding.insetFrame,
        )
    }

    private fun getItemOnClickListener() = object : PromoCodesAdapter.OnClickListener {
        override fun onDataClicked(item: DataItem) {
            // Reads the controller's view model once into a local that both the share call and the
            // analytics call use.
            val viewModel = viewModel
            // The share text is the localized message with the code's text inserted as its
            // argument.
            val shareMessage = Texts.formatWithArg(
                R.string.obtain_promo_share_message,
                item.codeText
            )
            // A chooser with no title wraps a plain-text send intent; NEW_TASK is added to the
            // chooser intent itself.
            viewModel.intentHelper.startActivitySafely(
                Intent.createChooser(
                    Intent().apply {
                        action = Intent.ACTION_SEND
                        putExtra(Intent.EXTRA_TEXT, shareMessage)
                        type = "text/plain"
                    },
                    null
                ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
            // The event is logged as soon as the chooser is requested, whether or not the user
            // goes on to share, and it is keyed by the raw code id value.
            viewModel.analytics.trackEvent("SHARE") {
                put(OBTAIN_PROMO_CODE_SHARE_PARAM, item.codeId.value)
            }
        }

        override fun onLabelClicked(item: LabelItem) {
            // The fixed tag names this dialog for the router; the type travels as its enum
            // ordinal, which PromoCodesInfoDialog maps back using the same enum order.
            router.pushDialogOnce("obtain_promo_code_dialog") {
                PromoCodesInfoDialog(bundleOf(KEY_CODES to item.type.ordinal))
            }
        }
    }
}

/** The share event's parameter that names the shared code. */
private const val OBTAIN_PROMO_CODE_SHARE_PARAM = "promo_code_id"
