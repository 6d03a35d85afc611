/*
 * Parses one message from a CodedInputStream by filling the builder obtained from
 * ScalarPair.defaultInstance.a() through mergeFromStream and returning the result of its d(). Each
 * failure path calls d() on the builder, drops its result and rethrows. Invalid-protocol errors
 * pass unchanged, uninitialized-message errors are rethrown through their a(), and other
 * IOExceptions are wrapped with the same message and cause. The outer catch passes any throwable
 * on unchecked.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ItemMessageParser extends AbstractParser
{
    @Override
    public final Object b(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try
        {
            IntPairMessageBuilder b = ScalarPair.defaultInstance.a();
            try
            {
                // Lets the checked exception be caught below.
                if (false)
                {
                    throw (InvalidProtocolBufferException) null;
                }
                b.mergeFromStream(codedInputStream, extensionRegistryLite);
                return b.d();
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException)
            {
                b.d();
                throw invalidProtocolBufferException;
            }
            catch (UninitializedMessageException uninitializedMessageException)
            {
                InvalidProtocolBufferException invalidProtocolBufferException = uninitializedMessageException.a();
                b.d();
                throw invalidProtocolBufferException;
            }
            catch (IOException invalidProtocolBufferException)
            {
                // The original IOException is kept as the cause, so its stack trace survives the
                // wrapping.
                invalidProtocolBufferException = new InvalidProtocolBufferException(invalidProtocolBufferException.getMessage(), invalidProtocolBufferException);
                b.d();
                throw invalidProtocolBufferException;
            }
        }
        catch (Throwable thrown)
        {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
    {
        // T is inferred as RuntimeException at the call site and the cast is erased, so the
        // original throwable leaves unchanged while the compiler sees no checked exception.
        throw (T) thrown;
    }
}
