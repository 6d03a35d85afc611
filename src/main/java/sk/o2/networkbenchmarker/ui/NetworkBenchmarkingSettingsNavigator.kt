package sk.o2.networkbenchmarker.ui

/** Where the network measurement setting goes back to. */
interface NetworkBenchmarkingSettingsNavigator {
    fun goBack()
}
