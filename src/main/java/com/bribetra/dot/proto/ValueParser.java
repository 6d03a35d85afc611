/*
 * Parses a Frame: it fills the NestedPayloadBuilder returned by Frame.DEFAULT_INSTANCE.a() through
 * parseStreamInto and returns its d().
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ValueParser extends AbstractParser {

    @Override
    public final Object b(CodedInputStream input,
                          ExtensionRegistryLite extensionRegistry) {
        try {
            NestedPayloadBuilder builder = Frame.DEFAULT_INSTANCE.a();
            try {
                // keeps the checked catch clauses below reachable
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                builder.parseStreamInto(input, extensionRegistry);
            } catch (InvalidProtocolBufferException e) {
                builder.d();
                throw e;
            } catch (UninitializedMessageException e) {
                InvalidProtocolBufferException wrapped = e.a();
                builder.d();
                throw wrapped;
            } catch (IOException e) {
                InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
                builder.d();
                throw wrapped;
            }
            // A successful parse returns d() directly, with no c() check.
            return builder.d();
        } catch (Throwable thrown) {
            // sneakyThrow lets the checked InvalidProtocolBufferException leave b, which declares
            // none.
            throw sneakyThrow(thrown);
        }
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
