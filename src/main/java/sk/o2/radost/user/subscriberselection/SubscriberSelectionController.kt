package sk.o2.radost.user.subscriberselection

import android.app.Activity
import android.app.Dialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.reflect.KClass
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.DividerItemDecoration
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.radost.base.SubscriberSelectionControllerListener
import sk.o2.radost.user.subscriberselection.adapter.SubscriberSelectionAdapter
import sk.o2.radost.user.subscriberselection.di.SubscriberSelectionControllerGraph
import sk.o2.subscriber.InlineContactsPermissionPromptHelper
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester

/**
 * Bottom sheet listing subscribers. Tapping an unselected row closes the sheet and reports its id
 * to the listener; tapping the selected row only closes it.
 */
class SubscriberSelectionController :
  BaseCustomBottomSheetController<
    SubscriberSelectionControllerGraph,
    SubscriberSelectionViewBinding,
    SubscriberSelectionViewModel
  >(), SubscriberSelectionNavigator, Analytics.TracksScreenView {

  override val parentGraphClass: KClass<SubscriberSelectionControllerGraph> =
    SubscriberSelectionControllerGraph::class

  override val screenNameAndGroup: Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("Vyber číslo", "dashboard")

  override fun getLayoutId(): Int = R.layout.controller_subscriber_selection

  override fun createBinding(dialog: Dialog) = SubscriberSelectionViewBinding(dialog)

  override fun createViewModel(graph: SubscriberSelectionControllerGraph): SubscriberSelectionViewModel = with(graph.subscriberSelectionViewModelFactory) {
    // This controller is both the permission requester and the navigator, so the view model's
    // prompts and navigation act on this screen.
    SubscriberSelectionViewModel(
      initialState = SubscriberSelectionViewModel.State(null, false),
      dispatcherProvider = dispatcherProvider,
      contactsManager = contactsManager,
      contactsPermissionPromptHelper = InlineContactsPermissionPromptHelper(
        contactsPermissionPromptHelperFactory.keyValueStore,
        contactsPermissionPromptHelperFactory.contactsManager,
        ControllerSystemPermissionRequester(this@SubscriberSelectionController),
        contactsPermissionPromptHelperFactory.dispatcherProvider
      ),
      subscriberRepository = subscriberRepository,
      tariffRepository = tariffRepository,
      navigator = this@SubscriberSelectionController
    )
  }

  override fun bindViewModel(
    activity: Activity,
    viewBinding: SubscriberSelectionViewBinding,
    model: SubscriberSelectionViewModel,
    scope: ReusableMainScope
  ) {
    // Each emitted state replaces the whole list and sets the progress view.
    scope.launch {
      model.state.collect { state ->
        val adapter = viewBinding.recyclerView.adapter as SubscriberSelectionAdapter
        val differ = adapter.differ
        val items = state.items
        if (items == null) {
          // No items: drop any pending diff and clear the list.
          val job = differ.diffJob
          // Cancel before clearing so a diff still running against the old list is not applied
          // after the list is emptied.
          if (job != null) {
            job.cancel(null)
            differ.diffJob = null
          }
          differ.currentList = null
        } else {
          // The differ only computes the diff. The callback is what applies it to the adapter.
          differ.submitList(items) { result -> result.dispatchUpdatesTo(adapter) }
        }
        viewBinding.progressView.isVisible = state.showPermissionButton
      }
    }
  }

  override fun bindViewBinding(
    activity: Activity,
    viewBinding: SubscriberSelectionViewBinding,
    model: SubscriberSelectionViewModel
  ) {
    viewBinding.titleView.setTextRes(R.string.subscriber_selection_title)
    viewBinding.subtitleView.setTextRes(R.string.subscriber_selection_subtitle)
    viewBinding.confirmButton.apply {
      setTextRes(R.string.subscriber_selection_confirm)
      setOnClickListener(SubscriberSelectionClickListener(model))
    }
    viewBinding.recyclerView.apply {
      layoutManager = LinearLayoutManager(context).apply { k1(true) }
      adapter = SubscriberSelectionAdapter(
        activity,
        object : SubscriberSelectionAdapter.OnClickListener {
          override fun onClick(item: SubscriberSelectionItem) {
            // The listener is cast as nullable, so with no listener the sheet just closes.
            if (!item.selected) {
              dismissDialog()
              (this@SubscriberSelectionController.S() as SubscriberSelectionControllerListener?)?.onSubscriberSelected(item.id)
            } else {
              dismissDialog()
            }
          }
        }
      )
      val drawable = activity.getDrawable(R.drawable.o2_color_divider)!!
      val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.screen_margin)
      addItemDecoration(
        DividerItemDecoration(
          drawable = drawable,
          startPadding = dimensionPixelSize,
          endPadding = dimensionPixelSize
        ) { position -> position < (adapter?.itemCount ?: 0) - 1 }
      )
    }
  }
}
