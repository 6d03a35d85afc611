/*
 * Plugs NboAnswerId into the shared IdSerializer with its constructor and name.
 */
package sk.o2.nbo

import sk.o2.serialization.IdSerializer

internal object NboAnswerIdSerializer : IdSerializer<NboAnswerId>(::NboAnswerId, "NboAnswerId")
