/*
 * Serializes MutationId through IdSerializer, using its constructor and the name MutationId.
 */
package sk.o2.mutation

import sk.o2.serialization.IdSerializer

internal object MutationIdSerializer : IdSerializer<MutationId>(::MutationId, "MutationId")
