/*
 * Supplies, when invoked, the kotlinx serialization serializer for a list of ApiRatedEvent, made
 * by wrapping the element serializer in ArrayListSerializer.
 */
package sk.o2.radost.user.ratedevents.data.remote;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;

public final class ApiRatedEventListSerializerProvider implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        RatedEventsWrapper.Companion companion = RatedEventsWrapper.Companion;
        return new ArrayListSerializer(ApiRatedEvent.$serializer.INSTANCE);
    }
}
