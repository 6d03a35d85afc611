/*
 * Hosts the rated events screen as a Compose controller: it builds the view model from the
 * controller graph, renders it, and relays user input back into it. A date range picker is pushed
 * on the router and answers through the listener callback, which rewrites the search state.
 * Because the controller passes itself as navigator and to the permission requester, permission
 * results arrive here and are reported through the view model's analytics.
 */
package sk.o2.radost.user.ratedevents

import androidx.compose.runtime.Composable
import sk.o2.analytics.Analytics
import sk.o2.base.Uninitialized
import sk.o2.radost.base.ui.compose.BaseComposeController
import sk.o2.radost.user.ratedevents.daterangepicker.DateRangePickerDialogController
import sk.o2.radost.user.ratedevents.di.RatedEventsControllerGraph
import sk.o2.radost.user.ratedevents.search.CalendarSelectionUpdater
import kotlinx.coroutines.flow.update
import sk.o2.conductor.util.pushDialogOnce
import sk.o2.subscriber.InlineContactsPermissionPromptHelper
import sk.o2.systempermissions.requester.ControllerSystemPermissionRequester
import sk.o2.systempermissions.requester.SystemPermissionRequester

class RatedEventsController :
    BaseComposeController<RatedEventsControllerGraph, RatedEventsViewModel>(), Analytics.TracksScreenView, RatedEventNavigator,
    DateRangePickerDialogController.Listener {

    override fun createViewModel(graph: RatedEventsControllerGraph): RatedEventsViewModel {
        val factory = graph.ratedEventsViewModelFactory
        val helperFactory = factory.contactsPermissionPromptHelperFactory
        // The view model starts from a fixed state of null, an empty list, an empty string and
        // items holding Uninitialized.
        return RatedEventsViewModel(
            RatedEventsViewModel.State(null, emptyList(), "", Items(false, Uninitialized)),
            factory.dispatcherProvider,
            factory.ratedEventsSearch,
            InlineContactsPermissionPromptHelper(
                helperFactory.keyValueStore,
                helperFactory.contactsManager,
                ControllerSystemPermissionRequester(this),
                helperFactory.dispatcherProvider
            ),
            this,
            factory.analytics
        )
    }

    override fun getScreenNameAndGroup() = Analytics.ScreenNameAndGroup(
        screen = "Podrobný výpis",
        contentGroup = "dashboard"
    )

    override val parentGraph = RatedEventsControllerGraph::class

    @Composable
    override fun composeContent(model: RatedEventsViewModel) {
        renderScreen(model)
    }

    @Composable
    fun renderScreen(model: RatedEventsViewModel) {
        RatedEventsScreen(model)
    }

    fun openDateRangePicker(range: CalendarRange) {
        // The fixed tag is the key pushDialogOnce is given for this picker.
        router.pushDialogOnce(tag = "date_range_picker") {
            // Arguments go as current selection start and end, then allowed total start and end;
            // setting targetController routes the picked range back to onRangeSelected.
            DateRangePickerDialogController(range.selection.start, range.selection.end, range.total.start, range.total.end)
                .also { it.targetController = this }
        }
    }

    override fun onRangeSelected(start: Long, end: Long) {
        // MutableStateFlow.update retries the updater until its compare-and-set succeeds, so a
        // concurrent state change is not overwritten.
        viewModel.search.state.update(CalendarSelectionUpdater(start, end))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // The base class handles the result first; only request code 234 is also tracked here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Result of the contacts permission request
        if (requestCode == 234) {
            val isGranted = SystemPermissionRequester.allGranted(grantResults)
            // The granted flag is sent as the string "true" or "false".
            viewModel.analytics.trackEvent("read_contacts_permission") { put("granted", isGranted.toString()) }
        }
    }
}
