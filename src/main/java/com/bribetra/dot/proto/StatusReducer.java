/*
 * Builder for RecordMessage: it collects fields by merging another RecordMessage, by reading a
 * coded stream, or through the inherited reflective setters, and d() turns the collected state
 * into a message. bitField records which singular fields are set and whether the two list fields
 * are private copies, and d() maps those bits onto the message's bitField0. Nested message fields
 * live in a plain field until a SingleFieldBuilderV3 is requested, which then takes over the
 * value. Lists and the map are handed to built messages as they are and replaced before the next
 * edit, and changes are reported through T().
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
import com.bribetra.dot.protobuf.LazyStringArrayList;
import com.bribetra.dot.protobuf.LazyStringList;
import com.bribetra.dot.protobuf.MapEntry;
import com.bribetra.dot.protobuf.MapField;
import com.bribetra.dot.protobuf.MapFieldLite;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.text.StringsKt;

public final class StatusReducer extends GeneratedMessageV3.Builder implements MessageOrBuilder {
    /**
     * Bits: 1 names is a private mutable copy, 2 label set, 4 header, 8 attributes, 16 items is a
     * private mutable copy, 32 map touched, 64 payload, 128 geometry.
     */
    public int bitField;
    public CountrySelectedAction header;
    /**
     * Once created, headerBuilder holds the value and header is null; attributes and geometry pair
     * with their builders the same way.
     */
    public SingleFieldBuilderV3 headerBuilder;
    public QuadMessage attributes;
    public SingleFieldBuilderV3 attributesBuilder;
    /**
     * Stays null until the map is first opened for editing; O() substitutes MapField.d(...)
     * without storing it.
     */
    public MapField mapField;
    public BinaryPayload geometry;
    public SingleFieldBuilderV3 geometryBuilder;
    public LazyStringList names;
    public String label;
    public List items;
    public ByteString payload;

    public StatusReducer() {
        super(null);
        // Both lists start as shared constants with their copy bits clear, so the first add
        // replaces them with a private copy; Collections.EMPTY_LIST itself is immutable.
        this.names = LazyStringArrayList.y;
        Integer.parseInt("118");
        this.label = StringsKt.q(new byte[0]);
        this.items = Collections.EMPTY_LIST;
        this.payload = ByteString.x;
        RecordMessage recordMessage = RecordMessage.DEFAULT_INSTANCE;
    }

    public StatusReducer(GeneratedMessageV3.BuilderParent builderParent) {
        super(builderParent);
        this.names = LazyStringArrayList.y;
        this.label = StringsKt.q(new byte[0]);
        this.items = Collections.EMPTY_LIST;
        this.payload = ByteString.x;
    }

    public final MapField getMutableMap() {
        // Created on first use, then replaced with c()'s result whenever its a flag is false,
        // which d() sets after handing the map to a message, so edits go to the object c() returns
        // rather than the one the message holds.
        if (this.mapField == null) {
            this.mapField = MapField.j(MapEntryDefaults.defaultEntry);
        }
        if (!this.mapField.a) {
            this.mapField = this.mapField.c();
        }
        // Asking for the editable map counts as setting it even if nothing is then added.
        this.bitField |= 32;
        T();
        return this.mapField;
    }

    @Override
    public final MapField O(int i) {
        // Only field 4, the metadata map, is served; any other number throws with the number
        // appended to the message.
        if (i == 4) {
            MapField mapField = this.mapField;
            return mapField == null ? MapField.d(MapEntryDefaults.defaultEntry) : mapField;
        }
        int parseInt = Integer.parseInt("96");
        byte b = (byte) (parseInt + 14);
        byte b1 = (byte) (parseInt + 1);
        byte b2 = (byte) (parseInt + 12);
        byte b3 = (byte) (parseInt + 9);
        byte b4 = (byte) (parseInt + 4);
        byte b5 = (byte) (parseInt - 64);
        byte b6 = (byte) (parseInt + 13);
        byte b7 = (byte) (parseInt + 5);
        String s = StringsKt.q(new byte[]{(byte) (parseInt - 23), b, (byte) (parseInt + 22), b1, b2, b3, b4, b5, b6, b1,
                (byte) (parseInt + 16), b5, (byte) (parseInt + 6), b3, b7, b2, b4, b5, b, (byte) (parseInt + 21), b6,
                (byte) (parseInt + 2), b7, (byte) (parseInt + 18), (byte) (parseInt - 38), b5}) + i;
        throw new RuntimeException(s);
    }

    @Override
    public final MapField P(int i) {
        // Same field check as O(), but returns the editable map.
        if (i == 4) {
            return getMutableMap();
        }
        int parseInt = Integer.parseInt("90");
        byte b = (byte) (parseInt + 20);
        byte b1 = (byte) (parseInt + 7);
        byte b2 = (byte) (parseInt + 18);
        byte b3 = (byte) (parseInt + 15);
        byte b4 = (byte) (parseInt + 10);
        byte b5 = (byte) (parseInt - 58);
        byte b6 = (byte) (parseInt + 19);
        byte b7 = (byte) (parseInt + 11);
        String s = StringsKt.q(new byte[]{(byte) (parseInt - 17), b, (byte) (parseInt + 28), b1, b2, b3, b4, b5, b6, b1,
                (byte) (parseInt + 22), b5, (byte) (parseInt + 12), b3, b7, b2, b4, b5, b, (byte) (parseInt + 27), b6,
                (byte) (parseInt + 8), b7, (byte) (parseInt + 24), (byte) (parseInt - 32), b5}) + i;
        throw new RuntimeException(s);
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable N() {
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = DescriptorHolder.recordMessageAccessorTable;
        fieldAccessorTable.c(RecordMessage.class, StatusReducer.class);
        return fieldAccessorTable;
    }

    public final void mergeFrom(RecordMessage recordMessage) {
        // Merging the default instance changes nothing, so it returns early.
        if (recordMessage == RecordMessage.DEFAULT_INSTANCE) {
            return;
        }
        if (!recordMessage.tags.isEmpty()) {
            // An empty builder list just borrows the incoming list and clears bit 1, so the next
            // edit copies it; otherwise the list is made private once and the tags are appended,
            // e.g. names [a] with tags [b, c] gives [a, b, c].
            if (this.names.isEmpty()) {
                this.names = recordMessage.tags;
                this.bitField &= -2;
            } else {
                if ((this.bitField & 1) == 0) {
                    this.names = new LazyStringArrayList(this.names);
                    this.bitField |= 1;
                }
                this.names.addAll(recordMessage.tags);
            }
            T();
        }
        if ((recordMessage.bitField0 & 1) != 0) {
            // Scalars overwrite: a name set in the message replaces label.
            this.label = recordMessage.name;
            this.bitField |= 2;
            T();
        }
        if ((recordMessage.bitField0 & 2) != 0) {
            CountrySelectedAction countrySelectedAction = recordMessage.info;
            if (countrySelectedAction == null) {
                countrySelectedAction = CountrySelectedAction.DEFAULT_INSTANCE;
            }
            SingleFieldBuilderV3 singleFieldBuilderV3 = this.headerBuilder;
            if (singleFieldBuilderV3 == null) {
                CountrySelectedAction countrySelectedAction2;
                // With no field builder, the incoming header is taken as is when the builder holds
                // none or only the default; an existing real value is merged through
                // getHeaderFieldBuilder(), and an existing field builder receives it through e().
                if ((this.bitField & 4) == 0 || (countrySelectedAction2 = this.header) == null || countrySelectedAction2 == CountrySelectedAction.DEFAULT_INSTANCE) {
                    this.header = countrySelectedAction;
                } else {
                    this.bitField |= 4;
                    T();
                    ((CountrySelectedActionBuilder) getHeaderFieldBuilder().c()).mergeFromValue(countrySelectedAction);
                }
            } else {
                singleFieldBuilderV3.e(countrySelectedAction);
            }
            this.bitField |= 4;
            T();
        }
        if ((recordMessage.bitField0 & 4) != 0) {
            // Same rules as the header, with bit 8 and QuadMessageBuilder.
            QuadMessage quadMessage = recordMessage.details;
            if (quadMessage == null) {
                quadMessage = QuadMessage.DEFAULT_INSTANCE;
            }
            SingleFieldBuilderV3 singleFieldBuilderV32 = this.attributesBuilder;
            if (singleFieldBuilderV32 == null) {
                QuadMessage quadMessage2;
                if ((this.bitField & 8) == 0 || (quadMessage2 = this.attributes) == null || quadMessage2 == QuadMessage.DEFAULT_INSTANCE) {
                    this.attributes = quadMessage;
                } else {
                    this.bitField |= 8;
                    T();
                    ((QuadMessageBuilder) getAttributesFieldBuilder().c()).mergeFromMessage(quadMessage);
                }
            } else {
                singleFieldBuilderV32.e(quadMessage);
            }
            this.bitField |= 8;
            T();
        }
        if (!recordMessage.items.isEmpty()) {
            if (this.items.isEmpty()) {
                // Same borrow-or-append rule as the tags, using bit 16.
                this.items = recordMessage.items;
                this.bitField &= -17;
            } else {
                if ((this.bitField & 16) == 0) {
                    this.items = new ArrayList(this.items);
                    this.bitField |= 16;
                }
                this.items.addAll(recordMessage.items);
            }
            T();
        }
        // getMutableMap() runs for every non-default message, even with empty metadata, so bit 32
        // is always set here; putAll lets incoming keys replace existing ones.
        getMutableMap().i().putAll(MapFieldLite.e(recordMessage.getMetadata().g()));
        this.bitField |= 32;
        if ((recordMessage.bitField0 & 8) != 0) {
            ByteString byteString = recordMessage.payload;
            // getClass() throws NullPointerException for a null payload before the builder
            // changes.
            byteString.getClass();
            this.payload = byteString;
            this.bitField |= 64;
            T();
        }
        if ((recordMessage.bitField0 & 16) != 0) {
            // Same rules as the header, with bit 128 and ProtoMessageBuilder.
            BinaryPayload binaryPayload = recordMessage.extra;
            if (binaryPayload == null) {
                binaryPayload = BinaryPayload.defaultInstance;
            }
            SingleFieldBuilderV3 singleFieldBuilderV33 = this.geometryBuilder;
            if (singleFieldBuilderV33 == null) {
                BinaryPayload binaryPayload2;
                if ((this.bitField & 128) == 0 || (binaryPayload2 = this.geometry) == null || binaryPayload2 == BinaryPayload.defaultInstance) {
                    this.geometry = binaryPayload;
                } else {
                    this.bitField |= 128;
                    T();
                    ((ProtoMessageBuilder) getGeometryFieldBuilder().c()).mergeFromMessage(binaryPayload);
                }
            } else {
                singleFieldBuilderV33.e(binaryPayload);
            }
            this.bitField |= 128;
            T();
        }
        // The incoming message's unknown fields are merged through super.Q.
        super.Q(recordMessage.y);
        T();
    }

    public final SingleFieldBuilderV3 getHeaderFieldBuilder() {
        // Moves the current header, or the default when there is none, into a SingleFieldBuilderV3
        // with parent K(), then nulls header so the field builder holds the only copy; d() reads
        // from the field builder whenever one exists.
        if (this.headerBuilder == null) {
            this.headerBuilder = new SingleFieldBuilderV3(this.header != null ? this.header : CountrySelectedAction.DEFAULT_INSTANCE, K(), this.y);
            this.header = null;
        }
        return this.headerBuilder;
    }

    public final SingleFieldBuilderV3 getGeometryFieldBuilder() {
        // Same hand-over as getHeaderFieldBuilder(), for geometry.
        if (this.geometryBuilder == null) {
            this.geometryBuilder = new SingleFieldBuilderV3(this.geometry != null ? this.geometry : BinaryPayload.defaultInstance, K(), this.y);
            this.geometry = null;
        }
        return this.geometryBuilder;
    }

    public final SingleFieldBuilderV3 getAttributesFieldBuilder() {
        // Same hand-over as getHeaderFieldBuilder(), for attributes.
        if (this.attributesBuilder == null) {
            this.attributesBuilder = new SingleFieldBuilderV3(this.attributes != null ? this.attributes : QuadMessage.DEFAULT_INSTANCE, K(), this.y);
            this.attributes = null;
        }
        return this.attributesBuilder;
    }

    // Reads fields by wire tag until the end of input or an unhandled tag.
    public final void mergeFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        try {
            // Throws NullPointerException for a null registry before anything is read.
            extensionRegistryLite.getClass();
            boolean done = false;
            while (!done) {
                try {
                    try {
                        // Each tag is the field number shifted left by three plus wire type 2 for
                        // these length-delimited fields, e.g. 34 is 4 << 3 | 2, the metadata map;
                        // a tag of 0 ends the loop.
                        int tag = codedInputStream.B();
                        if (tag != 0) {
                            if (tag == 10) {
                                String value = codedInputStream.A();
                                // Make the list private once before the first add, as in
                                // mergeFrom(RecordMessage).
                                if ((this.bitField & 1) == 0) {
                                    this.names = new LazyStringArrayList(this.names);
                                    this.bitField |= 1;
                                }
                                this.names.add(value);
                                continue;
                            }
                            if (tag == 18) {
                                this.label = codedInputStream.A();
                                this.bitField |= 2;
                                continue;
                            }
                            if (tag == 34) {
                                // Each map entry arrives as its own small message read with the
                                // default entry's parser; a repeated key overwrites the earlier
                                // value.
                                MapEntry mapEntry = (MapEntry) codedInputStream.s(MapEntryDefaults.defaultEntry.r(), extensionRegistryLite);
                                getMutableMap().i().put((String) mapEntry.y, (MetadataValue) mapEntry.z);
                                this.bitField |= 32;
                                continue;
                            }
                            if (tag == 42) {
                                Item2 item2 = (Item2) codedInputStream.s(Item2.PARSER, extensionRegistryLite);
                                if ((this.bitField & 16) == 0) {
                                    this.items = new ArrayList(this.items);
                                    this.bitField |= 16;
                                }
                                this.items.add(item2);
                                continue;
                            }
                            if (tag == 50) {
                                // Message fields are read straight into the field builder's c(),
                                // so the field builder is created here and repeated occurrences go
                                // into the same one.
                                codedInputStream.t(getHeaderFieldBuilder().c(), extensionRegistryLite);
                                this.bitField |= 4;
                                continue;
                            }
                            if (tag == 58) {
                                codedInputStream.t(getAttributesFieldBuilder().c(), extensionRegistryLite);
                                this.bitField |= 8;
                                continue;
                            }
                            if (tag == 66) {
                                this.payload = codedInputStream.j();
                                this.bitField |= 64;
                                continue;
                            }
                            if (tag == 74) {
                                codedInputStream.t(getGeometryFieldBuilder().c(), extensionRegistryLite);
                                this.bitField |= 128;
                                continue;
                            }
                            // Any other tag goes to U, and U returning false ends the loop as tag
                            // 0 does.
                            if (U(codedInputStream, extensionRegistryLite, tag)) {
                                continue;
                            }
                        }
                        done = true;
                    } catch (InvalidProtocolBufferException e) {
                        // Protocol errors are rethrown as the result of e.i().
                        throw e.i();
                    }
                } catch (Throwable failure) {
                    // Fields are edited without T() inside the loop, so both the failure path and
                    // the normal exit call T() once to report what was read.
                    T();
                    throw failure;
                }
            }
            T();
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final Message j() {
        return RecordMessage.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor q() {
        return DescriptorHolder.recordMessageDescriptor;
    }

    @Override
    public final Object clone() {
        // clone() and the copy overrides I_2, v_2 and t_3 all delegate to super.I_2 and cast the
        // result.
        return (StatusReducer) super.I_2();
    }

    @Override
    public final Message.Builder G0(Message message) {
        // A RecordMessage takes the typed merge; any other message falls back to the inherited A_2
        // merge.
        if (message instanceof RecordMessage) {
            mergeFrom((RecordMessage) message);
            return this;
        }
        super.A_2(message);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder Q(UnknownFieldSet unknownFieldSet) {
        // Merges the given unknown fields with the same call mergeFrom(RecordMessage) uses; W_2
        // and M0 below replace them instead.
        super.Q(unknownFieldSet);
        return this;
    }

    @Override
    public final void B(UnknownFieldSet unknownFieldSet) {
        super.Q(unknownFieldSet);
    }

    @Override
    public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        super.V_2(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final Message.Builder F(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        super.V_2(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder W_2(UnknownFieldSet unknownFieldSet) {
        // Replaces the unknown fields outright and reports the change.
        this.z = unknownFieldSet;
        T();
        return this;
    }

    @Override
    public final Message.Builder M0(UnknownFieldSet unknownFieldSet) {
        this.z = unknownFieldSet;
        T();
        return this;
    }

    @Override
    public final GeneratedMessageV3.Builder G_2(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        super.G_2(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final Message.Builder H(Descriptors.FieldDescriptor fieldDescriptor, Object obj) {
        super.G_2(fieldDescriptor, obj);
        return this;
    }

    @Override
    public final AbstractMessage.Builder A_2(Message message) {
        if (message instanceof RecordMessage) {
            mergeFrom((RecordMessage) message);
            return this;
        }
        super.A_2(message);
        return this;
    }

    @Override
    public final MessageLite.Builder w0(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        mergeFrom(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final AbstractMessageLite.Builder u_3(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        mergeFrom(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final AbstractMessage.Builder z_2(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistryLite) {
        mergeFrom(codedInputStream, extensionRegistryLite);
        return this;
    }

    @Override
    public final Message build() {
        // d() builds without checks; the message's c() then decides, and a failing message is
        // turned into an exception by AbstractMessage.Builder.C.
        RecordMessage buildPartial = d();
        if (buildPartial.c()) {
            return buildPartial;
        }
        throw AbstractMessage.Builder.C(buildPartial);
    }

    @Override
    public final boolean c() {
        // The builder reports itself initialized unconditionally.
        return true;
    }

    @Override
    public final RecordMessage d() {
        // name and payload start from the same constants a new builder uses, and the memo -1
        // leaves the message's own c() check for later.
        RecordMessage recordMessage = new RecordMessage(this);
        Integer.parseInt("87");
        recordMessage.name = StringsKt.q(new byte[0]);
        recordMessage.payload = ByteString.x;
        recordMessage.memoizedIsInitialized = (byte) -1;
        int i = this.bitField;
        // A private names list goes through o2() and bit 1 is cleared, so the message shares the
        // result and the builder copies before its next add; items gets the same treatment with
        // unmodifiableList and bit 16.
        if ((i & 1) != 0) {
            this.names = this.names.o2();
            this.bitField &= -2;
        }
        recordMessage.tags = this.names;
        if ((this.bitField & 16) != 0) {
            this.items = Collections.unmodifiableList(this.items);
            this.bitField &= -17;
        }
        recordMessage.items = this.items;
        int i2 = this.bitField;
        // Builder bits map to message bits: label 2 to 1, header 4 to 2, attributes 8 to 4,
        // payload 64 to 8, geometry 128 to 16, while bit 32 only hands over the map; e.g. bitField
        // 134 (2 | 4 | 128) gives bitField0 bits 1 | 2 | 16 = 19.
        if (i2 != 0) {
            if ((i2 & 2) != 0) {
                recordMessage.name = this.label;
                i = 1;
            } else {
                i = 0;
            }
            if ((i2 & 4) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV3 = this.headerBuilder;
                // A field builder, when present, holds the current value, so its b() result is
                // used instead of the nulled plain field.
                recordMessage.info = singleFieldBuilderV3 == null ? this.header : (CountrySelectedAction) singleFieldBuilderV3.b();
                i |= 2;
            }
            if ((i2 & 8) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV32 = this.attributesBuilder;
                recordMessage.details = singleFieldBuilderV32 == null ? this.attributes : (QuadMessage) singleFieldBuilderV32.b();
                i |= 4;
            }
            if ((i2 & 32) != 0) {
                MapField mapField = this.mapField;
                if (mapField == null) {
                    mapField = MapField.d(MapEntryDefaults.defaultEntry);
                }
                recordMessage.metadata = mapField;
                // Clearing a marks the map as handed out, so getMutableMap() replaces it before
                // the next edit.
                mapField.a = false;
            }
            if ((this.bitField & 64) != 0) {
                recordMessage.payload = this.payload;
                i |= 8;
            }
            if ((i2 & 128) != 0) {
                SingleFieldBuilderV3 singleFieldBuilderV33 = this.geometryBuilder;
                recordMessage.extra = singleFieldBuilderV33 == null ? this.geometry : (BinaryPayload) singleFieldBuilderV33.b();
                i |= 16;
            }
            recordMessage.bitField0 |= i;
        }
        S();
        return recordMessage;
    }

    @Override
    public final GeneratedMessageV3.Builder I_2() {
        return (StatusReducer) super.I_2();
    }

    @Override
    public final AbstractMessage.Builder v_2() {
        return (StatusReducer) super.I_2();
    }

    @Override
    public final AbstractMessageLite.Builder t_3() {
        return (StatusReducer) super.I_2();
    }

    @Override
    public final MessageLite j_3() {
        return RecordMessage.DEFAULT_INSTANCE;
    }

    /**
     * Same unchecked rethrow as in MessageParser, letting mergeFrom pass checked exceptions on
     * without declaring them.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }
}
