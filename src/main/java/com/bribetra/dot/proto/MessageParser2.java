package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

/**
 * Reads one BytesMessage from a stream through a fresh builder. Every failure reaches the caller
 * as InvalidProtocolBufferException.
 */
public final class MessageParser2 extends AbstractParser {
    @Override
    public final Object b(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
        MessageBuilder b = BytesMessage.DEFAULT_INSTANCE.a();
        // InvalidProtocolBufferException is caught before the IOException clause, which it
        // extends, so it is rethrown as is rather than wrapped a second time.
        try {
            b.mergeFromStream(codedInputStream, extensionRegistryLite);
        } catch (InvalidProtocolBufferException e) {
            b.d();
            throw e;
        } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException exception = e.a();
            b.d();
            throw exception;
        } catch (IOException e) {
            // Any other I/O failure is wrapped here, so the caller sees only the one checked type
            // this method declares.
            InvalidProtocolBufferException exception = new InvalidProtocolBufferException(e.getMessage(), e);
            b.d();
            throw exception;
        }
        return b.d();
    }
}
