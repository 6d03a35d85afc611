/*
 * Parses a Settings message: the stream is merged into a builder from
 * Settings.DEFAULT_INSTANCE.a(), and the builder's d() result is returned rather than build()'s.
 * Plain I/O errors become an InvalidProtocolBufferException carrying the same message and cause,
 * and an UninitializedMessageException is turned into one through its a().
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class MessageParser extends AbstractParser {
    @Override
    public final Object b(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            DetailsBuilder newBuilder = Settings.DEFAULT_INSTANCE.a();
            try {
                if (false) {
                    throw (InvalidProtocolBufferException) null;
                }
                newBuilder.mergeFrom(codedInputStream, extensionRegistryLite);
            } catch (InvalidProtocolBufferException e) {
                newBuilder.d();
                throw e;
            } catch (UninitializedMessageException e2) {
                InvalidProtocolBufferException e = e2.a();
                newBuilder.d();
                throw e;
            } catch (IOException e3) {
                InvalidProtocolBufferException e = new InvalidProtocolBufferException(e3.getMessage(), e3);
                newBuilder.d();
                throw e;
            }
            return newBuilder.d();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    /**
     * Rethrows any Throwable unchanged: the cast to T is unchecked, so checked exceptions leave
     * the caller without being declared, and the RuntimeException return type only lets callers
     * write throw rethrow(th).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
