/*
 * Provides SubscriberId serializers. There is an IdSerializer subclass with a configurable factory
 * and name, a shared instance built with the constructor, and SubscriberIdDefaultSerializer, an
 * object that forwards every call to that instance.
 */
package sk.o2.subscriber

import sk.o2.serialization.IdSerializer

public class SubscriberIdSerializer(
    factory: (String) -> SubscriberId,
    serialName: String,
) : IdSerializer<SubscriberId>(factory, serialName) {
    public companion object {
        public val instance: SubscriberIdSerializer = SubscriberIdSerializer(
            factory = ::SubscriberId,
            serialName = "SubscriberId",
        )
    }
}

/** The serializer that SubscriberId is annotated with: [SubscriberIdSerializer.instance]. */
public object SubscriberIdDefaultSerializer : kotlinx.serialization.KSerializer<SubscriberId> by SubscriberIdSerializer.instance
