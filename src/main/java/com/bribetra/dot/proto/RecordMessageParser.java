/*
 * Builds a BlobMessage from a CodedInputStream: it takes a RecordMessageBuilder from
 * BlobMessage.DEFAULT_INSTANCE.a(), runs mergeFieldsFrom and returns what d() builds. On failure
 * the partly filled builder still runs d(), whose BlobMessage is discarded, before the error is
 * rethrown. IOExceptions other than invalid-protocol ones are wrapped with their message and
 * cause.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class RecordMessageParser extends AbstractParser
{
    @Override
    public final Object b(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try
        {
            RecordMessageBuilder b = BlobMessage.DEFAULT_INSTANCE.a();
            try
            {
                // Lets the checked exception be caught below.
                if (false)
                {
                    throw (InvalidProtocolBufferException) null;
                }
                // mergeFieldsFrom rethrows through its own sneakyThrow, so checked exceptions
                // reach the catch clauses below by runtime type even though none are declared.
                b.mergeFieldsFrom(codedInputStream, extensionRegistryLite);
                return b.d();
            }
            catch (InvalidProtocolBufferException invalidProtocolBufferException)
            {
                // Because this clause precedes the IOException one, an
                // InvalidProtocolBufferException is rethrown as is, not wrapped.
                b.d();
                throw invalidProtocolBufferException;
            }
            catch (UninitializedMessageException uninitializedMessageException)
            {

                InvalidProtocolBufferException e = uninitializedMessageException.a();
                b.d();
                throw e;
            }
            catch (IOException invalidProtocolBufferException)
            {
                InvalidProtocolBufferException e = new InvalidProtocolBufferException(invalidProtocolBufferException.getMessage(), invalidProtocolBufferException);
                b.d();
                throw e;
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
        // Erasure turns the cast into a no-op, so the throwable passes through unchanged.
        throw (T) thrown;
    }
}
