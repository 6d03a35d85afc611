/*
 * Drives the call-block list screen. setupViewModel wires the recycler view, toolbar, texts and
 * clicks once. onViewAttached collects view model state to switch between list and empty state,
 * choose which role button shows, and feed items to the adapter's differ. Role results return to
 * onActivityResult, where grant and denial are tracked and reported to quasaVel. Dialog button
 * clicks arrive through SimpleDialogController.Listener. The header's scroll offset survives
 * recreation through onSaveViewState and setupViewModel.
 */
package sk.o2.radost.user.quasavel.list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.Button
import androidx.annotation.LayoutRes
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.DividerItemDecoration
import sk.o2.base.view.ext.setTextRes
import sk.o2.base.view.setHtmlText
import sk.o2.quasavel.QuasaVel
import sk.o2.quasavel.ui.CallBlockRoleRequester
import sk.o2.quasavel.ui.list.QuasaVelNavigator
import sk.o2.quasavel.ui.list.QuasaVelViewModel
import sk.o2.quasavel.ui.list.DateMarginItemDecoration
import sk.o2.quasavel.ui.list.adapter.QuasaVelAdapter
import sk.o2.conductor.BaseController
import sk.o2.radost.R
import sk.o2.radost.base.ui.SimpleDialogController
import sk.o2.radost.user.quasavel.list.di.QuasaVelControllerGraph

