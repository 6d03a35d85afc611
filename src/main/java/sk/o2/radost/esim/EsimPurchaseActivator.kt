package sk.o2.radost.esim

/**
 * A manager that confirms and activates purchase of an Esim Package.
 */
internal interface EsimPurchaseActivator {
    suspend fun confirmPurchase()
    suspend fun activate()
    suspend fun rollbackPurchase()
}
