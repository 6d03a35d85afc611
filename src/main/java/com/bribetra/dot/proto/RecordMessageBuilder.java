/*
 * Accumulates the four fields of a BlobMessage, three ByteStrings and one int, and records in
 * bitField which ones were set. The values are either copied from another BlobMessage in mergeFrom
 * or read from a CodedInputStream in mergeFieldsFrom. d builds a BlobMessage that starts from
 * defaults and copies only the flagged fields, and build adds the c() check on top. The many short
 * overrides route to the superclass, to mergeFieldsFrom, or to BlobMessage.DEFAULT_INSTANCE and
 * the BlobProtoTables descriptor and table.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.AbstractMessageLite;
import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class RecordMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder
{
    /**
     * Bit 1 marks firstBytes, 2 marks secondBytes, 4 marks count and 8 marks thirdBytes; d copies
     * a field only when its bit is set.
     */
    public int bitField;
    public int count;
    public ByteString firstBytes;
    public ByteString secondBytes;
    public ByteString thirdBytes;

    public RecordMessageBuilder()
    {
        super(null);
        this.firstBytes = ByteString.x;
        this.secondBytes = ByteString.x;
        this.thirdBytes = ByteString.x;
    }

    /**
     * Unlike the no-argument constructor, this one leaves the three ByteString fields null, which
     * d tolerates because it reads them only when their bit is set.
     */
    public RecordMessageBuilder(GeneratedMessageV3.BuilderParent b)
    {
        super(b);
    }

    @Override
    public final AbstractMessage.Builder A_2(Message message) {
        // A BlobMessage takes the typed field-by-field path, and any other message goes to the
        // superclass version; G0 repeats this logic.
        if (message instanceof BlobMessage) {
            this.mergeFrom((BlobMessage)message);
            return this;
        }
        super.A_2(message);
        return this;
    }

    @Override
    public final void B(UnknownFieldSet unknownFieldSet) {
        super.Q(unknownFieldSet);
    }

    @Override
    public final Message.Builder F(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
        super.V_2(fieldDescriptor, object);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder G_2(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
        super.G_2(fieldDescriptor, object);
        return this;
    }

    @Override
    public final Message.Builder G0(Message message) {
        if (message instanceof BlobMessage) {
            this.mergeFrom((BlobMessage)message);
            return this;
        }
        super.A_2(message);
        return this;
    }

    @Override
    public final Message.Builder H(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
        super.G_2(fieldDescriptor, object);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder I_2() {
        return (RecordMessageBuilder) super.I_2();
    }

    @Override
    public final Message.Builder M0(UnknownFieldSet unknownFieldSet) {
        // Replaces z with the given set rather than passing it to super.Q as B and Q do, then
        // calls T.
        this.z = unknownFieldSet;
        this.T();
        return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable N() {
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = BlobProtoTables.fieldAccessorTable;
        fieldAccessorTable.c(BlobMessage.class, RecordMessageBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public final GeneratedMessageV3.Builder Q(UnknownFieldSet unknownFieldSet) {
        super.Q(unknownFieldSet);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor fieldDescriptor, Object object) {
        super.V_2(fieldDescriptor, object);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder W_2(UnknownFieldSet unknownFieldSet) {
        this.z = unknownFieldSet;
        this.T();
        return this;
    }

    public final void mergeFrom(BlobMessage blobMessage) {
        // Merging the default instance changes nothing, not even the unknown fields.
        if (blobMessage == BlobMessage.DEFAULT_INSTANCE) {
            return;
        }
        // The comparison is by reference to ByteString.x, so only that exact instance counts as
        // unset; an equal but distinct ByteString would still be copied and flagged.
        if (blobMessage.bytesField1 != ByteString.x) {
            this.firstBytes = blobMessage.bytesField1;
            this.bitField |= 1;
            this.T();
        }
        if (blobMessage.bytesField2 != ByteString.x) {
            this.secondBytes = blobMessage.bytesField2;
            this.bitField |= 2;
            this.T();
        }
        // A zero count cannot be told apart from an unset one, so merging a message whose
        // intField3 is 0 keeps this builder's current count and bit.
        if (blobMessage.intField3 != 0) {
        	int intValue = blobMessage.intField3;
            this.count = intValue;
            this.bitField |= 4;
            this.T();
        }
        if (blobMessage.bytesField4 != ByteString.x) {
            this.thirdBytes = blobMessage.bytesField4;
            this.bitField |= 8;
            this.T();
        }
        // Runs after the four fields, and only for a non-default message.
        super.Q(blobMessage.y);
        this.T();
    }

    @Override
    public final BlobMessage d() {
        // Every field is reset to its default before copying, so for bitField 5 (bits 1 and 4)
        // only bytesField1 and intField3 take builder values, while bytesField2 and bytesField4
        // stay ByteString.x.
        BlobMessage blobMessage = new BlobMessage(this);
        blobMessage.bytesField1 = ByteString.x;
        blobMessage.bytesField2 = ByteString.x;
        blobMessage.intField3 = 0;
        blobMessage.bytesField4 = ByteString.x;
        blobMessage.memoizedIsInitialized = -1;
        int flags = this.bitField;
        if (flags != 0) {
            if ((flags & 1) != 0) {
                blobMessage.bytesField1 = this.firstBytes;
            }
            if ((flags & 2) != 0) {
                blobMessage.bytesField2 = this.secondBytes;
            }
            if ((flags & 4) != 0) {
            	int intValue = this.count;
                blobMessage.intField3 = intValue;
            }
            if ((flags & 8) != 0) {
                blobMessage.bytesField4 = this.thirdBytes;
            }
        }
        // S runs after the message is fully filled; d does not check c(), so callers that need
        // that check use build.
        this.S();
        return blobMessage;
    }

    public final void mergeFieldsFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // getClass on a null registry throws NullPointerException before any input is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            try {
                while (!done) {
                    try {
                        // Lets the checked exception be caught below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // Tags follow the protobuf rule of field number times 8 plus wire type: 10
                        // is field 1 length-delimited, 18 is field 2, 24 is field 3 as a varint
                        // and 34 is field 4. A tag of 0 stops the loop.
                        int tag = codedInputStream.B();
                        if (tag == 0) {
                            done = true;
                            continue;
                        }
                        if (tag == 10) {
                            // A repeated tag overwrites the earlier value, so the last occurrence
                            // in the stream wins.
                            this.firstBytes = codedInputStream.j();
                            this.bitField |= 1;
                            continue;
                        }
                        if (tag == 18) {
                            this.secondBytes = codedInputStream.j();
                            this.bitField |= 2;
                            continue;
                        }
                        if (tag == 24) {
                            this.count = codedInputStream.q();
                            this.bitField |= 4;
                            continue;
                        }
                        if (tag == 34) {
                            this.thirdBytes = codedInputStream.j();
                            this.bitField |= 8;
                            continue;
                        }
                        // Any other tag is handed to U; when U returns false the loop stops and
                        // this loop reads no further input.
                        if (this.U(codedInputStream, extensionRegistryLite, tag)) continue;
                        done = true;
                    }
                    catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                        // The caught exception is replaced by the result of its i() before
                        // leaving.
                        throw invalidProtocolBufferException.i();
                    }
                }
            }
            finally {
                // T runs whether the loop ends normally or throws, after any fields already
                // assigned.
                this.T();
            }
        }
        catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Message build() {
        BlobMessage blobMessage = this.d();
        if (!blobMessage.c()) {
            // Throws whatever AbstractMessage.Builder.C returns for the message that failed c().
            throw AbstractMessage.Builder.C(blobMessage);
        }
        return blobMessage;
    }

    @Override
    public final boolean c() {
        // The builder itself reports true unconditionally; only build checks the built message.
        return true;
    }

    @Override
    public final Object clone() {
        // clone, I_2, t_3 and v_2 all return super.I_2() cast to this builder type.
        return (RecordMessageBuilder) super.I_2();
    }

    @Override
    public final Message j() {
        return BlobMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor q() {
        return BlobProtoTables.descriptor;
    }

    @Override
    public final AbstractMessageLite.Builder t_3() {
        return (RecordMessageBuilder) super.I_2();
    }

    @Override
    public final AbstractMessageLite.Builder u_3(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        // u_3, w0 and z_2 are three entry points to the same parse, and each returns this.
        this.mergeFieldsFrom(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final AbstractMessage.Builder v_2() {
        return (RecordMessageBuilder) super.I_2();
    }

    @Override
    public final MessageLite.Builder w0(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this.mergeFieldsFrom(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final AbstractMessage.Builder z_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        this.mergeFieldsFrom(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final MessageLite j_3() {
        return BlobMessage.DEFAULT_INSTANCE;
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
