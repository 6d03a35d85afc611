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
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

/**
 * Builder for BytesMessage, which has a single bytes field. Bit 0 of bitField0 records whether
 * data was set, and d() copies data only when that bit is on.
 */
public final class MessageBuilder extends GeneratedMessageV3.Builder implements BytesMessageOrBuilder {
    public int bitField0;
    public ByteString data;

    /**
     * data starts at ByteString.x, the same value that mergeFromOther and d() treat as unset.
     */
    public MessageBuilder() {
        super(null);
        this.data = ByteString.x;
    }

    /**
     * This constructor leaves data null. d() still reads data only when bit 0 is set, so a null is
     * never copied into a result.
     */
    public MessageBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    @Override
    public final AbstractMessage.Builder A_2(Message message) {
        if (message instanceof BytesMessage) {
            mergeFromOther((BytesMessage) message);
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
    public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor fd, Object value) {
        super.V_2(fd, value);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder G_2(Descriptors.FieldDescriptor field, Object value) {
        super.G_2(field, value);
        return this;
    }

    @Override
    public final Message.Builder F(Descriptors.FieldDescriptor fd, Object value) {
        super.V_2(fd, value);
        return this;
    }

    @Override
    public final Message.Builder M0(UnknownFieldSet unknownFieldSet) {
        this.z = unknownFieldSet;
        T();
        return this;
    }

    @Override
    public final Message.Builder G0(Message message) {
        if (message instanceof BytesMessage) {
            mergeFromOther((BytesMessage) message);
            return this;
        }
        super.A_2(message);
        return this;
    }

    @Override
    public final Message build() {
        // build() returns only a result whose c() is true; otherwise it throws what
        // AbstractMessage.Builder.C returns.
        BytesMessage result = d();
        if (result.c()) {
            return result;
        }
        throw AbstractMessage.Builder.C(result);
    }

    @Override
    public final GeneratedMessageV3.Builder Q(UnknownFieldSet unknownFieldSet) {
        super.Q(unknownFieldSet);
        return this;
    }

    @Override
    public final Message.Builder H(Descriptors.FieldDescriptor field, Object value) {
        super.G_2(field, value);
        return this;
    }

    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final Object clone() {
        return (MessageBuilder) super.I_2();
    }

    @Override
    public final GeneratedMessageV3.Builder I_2() {
        return (MessageBuilder) super.I_2();
    }

    @Override
    public final GeneratedMessageV3.Builder W_2(UnknownFieldSet unknownFieldSet) {
        this.z = unknownFieldSet;
        T();
        return this;
    }

    @Override
    public final Message j() {
        return BytesMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable N() {
        GeneratedMessageV3.FieldAccessorTable table = BytesDescriptors.fieldAccessorTable;
        // The classes are passed to the shared table on every call, not just once.
        table.c(BytesMessage.class, MessageBuilder.class);
        return table;
    }

    @Override
    public final Descriptors.Descriptor q() {
        return BytesDescriptors.descriptor;
    }

    @Override
    public final AbstractMessage.Builder v_2() {
        return (MessageBuilder) super.I_2();
    }

    @Override
    public final AbstractMessageLite.Builder t_3() {
        return (MessageBuilder) super.I_2();
    }

    @Override
    public final MessageLite j_3() {
        return BytesMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final AbstractMessageLite.Builder u_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder z_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final MessageLite.Builder w0(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    public final void mergeFromOther(BytesMessage message) {
        // Merging the default instance changes nothing, not even the unknown fields.
        if (message == BytesMessage.DEFAULT_INSTANCE) {
            return;
        }
        ByteString data = message.data;
        // This is an identity test, so a ByteString equal in content to ByteString.x but a
        // different object still counts as set.
        if (data != ByteString.x) {
            // Throws NullPointerException on a null data before any state changes.
            data.getClass();
            this.data = data;
            this.bitField0 |= 1;
            T();
        }
        // Unknown fields are merged even when data was left unchanged.
        super.Q(message.y);
        T();
    }

    @Override
    public final BytesMessage d() {
        BytesMessage result = new BytesMessage(this);
        int i = this.bitField0;
        result.data = ByteString.x;
        result.memoizedIsInitialized = -1;
        // When bit 0 is clear, the result keeps ByteString.x, even if data holds something else.
        if (i != 0 && (i & 1) != 0) {
            result.data = this.data;
        }
        S();
        return result;
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        // A null registry fails here, before anything is read from input.
        extensionRegistry.getClass();
        boolean done = false;
        try {
            while (!done) {
                // A tag of 0 ends the loop. Any other tag than 10 goes to U, and the loop stops as
                // soon as U returns false, leaving the rest of the stream unread.
                int tag = input.B();
                if (tag != 0) {
                    if (tag != 10) {
                        if (!U(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } else {
                        // Tag 10: field 1, length-delimited bytes
                        this.data = input.j();
                        // A repeated field 1 overwrites the earlier value, so the last occurrence
                        // wins.
                        this.bitField0 |= 1;
                    }
                } else {
                    done = true;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            throw e.i();
        } finally {
            // Runs on every exit from the loop, including when parsing throws.
            T();
        }
    }
}
