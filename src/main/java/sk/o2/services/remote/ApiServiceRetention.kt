package sk.o2.services.remote

import kotlinx.serialization.Serializable

/** The promotion offered instead of deactivating a service. */
@Serializable
internal class ApiServiceRetention
