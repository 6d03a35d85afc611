package sk.o2.radost.user.dashboard.networkbenchmarker;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import sk.o2.networkbenchmarker.ui.RequestNetworkBenchmarkingViewModel;

/**
 * Toggle callback. The Boolean is only null-checked, so either toggle state starts benchmarking.
 */
public final class RequestNetworkBenchmarkingToggleHandler implements Function1 {
    public final RequestNetworkBenchmarkingController controller;

    public RequestNetworkBenchmarkingToggleHandler(RequestNetworkBenchmarkingController controller) {
        this.controller = controller;
    }

    public final Object invoke(Object value) {
        ((Boolean) value).getClass();
        // Throws ClassCastException if the controller's view model is not this type.
        RequestNetworkBenchmarkingViewModel requestNetworkBenchmarkingViewModel = (RequestNetworkBenchmarkingViewModel) this.controller.getViewModel();
        // Start is called before finish; swapping them would finish the controller before
        // benchmarking is requested.
        requestNetworkBenchmarkingViewModel.networkBenchmarker.start();
        requestNetworkBenchmarkingViewModel.controller.finish();
        return Unit.a;
    }
}
