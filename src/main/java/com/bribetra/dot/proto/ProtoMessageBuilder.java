/*
 * Builds BinaryPayload messages, which hold one nested ScalarPair header and three byte-string
 * fields, and records which fields are set in bitField0. Values arrive through mergeFromMessage,
 * from another BinaryPayload, or through mergeFromStream, from wire data. d() copies only the
 * flagged fields into a new BinaryPayload, and build() adds an initialization check on top of
 * that. The header lives either as a plain ScalarPair in innerMessage or in innerMessageBuilder;
 * both places that create the builder null out innerMessage. Most of the overridden methods
 * delegate to these few paths and return this for chaining.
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
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class ProtoMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bit 1 is the header, and bits 2, 4 and 8 are firstBytes, secondBytes and thirdBytes. This
     * class only ever sets bits and never clears them.
     */
    public int bitField0;
    /**
     * Holds the header directly while no nested builder exists; it is set to null once
     * innerMessageBuilder takes over.
     */
    public ScalarPair innerMessage;
    /**
     * Created on first need, either during a nested merge or when field 1 is parsed. Once non-null
     * it owns the header, and d() ignores innerMessage.
     */
    public SingleFieldBuilderV3 innerMessageBuilder;
    public ByteString firstBytes;
    public ByteString secondBytes;
    public ByteString thirdBytes;

    /**
     * All three byte fields start at ByteString.x, the same instance that mergeFromMessage treats
     * as unset.
     */
    public ProtoMessageBuilder() {
        super(null);
        ByteString g = ByteString.x;
        this.firstBytes = g;
        this.secondBytes = g;
        this.thirdBytes = g;
    }

    @Override
    public final AbstractMessage.Builder A_2(Message other) {
        // A BinaryPayload is merged field by field; any other message goes to the superclass's
        // generic merge.
        if (other instanceof BinaryPayload) {
            mergeFromMessage((BinaryPayload) other);
            return this;
        }
        super.A_2(other);
        return this;
    }

    @Override
    public final void B(UnknownFieldSet set) {
        super.Q(set);
    }

    @Override
    public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor field, Object value) {
        super.V_2(field, value);
        return this;
    }

    @Override
    public final AbstractMessageLite.Builder t_3() {
        // Clones through the superclass; the cast requires the copy to keep this builder's type.
        return (ProtoMessageBuilder) super.I_2();
    }

    /**
     * Always returns true, so the only initialization check is payload.c() in build().
     */
    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final Object clone() {
        return (ProtoMessageBuilder) super.I_2();
    }

    @Override
    public final AbstractMessage.Builder v_2() {
        return (ProtoMessageBuilder) super.I_2();
    }

    @Override
    public final GeneratedMessageV3.Builder I_2() {
        return (ProtoMessageBuilder) super.I_2();
    }

    @Override
    public final Message j() {
        return BinaryPayload.DEFAULT_INSTANCE;
    }

    @Override
    public final BinaryPayload d() {
        // The fields start at ByteString.x and are overwritten only for flagged bits, so any unset
        // field keeps that value.
        BinaryPayload binaryPayload = new BinaryPayload(this);
        ByteString empty = ByteString.x;
        binaryPayload.firstBytes = empty;
        binaryPayload.secondBytes = empty;
        binaryPayload.thirdBytes = empty;
        binaryPayload.initializedState = -1;
        int bits = this.bitField0;
        // Skips all copying when no bit is set. For example, bitField0 = 6 (binary 0110) copies
        // firstBytes and secondBytes only, leaving the header as the constructor set it and
        // thirdBytes at ByteString.x.
        if (bits != 0) {
            if ((1 & bits) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.innerMessageBuilder;
                // Without a nested builder the stored ScalarPair is used as is; otherwise the
                // nested builder produces it through b().
                if (singleFieldBuilderV3 == null) {
                    binaryPayload.header = this.innerMessage;
                } else {
                    binaryPayload.header = (ScalarPair) singleFieldBuilderV3.b();
                }
            }
            if ((bitField0 & 2) != 0) {
                binaryPayload.firstBytes = this.firstBytes;
            }
            if ((bitField0 & 4) != 0) {
                binaryPayload.secondBytes = this.secondBytes;
            }
            if ((bitField0 & 8) != 0) {
                binaryPayload.thirdBytes = this.thirdBytes;
            }
        }
        S();
        return binaryPayload;
    }

    @Override
    public final MessageLite j_3() {
        return BinaryPayload.DEFAULT_INSTANCE;
    }

    @Override
    public final Message build() {
        BinaryPayload payload = d();
        // Returns the payload only if it reports itself initialized; otherwise it throws the
        // exception that AbstractMessage.Builder.C creates for it.
        if (payload.c()) {
            return payload;
        }
        throw AbstractMessage.Builder.C(payload);
    }

    public final void mergeFromMessage(BinaryPayload other) {
        // Merging the default instance does nothing, because of this identity check; its unknown
        // fields are skipped as well.
        if (other == BinaryPayload.DEFAULT_INSTANCE) {
            return;
        }
        ScalarPair header = other.header;
        if (header != null) {
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.innerMessageBuilder;
            if (singleFieldBuilderV3 == null) {
                int bits = this.bitField0;
                // When no header is set yet, or only the default one, the incoming header replaces
                // it outright. Otherwise a nested builder is created so that IntPairMessageBuilder
                // merges the two headers field by field.
                if ((bits & 1) == 0 || this.innerMessage == null || this.innerMessage == ScalarPair.DEFAULT_INSTANCE) {
                    this.innerMessage = header;
                } else {
                    this.bitField0 = bits | 1;
                    T();
                    if (this.innerMessageBuilder == null) {
                        ScalarPair scalarPair = this.innerMessage;
                        this.innerMessageBuilder = new SingleFieldBuilderV3(scalarPair != null ? scalarPair : ScalarPair.DEFAULT_INSTANCE, K(), this.y);
                        this.innerMessage = null;
                    }
                    ((IntPairMessageBuilder) this.innerMessageBuilder.c()).mergeFromMessage(header);
                }
            } else {
                // When a nested builder already exists, e() merges the incoming header into it.
                singleFieldBuilderV3.e(header);
            }
            this.bitField0 |= 1;
            T();
        }
        // A byte field is copied only when it is not the ByteString.x instance itself, because the
        // test is by identity. The copy replaces the current value rather than appending to it.
        if (other.firstBytes != ByteString.x) {
            ByteString value = other.firstBytes;
            // getClass() throws NullPointerException on a null value before it can be stored.
            value.getClass();
            this.firstBytes = value;
            this.bitField0 |= 2;
            T();
        }
        if (other.secondBytes != ByteString.x) {
            ByteString value2 = other.secondBytes;
            value2.getClass();
            this.secondBytes = value2;
            this.bitField0 |= 4;
            T();
        }
        if (other.thirdBytes != ByteString.x) {
            ByteString value3 = other.thirdBytes;
            value3.getClass();
            this.thirdBytes = value3;
            this.bitField0 |= 8;
            T();
        }
        // Unknown fields from the other message are merged in after the known ones.
        super.Q(other.y);
        T();
    }

    public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        try {
            // A null registry throws NullPointerException here, before any input is read.
            extensionRegistry.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Makes the checked exception catchable below.
                        if (false) {
                            throw (InvalidProtocolBufferException) null;
                        }
                        // A tag is the field number shifted left by 3, plus the wire type. So 10
                        // is (1<<3)|2, field 1 length-delimited, and 18, 26 and 34 are fields 2, 3
                        // and 4. A tag of 0 ends the loop.
                        int tag = input.B();
                        if (tag == 0) {
                            done = true;
                        } else if (tag == 10) {
                            if (this.innerMessageBuilder == null) {
                                ScalarPair scalarPair = this.innerMessage;
                                if (scalarPair == null) {
                                    scalarPair = ScalarPair.DEFAULT_INSTANCE;
                                }
                                this.innerMessageBuilder = new SingleFieldBuilderV3(scalarPair, K(), this.y);
                                this.innerMessage = null;
                            }
                            // Parses straight into the header's builder, so a repeated field 1
                            // merges into the header instead of replacing it.
                            input.t(this.innerMessageBuilder.c(), extensionRegistry);
                            this.bitField0 |= 1;
                        } else if (tag == 18) {
                            // A later occurrence of the same bytes field replaces the earlier
                            // value.
                            this.firstBytes = input.j();
                            this.bitField0 |= 2;
                        } else if (tag == 26) {
                            this.secondBytes = input.j();
                            this.bitField0 |= 4;
                        } else if (tag == 34) {
                            this.thirdBytes = input.j();
                            this.bitField0 |= 8;
                        } else if (!U(input, extensionRegistry, tag)) {
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw e.i();
                    }
                } catch (Throwable e) {
                    // T() still runs on failure, so fields parsed before the error remain set and
                    // are followed by T() before the rethrow.
                    T();
                    throw e;
                }
            }
            T();
        } catch (Throwable thrown) {
            // Passes the throwable on unchanged, checked ones included, even though this method
            // declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Message.Builder M0(UnknownFieldSet z) {
        // Replaces the stored unknown-field set directly, without going through super.Q.
        this.z = z;
        T();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder W_2(UnknownFieldSet z) {
        this.z = z;
        T();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder Q(UnknownFieldSet z) {
        super.Q(z);
        return this;
    }

    @Override
    public final Message.Builder G0(Message message) {
        if (message instanceof BinaryPayload) {
            mergeFromMessage((BinaryPayload) message);
            return this;
        }
        super.A_2(message);
        return this;
    }

    @Override
    public final Message.Builder H(Descriptors.FieldDescriptor field, Object value) {
        super.G_2(field, value);
        return this;
    }

    @Override
    public final Message.Builder F(Descriptors.FieldDescriptor field, Object value) {
        super.V_2(field, value);
        return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable N() {
        GeneratedMessageV3.FieldAccessorTable table = DescriptorHolder.binaryPayloadFieldAccessorTable;
        // Calls c() with the message and builder classes on every request before returning the
        // shared table.
        table.c(BinaryPayload.class, ProtoMessageBuilder.class);
        return table;
    }

    @Override
    public final Descriptors.Descriptor q() {
        return DescriptorHolder.binaryPayloadDescriptor;
    }

    @Override
    public final GeneratedMessageV3.Builder G_2(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        super.G_2(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final MessageLite.Builder w0(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        // All three stream-merge entry points share mergeFromStream and return this.
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessage.Builder z_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    @Override
    public final AbstractMessageLite.Builder u_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
        mergeFromStream(input, extensionRegistry);
        return this;
    }

    public ProtoMessageBuilder(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the throwable leaves unchanged and the method
        // never returns normally.
        throw (T) thrown;
    }
}
