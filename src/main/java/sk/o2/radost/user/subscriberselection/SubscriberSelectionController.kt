/*
 * Presents a bottom sheet listing subscriber rows for the user to pick from, and reports its
 * screen name and group to analytics. createViewModel builds the view model from the graph's
 * factory. bindViewBinding sets the texts, the confirm button, the list adapter and its dividers.
 * bindViewModel then collects state and diffs each new item list into that adapter. Tapping a row
 * closes the sheet, and a row not already selected also hands its id to the target controller.
 */
package sk.o2.radost.user.subscriberselection

import android.app.Activity
import android.app.Dialog
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.reflect.KClass
import kotlinx.coroutines.launch
import sk.o2.analytics.Analytics
import sk.o2.base.android.ReusableMainScope
import sk.o2.base.view.DividerItemDecoration
import sk.o2.base.view.ext.setTextRes
import sk.o2.conductor.BaseCustomBottomSheetController
import sk.o2.radost.R
import sk.o2.radost.base.SubscriberSelectionControllerListener
import sk.o2.radost.user.subscriberselection.adapter.DiffAndItemFunction
import sk.o2.radost.user.subscriberselection.adapter.SubscriberSelectionAdapter
import sk.o2.radost.user.subscriberselection.di.SubscriberSelectionControllerGraph
import sk.o2.subscriber.InlineContactsPermissionPromptHelper
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester

class SubscriberSelectionController :
  BaseCustomBottomSheetController<
    SubscriberSelectionControllerGraph,
    SubscriberSelectionViewBinding,
    SubscriberSelectionViewModel
  >(), SubscriberSelectionNavigator, Analytics.TracksScreenView {

  override val parentGraphClass: KClass<SubscriberSelectionControllerGraph> =
    SubscriberSelectionControllerGraph::class

  override fun getScreenNameAndGroup(): Analytics.ScreenNameAndGroup =
    Analytics.ScreenNameAndGroup("Vyber číslo", "dashboard")

  override val layoutId: Int = R.layout.controller_subscriber_selection

  override fun createBinding(dialog: Dialog) = SubscriberSelectionViewBinding(dialog)

  // Every dependency comes from the graph's factory except the permission prompt helper. That
  // helper is assembled here around a ControllerSystemPermissionRequester for this controller,
  // which is itself passed in as well.
  override fun createViewModel(graph: SubscriberSelectionControllerGraph): SubscriberSelectionViewModel = with(graph.subscriberSelectionViewModelFactory) {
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
      controller = this@SubscriberSelectionController
    )
  }

  override fun bindViewModel(
    activity: Activity,
    viewBinding: SubscriberSelectionViewBinding,
    model: SubscriberSelectionViewModel,
    scope: ReusableMainScope
  ) {
    // On every state emission this refreshes both the list and the progress view. The cast below
    // expects bindViewBinding to have already installed a SubscriberSelectionAdapter, or it
    // throws.
    scope.launch {
      model.state.collect { state ->
        val adapter = viewBinding.recyclerView.adapter as SubscriberSelectionAdapter
        val items = state.items
        // No items yet (the initial state): nothing to show.
        if (items != null) {
          // The differ compares the new list with the adapter's current one and passes the result
          // to a DiffAndItemFunction built fresh for each diff.
          adapter.differ.calculate(items) { diff -> DiffAndItemFunction(adapter, 0)(diff) }
        }
        // The progress view is shown exactly while showPermissionButton is true.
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
      // Lets the layout manager return its child views to the recycled pool when the list is
      // detached.
      layoutManager = LinearLayoutManager(context).apply { recycleChildrenOnDetach = true }
      adapter = SubscriberSelectionAdapter(
        activity,
        object : SubscriberSelectionAdapter.OnClickListener {
          override fun onClick(item: SubscriberSelectionItem) {
            // An already selected row only closes the sheet. Otherwise the sheet closes and the id
            // goes to the target controller. That controller must be null, in which case nothing
            // is reported, or a SubscriberSelectionControllerListener, or the cast throws.
            if (!item.selected) {
              dismissDialog()
              (this@SubscriberSelectionController.targetController as SubscriberSelectionControllerListener?)?.onSubscriberSelected(item.id)
            } else {
              dismissDialog()
            }
          }
        }
      )
      // This throws if the divider drawable cannot be loaded. The same screen margin serves as
      // both start and end inset.
      val drawable = activity.getDrawable(R.drawable.o2_color_divider)!!
      val dimensionPixelSize = resources.getDimensionPixelSize(R.dimen.screen_margin)
      // The lambda is true only from the last row on. With 3 items, position 2 gives 2 >= 2, which
      // is true, and position 1 gives false. Without an adapter the bound is -1, so every row
      // matches.
      addItemDecoration(
        DividerItemDecoration(
          divider = drawable,
          startInset = dimensionPixelSize,
          endInset = dimensionPixelSize
        ) { holder -> holder.bindingAdapterPosition >= (adapter?.itemCount ?: 0) - 1 }
      )
    }
  }
}
