/*
 * Builds BytesPayload messages that hold one bytes field, field 1, whose presence is bit 0x1 of
 * bitField0. Values arrive in three ways: by merging another BytesPayload in mergeFromBytes, by
 * parsing a CodedInputStream in mergeFrom (reached through u_3, w0 and z_2), or through the
 * superclass setters. d() then copies them into a new BytesPayload, and build() wraps d() with a
 * c() check. Most overrides forward to the superclass and return this so calls chain.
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
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class BytesBuilder extends GeneratedMessageV3.Builder
        implements FrameOrBuilder {
    /**
     * Bit 0x1 is set whenever a merge or parse assigns data. d() copies data only while the bit is
     * on, so an untouched builder yields a payload whose data stays ByteString.x.
     */
    public int bitField0;
    public ByteString data;

    /**
     * Starts data at ByteString.x with no parent. The parent-taking constructor below leaves data
     * null, and d() never copies it unless bit 0x1 is set.
     */
    public BytesBuilder() {
        super(null);
        data = ByteString.x;
    }

    public BytesBuilder(GeneratedMessageV3.BuilderParent parent) {
        super(parent);
    }

    @Override
    public final AbstractMessage.Builder A_2(Message other) {
        if (other instanceof BytesPayload) {
            mergeFromBytes((BytesPayload) other);
            return this;
        }
        super.A_2(other);
        return this;
    }

    @Override
    public final void B(UnknownFieldSet unknownFields) {
        super.Q(unknownFields);
    }

    @Override
    public final Message.Builder F(Descriptors.FieldDescriptor field, Object value) {
        super.V_2(field, value);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder G_2(Descriptors.FieldDescriptor field, Object value) {
        super.G_2(field, value);
        return this;
    }

    @Override
    public final Message.Builder G0(Message other) {
        if (other instanceof BytesPayload) {
            mergeFromBytes((BytesPayload) other);
            return this;
        }
        super.A_2(other);
        return this;
    }

    @Override
    public final Message.Builder H(Descriptors.FieldDescriptor field, Object value) {
        super.G_2(field, value);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder I_2() {
        return (BytesBuilder) super.I_2();
    }

    @Override
    public final Message.Builder M0(UnknownFieldSet unknownFields) {
        this.z = unknownFields;
        T();
        return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable N() {
        GeneratedMessageV3.FieldAccessorTable table = BytesDescriptors.messageFieldAccessorTable;
        table.c(BytesPayload.class, BytesBuilder.class);
        return table;
    }

    @Override
    public final GeneratedMessageV3.Builder Q(UnknownFieldSet unknownFields) {
        super.Q(unknownFields);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor field, Object value) {
        super.V_2(field, value);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder W_2(UnknownFieldSet unknownFields) {
        this.z = unknownFields;
        T();
        return this;
    }

    public final void mergeFromBytes(BytesPayload other) {
        // Merging the default instance returns at once, so not even T() runs.
        if (other == BytesPayload.DEFAULT_INSTANCE) {
            return;
        }
        ByteString value = other.data;
        // Only a value that differs by reference from ByteString.x overwrites data and sets the
        // bit. A payload whose data is ByteString.x leaves this builder's current value in place.
        if (value != ByteString.x) {
            // A null data in the other payload throws NullPointerException here, before anything
            // is written.
            value.getClass();
            this.data = value;
            this.bitField0 = bitField0 | 0x00000001;
            T();
        }
        // The other payload's y goes to super.Q whether or not data changed.
        super.Q(other.y);
        T();
    }

    @Override
    public final BytesPayload d() {
        // The result starts with data at ByteString.x and memoizedIsInitialized at -1. data is
        // copied only when bit 0x1 is set: a bitField0 of 1 copies it, and 0 leaves ByteString.x.
        // S() runs after the copy.
        BytesPayload result = new BytesPayload(this);
        result.data = ByteString.x;
        result.memoizedIsInitialized = -1;
        int from_bitField0_ = this.bitField0;
        if (from_bitField0_ != 0 && (from_bitField0_ & 0x00000001) != 0) {
            result.data = this.data;
        }
        S();
        return result;
    }

    /**
     * Reads tags until it meets tag 0 or U declines one. Tag 10 is (1 << 3) | 2, and a repeated
     * field 1 simply replaces data with the later value. A null extensionRegistry fails at once
     * through getClass().
     */
    public final void mergeFrom(CodedInputStream input,
                                ExtensionRegistryLite extensionRegistry) {
        try {
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // keeps the checked catch clause below reachable
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        int tag = input.B();
                        if (tag != 0) {
                            // field 1, length-delimited: the bytes value
                            if (tag == 10) {
                                data = input.j();
                                bitField0 = bitField0 | 0x00000001;
                                continue;
                            }
                            // Any other nonzero tag is offered to U, and a false answer ends the
                            // loop just as tag 0 does.
                            if (U(input, extensionRegistry, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        throw e.i();
                    }
                } catch (Throwable th) {
                    // T() still runs on any failure before the exception propagates, and fields
                    // already read are not rolled back.
                    T();
                    throw th;
                }
            }
            this.T();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Message build() {
        BytesPayload result = d();
        if (!result.c()) {
            throw AbstractMessage.Builder.C(result);
        }
        return result;
    }

    /**
     * The builder reports itself ready whatever bitField0 holds.
     */
    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final Object clone() {
        return (BytesBuilder) super.I_2();
    }

    @Override
    public final Message j() {
        return BytesPayload.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor q() {
        return BytesDescriptors.messageDescriptor;
    }

    @Override
    public final AbstractMessageLite.Builder t_3() {
        return (BytesBuilder) super.I_2();
    }

    @Override
    public final AbstractMessageLite.Builder u_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder v_2() {
        return (BytesBuilder) super.I_2();
    }

    @Override
    public final MessageLite.Builder w0(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder z_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFrom(input, extensionRegistry);
        return this;
    }

    @Override
    public final MessageLite j_3() {
        return BytesPayload.DEFAULT_INSTANCE;
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
