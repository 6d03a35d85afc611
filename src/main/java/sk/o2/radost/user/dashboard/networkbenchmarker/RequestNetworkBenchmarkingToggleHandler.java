/*
 * Bridges a Boolean callback to the benchmarking controller. Each call enables the view model's
 * network benchmarker and closes the view model's controller, whatever the Boolean is.
 */
package sk.o2.radost.user.dashboard.networkbenchmarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sk.o2.networkbenchmarker.ui.RequestNetworkBenchmarkingViewModel;

public final class RequestNetworkBenchmarkingToggleHandler implements Function1<Boolean, Unit> {
    public final RequestNetworkBenchmarkingController controller;

    public RequestNetworkBenchmarkingToggleHandler(RequestNetworkBenchmarkingController controller) {
        this.controller = controller;
    }

    public final Unit invoke(Boolean value) {
        // A null value throws NullPointerException before either call runs.
        value.getClass();
        // The view model is fetched from the controller on each call rather than at construction.
        RequestNetworkBenchmarkingViewModel requestNetworkBenchmarkingViewModel = this.controller.getViewModel();
        // enable is called before close; swapping them would close the controller before
        // benchmarking is enabled.
        requestNetworkBenchmarkingViewModel.getNetworkBenchmarker().enable();
        requestNetworkBenchmarkingViewModel.getController().close();
        return Unit.INSTANCE;
    }
}
