package sk.o2.install

/** The id of this installation: made once, on first use, and kept until the app's data is cleared. */
interface InstallIdProvider {
    fun get(): String

    fun getInstallId(): String = get()
}
