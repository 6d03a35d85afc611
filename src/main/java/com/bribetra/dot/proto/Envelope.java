/*
 * Defines the Envelope message, its nested Builder and its parser; an Envelope carries at most one
 * Item3 in field 1. The static block creates DEFAULT_INSTANCE before PARSER, and PARSER starts
 * from DEFAULT_INSTANCE.a(), streams input through the Builder's mergeFrom and finishes with d().
 * The Builder keeps the item in item_ until getItemFieldBuilder is first called, and in
 * itemBuilder_ after that; bit 1 of bitField0_ marks presence. On the message side, o(), f(),
 * equals and hashCode treat a null item as absent, while getItem substitutes
 * Item3.DEFAULT_INSTANCE.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.AbstractMessageLite;
import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UninitializedMessageException;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class Envelope extends GeneratedMessageV3 implements EnvelopeOrBuilder {
    /**
     * a() on this shared instance returns a fresh Builder, and mergeFromEnvelope ignores it
     * entirely.
     */
    public static final Envelope DEFAULT_INSTANCE;

    public static final Parser PARSER;

    /**
     * Holds one of three states for c(): 1 answers true, 0 answers false and -1 means not yet
     * checked.
     */
    public byte memoizedIsInitialized;

    /**
     * Null means field 1 is absent.
     */
    public Item3 item;

    static {
        Envelope defaultInstance = new Envelope();
        defaultInstance.memoizedIsInitialized = -1;
        DEFAULT_INSTANCE = defaultInstance;
        PARSER = new AbstractParser<Envelope>() {
            @Override
            public final Object b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
                try {
                    // a() on the default instance skips the merge, so each parse starts from an
                    // empty Builder.
                    Builder builder = Envelope.DEFAULT_INSTANCE.a();
                    try {
                        // keeps the checked catch clauses below reachable
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        builder.mergeFrom(input, extensionRegistry);
                    } catch (InvalidProtocolBufferException e) {
                        // Every failure path still calls d() on the partly filled builder, drops
                        // its result and throws the original or wrapped exception.
                        builder.d();
                        throw e;
                    } catch (UninitializedMessageException e) {
                        // An UninitializedMessageException is converted by its own a(). A plain
                        // IOException is wrapped in a new InvalidProtocolBufferException that
                        // keeps its message and cause.
                        InvalidProtocolBufferException wrapped = e.a();
                        builder.d();
                        throw wrapped;
                    } catch (IOException e) {
                        InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
                        builder.d();
                        throw wrapped;
                    }
                    // Returns d() rather than build(), so a successful parse makes no c() check.
                    return builder.d();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
            }

            // rethrows a checked exception without declaring it
            private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
                throw (T) thrown;
            }
        };
    }

    public static final class Builder extends GeneratedMessageV3.Builder<Builder> implements EnvelopeOrBuilder {
        public Builder(GeneratedMessageV3.BuilderParent parent) {
            super(parent);
        }

        /**
         * Stays null until getItemFieldBuilder runs; from then on it owns the item and item_ is
         * null.
         */
        public SingleFieldBuilderV3 itemBuilder_;

        /**
         * Holds the item while itemBuilder_ is null; it may be null or Item3.DEFAULT_INSTANCE when
         * nothing was set.
         */
        public Item3 item_;

        public int bitField0_;

        @Override
        public final AbstractMessage.Builder A_2(Message other) {
            if (other instanceof Envelope) {
                mergeFromEnvelope((Envelope) other);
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
            if (other instanceof Envelope) {
                mergeFromEnvelope((Envelope) other);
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
            return (Builder) super.I_2();
        }

        @Override
        public final Message.Builder M0(UnknownFieldSet unknownFields) {
            // Overwrites z instead of merging into it; W_2 does the same.
            this.z = unknownFields;
            T();
            return this;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable N() {
            // Registers Envelope and Builder on ContainerProto.fieldAccessorTable on each call, as
            // E() on the message also does.
            GeneratedMessageV3.FieldAccessorTable table = ContainerProto.fieldAccessorTable;
            table.c(Envelope.class, Builder.class);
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

        @Override
        public final Envelope d() {
            Envelope result = new Envelope(this);
            result.memoizedIsInitialized = -1;
            int from_bitField0_ = bitField0_;
            if (from_bitField0_ != 0 && (from_bitField0_ & 1) != 0) {
                SingleFieldBuilderV3 fieldBuilder = itemBuilder_;
                result.item = fieldBuilder == null ? item_ : (Item3) fieldBuilder.b();
            }
            S();
            return result;
        }

        /**
         * Creates itemBuilder_ on first use, seeded with item_ (or Item3.DEFAULT_INSTANCE if that
         * is null), K() and y. Clearing item_ afterwards leaves a single owner of the value, and
         * later calls return the same instance.
         */
        public final SingleFieldBuilderV3 getItemFieldBuilder() {
            SingleFieldBuilderV3 fieldBuilder = itemBuilder_;
            if (fieldBuilder == null) {
                Item3 value;
                if (fieldBuilder == null) {
                    value = item_;
                    if (value == null) {
                        value = Item3.DEFAULT_INSTANCE;
                    }
                } else {
                    value = (Item3) fieldBuilder.d();
                }
                GeneratedMessageV3.BuilderParent parent = K();
                boolean clean = this.y;
                itemBuilder_ = new SingleFieldBuilderV3<>(value, parent, clean);
                item_ = null;
            }
            return itemBuilder_;
        }

        public final void mergeFromEnvelope(Envelope other) {
            if (other == Envelope.DEFAULT_INSTANCE) {
                return;
            }
            // Only a present item is merged, and bit 1 ends up set on every path. With no field
            // builder, a current item_ that is set and not the default is combined through
            // mergeItem on the field builder's c(), which also moves ownership into itemBuilder_.
            // Otherwise item_ is replaced, and an existing itemBuilder_ gets the value through its
            // e().
            if (other.item != null) {
                Item3 value = other.getItem();
                SingleFieldBuilderV3 fieldBuilder = itemBuilder_;
                if (fieldBuilder == null) {
                    int bits = bitField0_;
                    if ((bits & 1) != 0) {
                        Item3 current = item_;
                        if (current != null && current != Item3.DEFAULT_INSTANCE) {
                            bitField0_ = bits | 1;
                            T();
                            ((Item3.Builder) getItemFieldBuilder().c()).mergeItem(value);
                        } else {
                            item_ = value;
                        }
                    } else {
                        item_ = value;
                    }
                } else {
                    fieldBuilder.e(value);
                }
                bitField0_ |= 1;
                T();
            }
            // The other message's y reaches super.Q even when it has no item.
            super.Q(other.y);
            T();
        }

        /**
         * Loops over tags until it meets tag 0 or U declines one. Every field 1 goes through
         * getItemFieldBuilder, so after a parse the item lives in itemBuilder_ and item_ is null.
         * A null extensionRegistry throws through getClass() before any read.
         */
        public final void mergeFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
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
                                // field 1, length-delimited: the item message
                                if (tag == 10) {
                                    input.t(getItemFieldBuilder().c(), extensionRegistry);
                                    bitField0_ |= 1;
                                    continue;
                                }
                                if (U(input, extensionRegistry, tag)) {
                                    continue;
                                }
                            }
                            done = true;
                        } catch (InvalidProtocolBufferException e) {
                            throw e.i();
                        }
                    } catch (Throwable th) {
                        // T() runs on every failure, so fields read before the error remain in the
                        // builder.
                        T();
                        throw th;
                    }
                }
                T();
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        @Override
        public final Message build() {
            Envelope result = d();
            if (!result.c()) {
                throw AbstractMessage.Builder.C(result);
            }
            return result;
        }

        @Override
        public final boolean c() {
            return true;
        }

        @Override
        public final Object clone() {
            return (Builder) super.I_2();
        }

        @Override
        public final Message j() {
            return Envelope.DEFAULT_INSTANCE;
        }

        @Override
        public final Descriptors.Descriptor q() {
            return ContainerProto.descriptor;
        }

        @Override
        public final AbstractMessageLite.Builder t_3() {
            return (Builder) super.I_2();
        }

        @Override
        public final AbstractMessageLite.Builder u_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            mergeFrom(input, extensionRegistry);
            return this;
        }

        @Override
        public final AbstractMessage.Builder v_2() {
            return (Builder) super.I_2();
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
            return Envelope.DEFAULT_INSTANCE;
        }

        // rethrows a checked exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }

    public Envelope() {
    }

    public Envelope(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    @Override
    public final Parser r() {
        return PARSER;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable E() {
        GeneratedMessageV3.FieldAccessorTable table = ContainerProto.fieldAccessorTable;
        table.c(Envelope.class, Builder.class);
        return table;
    }

    public final Item3 getItem() {
        // Never returns null, because an absent item reads as Item3.DEFAULT_INSTANCE.
        Item3 item = this.item;
        return item == null ? Item3.DEFAULT_INSTANCE : item;
    }

    @Override
    public final boolean c() {
        if (memoizedIsInitialized == (byte) 1) {
            return true;
        }
        if (memoizedIsInitialized == 0) {
            return false;
        }
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public final Message.Builder g() {
        return DEFAULT_INSTANCE.a();
    }

    @Override
    public final void o(CodedOutputStream output) {
        if (item != null) {
            output.y0(1, getItem());
        }
        y.o(output);
    }

    @Override
    public final Message j() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
        return new Builder(parent);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Envelope)) {
            return super.equals(obj);
        }
        Envelope other = (Envelope) obj;

        boolean result = ((item != null) == (other.item != null));
        if (item != null) {
            result = (result && getItem().equals(other.getItem()));
        }
        result = (result && y.equals(other.y));
        return result;
    }

    @Override
    public final int hashCode() {
        int hash = this.w;
        if (hash != 0) {
            return hash;
        }
        int hash2 = ContainerProto.descriptor.hashCode() + 779;
        if (item != null) {
            hash2 = Hashing.fieldHash(hash2, 1) + getItem().hashCode();
        }

        hash2 = 29 * hash2 + y.hashCode();
        this.w = hash2;
        return hash2;
    }

    @Override
    public final UnknownFieldSet p() {
        return y;
    }

    @Override
    public final MessageLite j_3() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final int f() {
        int size = this.x;
        if (size != -1) {
            return size;
        }
        size = 0;
        if (item != null) {
            size += CodedOutputStream.h0(1, getItem());
        }

        size += y.f();
        this.x = size;
        return size;
    }

    @Override
    public final Builder a() {
        if (this == DEFAULT_INSTANCE) {
            return new Builder(null);
        }
        Builder builder = new Builder(null);
        builder.mergeFromEnvelope(this);
        return builder;
    }
}
