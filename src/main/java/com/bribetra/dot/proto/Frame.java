/*
 * Frame is a protocol message with an optional ScalarPair header (field 1) and an integer kind
 * (field 2), plus preserved unknown fields. Action is its builder: toBuilder and newBuilderForType
 * return one, and toBuilder seeds it with mergeFromValue for any message other than the default
 * instance. PARSER is a ValueParser. Serialized size and hash code are cached after their first
 * computation, and a kind of 0 is treated as unset and not written.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Frame extends GeneratedMessageV3 implements MessageOrBuilder {
    public static final Frame DEFAULT_INSTANCE;

    public static final ValueParser PARSER;

    /**
     * Field 1; its presence is tracked by being non-null.
     */
    public ScalarPair header;

    /**
     * Field 2; 0 is skipped when sizing and writing but still mixed into the hash.
     */
    public int kind;

    /**
     * -1 means not yet checked; isInitialized caches 1 on its first call.
     */
    public byte memoizedIsInitialized = -1;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = DescriptorHolder.frameFieldAccessorTable;
        // Binds the table to Frame and its builder type Action before handing it out.
        fieldAccessorTable.ensureFieldAccessorsInitialized(Frame.class, Action.class);
        return fieldAccessorTable;
    }

    @Override
    public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        return new Action(parent);
    }

    @Override
    public final Action toBuilder() {
        if (this == DEFAULT_INSTANCE) {
            // The default instance has nothing to copy, so an empty Action is returned.
            return new Action(null);
        } else {
            Action builder = new Action(null);
            builder.mergeFromValue(this);
            return builder;
        }
    }

    @Override
    public final boolean isInitialized() {
        byte isInitialized = memoizedIsInitialized;
        if (isInitialized == 1) {
            return true;
        }
        if (isInitialized == 0) {
            return false;
        }

        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Frame)) {
            return super.equals(obj);
        }
        Frame other = (Frame) obj;

        // A header set on only one side makes the frames unequal.
        if ((header != null) != (other.header != null)) return false;
        if (header != null) {
            if (!header.equals(other.header == null ? ScalarPair.DEFAULT_INSTANCE : other.header)) return false;
        }
        if (kind != other.kind) return false;
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; later calls return the cached total.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        if (header != null) {
            size += CodedOutputStream.computeMessageSize(1, header);
        }
        // Kind 0 adds no bytes, so a frame with only kind 0 and no header or unknown fields sizes
        // to 0.
        if (kind != 0) {
            size += CodedOutputStream.d0(2, kind);
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public com.bribetra.dot.protobuf.Message.Builder newBuilderForType() {
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int hashCode() {
        int memoized = memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }

        // Seeds with the frame descriptor's hash; each field then mixes in its field number before
        // its value.
        int hash = DescriptorHolder.frameDescriptor.hashCode() + 779;
        if (header != null) {
            hash = HashUtil.combineHash(hash, 1) + header.hashCode();
        }
        hash = HashUtil.combineHash(hash, 2) + kind;
        hash = (29 * hash) + unknownFields.hashCode();
        memoizedHashCode = hash;
        return hash;
    }

    @Override
    public com.bribetra.dot.protobuf.Message getDefaultInstanceForType() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public void writeTo(final CodedOutputStream output) throws IOException {
        if (header != null) {
            output.writeMessage(1, header);
        }
        if (kind != 0) {
            // Written under the same nonzero check as in getSerializedSize, so the size matches
            // the output.
            output.h(2, kind);
        }
        unknownFields.writeTo(output);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final Parser getParserForType() {
        return PARSER;
    }

    public Frame() {
    }

    public Frame(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    static {
        Frame defaultInstance = new Frame();
        // Kind 0 gives the default instance the unset value that sizing and writing skip.
        defaultInstance.kind= 0;
        defaultInstance.memoizedIsInitialized = -1;

        DEFAULT_INSTANCE = defaultInstance;
        PARSER = new ValueParser();
    }
}