class QuasaVelController :
    BaseController<QuasaVelControllerGraph, QuasaVelViewModel, QuasaVelViewBinding>(), QuasaVelNavigator,
    Analytics.TracksScreenView, SimpleDialogController.Listener {

    /**
     * Unlike the fix-request screen, any non-OK result for the requester's code counts as a
     * denial, so a cancelled result is tracked and reported too.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (requestCode == CallBlockRoleRequester.REQUEST_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                viewModel.let {
                    it.analytics.trackEvent("call_blocker_activation") { put("action", "role_granted") }
                    it.quasaVel.onRoleGranted()
                }
            } else {
                viewModel.let {
                    it.analytics.trackEvent("call_blocker_activation") { put("action", "role_denied") }
                    it.quasaVel.onRoleDenied()
                }
            }
        }
    }

    public override fun onSaveViewState(view: View, savedViewState: Bundle) {
        super.onSaveViewState(view, savedViewState)
        // This is saved only when the binding and its scroll helper exist. Otherwise nothing is
        // written, and setupViewModel skips the restore.
        binding?.scrollHelper?.header?.translationY?.let { savedViewState.putFloat(RECYCLER_VIEW_HEADER_TRANSLATION_KEY, it) }
    }

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        "Nevolajte mi",
        "call_blocker"
    )

    @LayoutRes
    override val layoutId = R.layout.controller_call_blocker

    override fun createBinding(view: View) = QuasaVelViewBinding(view)

    /**
     * The view model starts from a state whose two values are both null. The controller is passed
     * in as its controller and also to the role requester.
     */
    override fun createViewModel(graph: QuasaVelControllerGraph): QuasaVelViewModel {
        return with(graph.quasaVelViewModelFactory) {
            QuasaVelViewModel(
                state = QuasaVelViewModel.State(null, null),
                dispatcherProvider = dispatcherProvider,
                quasaVel = quasaVel,
                callBlockRoleRequester = CallBlockRoleRequester(this@QuasaVelController),
                controller = this@QuasaVelController,
                analytics = analytics
            )
        }
    }

    override fun onViewAttached(
        activity: Activity,
        binding: QuasaVelViewBinding,
        viewModel: QuasaVelViewModel,
        scope: ReusableMainScope
    ) {
        // Uses GONE rather than INVISIBLE, so a hidden button takes no space.
        fun Button.updateVisibility(isEnabled: Boolean) {
            visibility = if (isEnabled) View.VISIBLE else View.GONE
        }

        scope.launch {
            viewModel.state.collect {
                with(binding) {
                    val adapter = recyclerView.adapter as QuasaVelAdapter
                    val differ = adapter.differ

                    // Exactly one role button is visible. The tertiary (manage role) button shows
                    // when the state is Enabled, and the secondary (allow) button shows for any
                    // other state, including null.
                    val isQuasaVelEnabled = it.callBlockState is QuasaVel.State.Enabled
                    tertiaryButton.updateVisibility(isQuasaVelEnabled)
                    secondaryButton.updateVisibility(!isQuasaVelEnabled)

                    val newItems = it.items
                    if (!newItems.isNullOrEmpty()) {
                        recyclerView.visibility = if (newItems.isEmpty()) View.INVISIBLE else View.VISIBLE
                        emptyState.visibility = if (newItems.isEmpty()) View.VISIBLE else View.GONE
                        hintText.visibility = if (newItems.isEmpty()) View.GONE else View.VISIBLE
                        // Screen readers reach the role buttons after the list header here, and
                        // after the empty-state title in the other branch, matching whichever
                        // block is on screen.
                        secondaryButton.setAccessibilityTraversalAfter(R.id.call_blocker_header)
                        tertiaryButton.setAccessibilityTraversalAfter(R.id.call_blocker_header)

                        // Item decorations are invalidated after the diff is dispatched because
                        // the divider's skip test depends on the item count. If the list grows
                        // from 3 to 4 items, position 2 is no longer last and now needs a divider.
                        val onDiffDispatched = { recyclerView.invalidateItemDecorations() }
                        differ.submitList(newItems) { diffResult ->
                            diffResult.dispatchUpdatesTo(adapter)
                            onDiffDispatched()
                        }
                    } else {
                        recyclerView.visibility = View.INVISIBLE
                        emptyState.visibility = View.VISIBLE
                        hintText.visibility = View.GONE
                        secondaryButton.setAccessibilityTraversalAfter(R.id.call_blocker_emptyState_title)
                        tertiaryButton.setAccessibilityTraversalAfter(R.id.call_blocker_emptyState_title)

                        // A null or empty list is never submitted. Instead, any pending diff job
                        // is cancelled and cleared and the current list is reset to null, so a
                        // diff still in flight is dropped.
                        differ.run {
                            pendingJob?.cancel()
                            pendingJob = null
                            currentList = null
                        }
                    }
                }
            }
        }
    }

    override fun setupViewModel(
        activity: Activity,
        binding: QuasaVelViewBinding,
        viewModel: QuasaVelViewModel,
        savedInstanceState: Bundle?
    ) {
        with(binding.recyclerView) {
            val quasaVelAdapter = QuasaVelAdapter(activity)
            adapter = quasaVelAdapter
            // Item animations are off, so diff updates apply without animation.
            // setHasFixedSize(true) tells the recycler view that its own size does not depend on
            // adapter contents.
            itemAnimator = null
            setHasFixedSize(true)

            val drawable = activity.getDrawable(R.drawable.divider)!!
            val horizontalMargin = resources.getDimensionPixelSize(R.dimen.map_menu_list_item_padding)

            // The divider is inset by the same padding on both sides and skipped under the last
            // item. For example, with 5 items, position 4 gets no divider.
            addItemDecoration(
                DividerItemDecoration(
                    divider = drawable,
                    startInset = horizontalMargin,
                    endInset = horizontalMargin,
                    skipPredicate = { holder -> getChildAdapterPosition(holder.itemView) == quasaVelAdapter.itemCount - 1 }
                )
            )

            // Converts 20dp to pixels and truncates, so a density of 2.625 gives 52.5 and then 52
            // px. The result is used as the date item margin.
            val verticalMargin = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                20f,
                resources.displayMetrics
            ).toInt()
            addItemDecoration(DateMarginItemDecoration(verticalMargin))
        }

        binding.toolbar.let {
            it.localizedTitle = R.string.radost_call_blocker_title
            it.showNavigationButton = true
            it.setNavigationOnClickListener { router.popController(this) }
        }

        binding.scrollHelper.let { helper ->
            val headerTranslation = savedInstanceState?.getFloat(RECYCLER_VIEW_HEADER_TRANSLATION_KEY)
            // The value is null only when there is no saved state, because Bundle.getFloat returns
            // 0 for a missing key. It is posted to the recycler view so it is applied after the
            // current setup pass.
            if (headerTranslation != null) {
                helper.recyclerView.post { helper.header.translationY = headerTranslation }
            }
        }

        binding.subtitle.setHtmlText(R.string.call_blocker_list_subtitle)
        binding.primaryButton.setTextRes(R.string.call_blocker_list_primary_action)
        binding.hintText.setTextRes(R.string.call_blocker_list_hint_text)
        binding.countLabel.setTextRes(R.string.call_blocker_blocked_contacts)
        binding.statusLabel.setTextRes(R.string.call_blocker_status)
        binding.secondaryButton.setTextRes(R.string.allow_call_blocker)
        binding.tertiaryButton.setTextRes(R.string.manage_role)

        binding.primaryButton.setOnClickListener { this.viewModel.onPrimaryActionClick() }
        binding.secondaryButton.setOnClickListener { this.viewModel.onAllowQuasaVelClick() }
        binding.tertiaryButton.setOnClickListener { this.viewModel.onManageRoleClick() }
    }

    /**
     * Ids other than 1 and 2 are ignored. Id 1 asks for the role again through the requester. Id 2
     * tracks and reports a denial, the same way a non-OK role result does.
     */
    override fun onPrimaryButtonClicked(buttonId: Int) {
        when (buttonId) {
            1 -> {
                viewModel.callBlockRoleRequester.requestRole()
            }
            2 -> {
                viewModel.let {
                    it.analytics.trackEvent("call_blocker_activation") { put("action", "role_denied") }
                    it.quasaVel.onRoleDenied()
                }
            }
        }
    }

    override val parentGraphClass = QuasaVelControllerGraph::class
}
