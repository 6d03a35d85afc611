package sk.o2.networkbenchmarker.ui

/** The network-measurement opt-in screen closes itself through this. */
interface RequestNetworkBenchmarkingNavigator {
    fun close()
}
