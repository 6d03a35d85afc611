/*
 * Sealed, serializable base for credit states, such as ExpiredCredit.
 */
package sk.o2.subscriber

import kotlinx.serialization.Serializable

@Serializable
public sealed class Credit {

}
