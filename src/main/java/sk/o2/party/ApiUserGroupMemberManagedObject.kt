/*
 * Serializable managed-object variant chosen by the "USERGROUPMEMBER" type discriminator, carrying
 * an id, two flags and permission codes.
 */
package sk.o2.party

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable @SerialName("USERGROUPMEMBER")
data class ApiUserGroupMemberManagedObject(val managedObjectId:String, val isVLC:Boolean, val isLinked:Boolean, val permissionSpecificationSetCodes:Set<String>):ApiManagedObject()
