package sk.o2.esim

/** State of an eSIM profile: installed (or already active), or still being downloaded. */
sealed class EsimStatus {
    data object ActiveOrInstalled : EsimStatus()

    /** [progress] is the download progress in percent. */
    data class InProgress(val progress: Int) : EsimStatus()
}
