/*
 * Protobuf message with an optional nested ScalarPair at field 1 and three byte-string fields at
 * 2, 3 and 4, plus unknown fields kept in the inherited y. Size, serialization, equality and
 * hashing each walk the same fields in field-number order, so a new field has to be added to all
 * of them. Serialized size and hash are cached in the inherited x and w after the first call.
 * Builders are ProtoMessageBuilder instances obtained through a() or K(), and parsing goes through
 * the shared ResultParser.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class BinaryPayload extends GeneratedMessageV3 implements MessageOrBuilder {
    /**
     * Shared empty message: its three byte fields hold ByteString.x and header stays null; a()
     * hands it a fresh builder instead of a merged copy.
     */
    public static final BinaryPayload defaultInstance;
    public static final ResultParser parser;
    public ByteString firstBytes;
    public ByteString secondBytes;
    public ByteString thirdBytes;
    /**
     * Memo for c(): -1 means not yet checked, 0 false, 1 true; the default instance starts at -1.
     */
    public byte initializedState;
    /**
     * Null means field 1 is absent: it is then not written or counted in the size, and two
     * messages compare equal only if both lack it or both hold equal values.
     */
    public ScalarPair header;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable E() {
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = DescriptorHolder.binaryPayloadAccessorTable;
        // Registers this message class and ProtoMessageBuilder with the shared table on every call
        // before returning it.
        fieldAccessorTable.c(BinaryPayload.class, ProtoMessageBuilder.class);
        return fieldAccessorTable;
    }

    public BinaryPayload(GeneratedMessageV3.Builder builder) {
        super(builder);
    }

    public BinaryPayload() {
    }

    @Override
    public final Message j() {
        return defaultInstance;
    }

    @Override
    public final Message.Builder K(GeneratedMessageV3.BuilderParent builderParent) {
        ProtoMessageBuilder protoMessageBuilder = new ProtoMessageBuilder(builderParent);
        // The new builder's three byte fields all start at the same ByteString.x constant the
        // default instance uses.
        ByteString byteString = ByteString.x;
        protoMessageBuilder.firstBytes = byteString;
        protoMessageBuilder.secondBytes = byteString;
        protoMessageBuilder.thirdBytes = byteString;
        return protoMessageBuilder;
    }

    @Override
    public final Message.Builder g() {
        return defaultInstance.a();
    }

    @Override
    public final ProtoMessageBuilder a() {
        // Merging the default instance would add nothing, so it gets a plain new builder; any
        // other instance is merged into one through mergeFromMessage.
        if (this == defaultInstance) {
            return new ProtoMessageBuilder();
        }
        ProtoMessageBuilder protoMessageBuilder = new ProtoMessageBuilder();
        protoMessageBuilder.mergeFromMessage(this);
        return protoMessageBuilder;
    }

    @Override
    public final boolean c() {
        byte b = this.initializedState;
        if (b == 1) {
            return true;
        }
        if (b == 0) {
            return false;
        }
        // No field here has a presence requirement, so an unchecked state (-1) resolves to true
        // and is remembered for later calls.
        this.initializedState = (byte) 1;
        return true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof BinaryPayload)) {
            return super.equals(obj);
        }
        BinaryPayload binaryPayload = (BinaryPayload) obj;
        // Header presence must match before contents are compared; the byte fields and unknown
        // fields are then compared with equals.
        if ((this.header != null) != (binaryPayload.header != null)) {
            return false;
        }
        if (this.header != null) {
            ScalarPair scalarPair = binaryPayload.header;
            if (scalarPair == null) {
                scalarPair = ScalarPair.defaultInstance;
            }
            if (!this.header.equals(scalarPair)) {
                return false;
            }
        }
        return this.firstBytes.equals(binaryPayload.firstBytes) && this.secondBytes.equals(binaryPayload.secondBytes) && this.thirdBytes.equals(binaryPayload.thirdBytes) && this.y.equals(binaryPayload.y);
    }

    @Override
    public final int hashCode() {
        // w caches the hash with 0 meaning not computed, so a message whose hash really is 0
        // recomputes it on every call.
        int i = this.w;
        if (i != 0) {
            return i;
        }
        int hashCode = DescriptorHolder.binaryPayloadDescriptor.hashCode() + 779;
        ScalarPair header = this.header;
        // Field numbers are mixed in through HashMixer.addField before each field's hash; the
        // header contributes only when present, while the byte strings and unknown fields always
        // do, empty or not.
        int withHeader = HashMixer.addField(header != null ? HashMixer.addField(hashCode, 1) + header.hashCode() : hashCode, 2);
        // Fields 3 and 4 use the inline form ((h + hash) * 37 + number) * 53, and field 4 ends
        // with a multiply by 29 before the unknown-field hash is added.
        int hashCode2 = ((this.firstBytes.hashCode() + withHeader) * 37 + 3) * 53;
        int hashCode3 = ((this.secondBytes.hashCode() + hashCode2) * 37 + 4) * 53;
        int hashCode4 = (this.thirdBytes.hashCode() + hashCode3) * 29;
        return this.w = this.y.hashCode() + hashCode4;
    }

    @Override
    public final int f() {
        // x caches the size, with -1 meaning not yet computed.
        int i = this.x;
        if (i != -1) {
            return i;
        }
        // The per-field sizes from h0 and W must match what o() writes with y0 and M, field for
        // field, or a buffer sized with f() will not fit the output.
        int h0 = this.header != null ? CodedOutputStream.h0(1, this.header) + 0 : 0;
        if (!this.firstBytes.isEmpty()) {
            h0 += CodedOutputStream.W(2, this.firstBytes);
        }
        if (!this.secondBytes.isEmpty()) {
            h0 += CodedOutputStream.W(3, this.secondBytes);
        }
        if (!this.thirdBytes.isEmpty()) {
            h0 += CodedOutputStream.W(4, this.thirdBytes);
        }
        int serializedSize = this.y.f() + h0;
        this.x = serializedSize;
        return serializedSize;
    }

    @Override
    public final UnknownFieldSet p() {
        return this.y;
    }

    @Override
    public final void o(CodedOutputStream codedOutputStream) {
        // Fields go out in field-number order, then the unknown fields; any field skipped here
        // must also be skipped in f().
        if (this.header != null) {
            codedOutputStream.y0(1, this.header);
        }
        if (!this.firstBytes.isEmpty()) {
            codedOutputStream.M(2, this.firstBytes);
        }
        if (!this.secondBytes.isEmpty()) {
            codedOutputStream.M(3, this.secondBytes);
        }
        if (!this.thirdBytes.isEmpty()) {
            codedOutputStream.M(4, this.thirdBytes);
        }
        this.y.o(codedOutputStream);
    }

    @Override
    public final Parser r() {
        return parser;
    }

    @Override
    public final MessageLite j_3() {
        return defaultInstance;
    }

    static {
        // Built once at class load; initializedState -1 leaves the c() check to run on first use.
        BinaryPayload binaryPayload = new BinaryPayload();
        ByteString byteString = ByteString.x;
        binaryPayload.initializedState = (byte) -1;
        binaryPayload.firstBytes = byteString;
        binaryPayload.secondBytes = byteString;
        binaryPayload.thirdBytes = byteString;
        defaultInstance = binaryPayload;
        parser = new ResultParser();
    }
}
