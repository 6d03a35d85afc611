/*
 * Produces a kotlinx.serialization ArrayListSerializer on demand, choosing the element serializer
 * from the kind fixed at construction. invoke is typed as returning Object, so callers must cast
 * the result.
 */
package sk.o2.radost.documenttypeselection.data;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;

// Kind 0 builds the list serializer for documents, any other kind the list serializer for strings.
public final class DocumentSerializerProvider implements Function0 {
    /**
     * Only compared against 0, so every nonzero value, negatives included, selects the string
     * case.
     */
    public final int kind;

    public DocumentSerializerProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    ApiDocumentsResponse.Companion companion = ApiDocumentsResponse.Companion;
                    // Each invoke builds a new serializer instance; nothing is cached between
                    // calls.
                    return new ArrayListSerializer<>(ApiDocument.$serializer.INSTANCE);
                }
            default:
                {
                    ApiDocument.Companion companion = ApiDocument.Companion;
                    return new ArrayListSerializer<>(StringSerializer.INSTANCE);
                }
        }
    }
}
