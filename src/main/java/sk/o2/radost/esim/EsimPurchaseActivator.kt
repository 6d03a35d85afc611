package sk.o2.radost.esim

/**
 * A manager that confirms and activates purchase of an Esim Package.
 */
interface EsimPurchaseActivator {
    suspend fun reserve()
    suspend fun checkIsActivated()
    suspend fun verify()
}
