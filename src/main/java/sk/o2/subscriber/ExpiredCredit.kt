/*
 * A stateless Credit case, one shared instance with readable toString.
 */
package sk.o2.subscriber

import kotlinx.serialization.Serializable

@Serializable
public data object ExpiredCredit : Credit()
