/*
 * Wraps a decoded list of managed objects, read from the JSON key "managedObject".
 */
package sk.o2.party

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
internal data class ManagedObjectsResponse(@SerialName("managedObject") val managedObjects:List<ApiManagedObject>)
