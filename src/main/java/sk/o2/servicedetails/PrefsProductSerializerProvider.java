/*
 * Lazily builds one of three kotlinx serializers used by PrefsProduct, chosen by the stored
 * variant. Variant 0 gives a list serializer of Term, variant 1 an enum serializer for
 * ProductClass, and any other value a list serializer of Options.Item.
 */
package sk.o2.servicedetails;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.EnumsKt;

public final class PrefsProductSerializerProvider implements Function0 {
    public final int variant;

    /**
     * The same provider class serves all three serializers, so each use must pass the variant that
     * matches the property it serializes.
     */
    public PrefsProductSerializerProvider(int i) {
        this.variant = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                PrefsProduct.Companion companion = PrefsProduct.Companion;
                return new ArrayListSerializer(PrefsProduct.Term.$serializer.INSTANCE);
            case 1:
                PrefsProduct.Companion productCompanion = PrefsProduct.Companion;
                // The serial name string and the constants from values() together define the enum
                // descriptor, and values() returns the constants in declaration order.
                return EnumsKt.createSimpleEnumSerializer("sk.o2.servicedetails.PrefsProduct.ProductClass", PrefsProduct.ProductClass.values());
            default:
                PrefsProduct.Options.Companion optionsCompanion = PrefsProduct.Options.Companion;
                return new ArrayListSerializer(PrefsProduct.Options.Item.$serializer.INSTANCE);
        }
    }
}
