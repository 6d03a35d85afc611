package sk.o2.networkbenchmarker.tutela

/** Background network measurement: started and stopped as the user's setting says. */
interface Tutela {
    suspend fun activate()

    suspend fun deactivate()
}
