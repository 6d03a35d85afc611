/*
 * Envelope2 is a protocol message holding a repeated list of BytesMessage items (field 1), an
 * optional Settings message (field 2) and an optional BytesPayload message (field 3), plus unknown
 * fields kept for writing back out. EnvelopeBuilder collects values in three ways: direct calls,
 * merging another Envelope2, or reading tagged fields from a CodedInputStream. buildPartial then
 * copies the builder's state into a new Envelope2. PARSER follows that path: it takes an empty
 * builder from the default instance, parses into it and returns the partial build. Each message
 * computes its serialized size and hash code once and caches them.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractMessage;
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
import com.bribetra.dot.protobuf.RepeatedFieldBuilderV3;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UninitializedMessageException;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope2 extends GeneratedMessageV3 implements EnvelopeOrBuilder2 {
    /**
     * Shared empty message built in the static block; toBuilder and the builder's mergeFrom
     * compare against it by identity to skip work.
     */
    public static final Envelope2 DEFAULT_INSTANCE;

    /**
     * Parses by filling an EnvelopeBuilder and returning its partial build, reporting every
     * failure as InvalidProtocolBufferException.
     */
    public static final Parser PARSER;

    /**
     * Field 1 elements, read as MessageLite when sized or written; the default instance and
     * buildPartial both set it, so built messages hold a list rather than null.
     */
    public List items;

    /**
     * Field 3; it counts as set only when presenceBits bit 0x1 is on, and getMetadata turns a null
     * into BytesPayload.DEFAULT_INSTANCE.
     */
    public BytesPayload metadata;

    /**
     * Field 2; unlike metadata, its presence is tracked by being non-null rather than by a bit.
     */
    public Settings details;

    /**
     * Cached result of isInitialized: 1 means true, 0 false, and -1 (set by the static block and
     * buildPartial) means not yet checked.
     */
    public byte memoizedIsInitialized;

    /**
     * Bit 0x1 records that metadata was set; buildPartial derives it from the builder's bit 0x2.
     */
    public int presenceBits;

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
        GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = ProtoDescriptors.fieldAccessorTable;
        // Binds the shared accessor table to this class and its builder before the table is handed
        // out.
        fieldAccessorTable.ensureFieldAccessorsInitialized(Envelope2.class, EnvelopeBuilder.class);
        return fieldAccessorTable;
    }

    @Override
    public Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent parent) {
        EnvelopeBuilder builder = new EnvelopeBuilder(parent);
        // The parent-taking builder constructor leaves items unset, so it is filled here;
        // otherwise mergeFrom and buildPartial would dereference a null list.
        builder.items = Collections.EMPTY_LIST;
        return builder;
    }

    public Settings getDetails() {
        Settings result = details;
        // Returns the default rather than null, so callers can read an unset field without a
        // check.
        return result == null ? Settings.DEFAULT_INSTANCE : result;
    }

    public BytesPayload getMetadata() {
        BytesPayload result = metadata;
        return result == null ? BytesPayload.DEFAULT_INSTANCE : result;
    }

    @Override
    public final EnvelopeBuilder toBuilder() {
        // The default instance has nothing to copy, so a fresh builder is returned and the merge
        // is skipped.
        if (this == DEFAULT_INSTANCE) {
            return new EnvelopeBuilder();
        } else {
            EnvelopeBuilder builder = new EnvelopeBuilder();
            // mergeFrom may share this message's items list instead of copying it; the builder
            // copies it before its first add.
            builder.mergeFrom(this);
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

        // No required fields are checked, so the first call caches 1 and every later call returns
        // true from the cache.
        memoizedIsInitialized = 1;
        return true;
    }

    @Override
    public boolean equals(final Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof Envelope2)) {
            return super.equals(obj);
        }
        Envelope2 other = (Envelope2) obj;

        // List.equals compares element by element, so the same items in another order make the
        // messages unequal.
        if (!items.equals(other.items)) return false;
        // A message with metadata set differs from one without it, even when the set value equals
        // the default.
        if (((presenceBits & 0x00000001) != 0) != ((other.presenceBits & 0x00000001) != 0)) return false;
        if ((presenceBits & 0x00000001) != 0) {
            if (!getMetadata().equals(other.getMetadata())) return false;
        }
        if ((details != null) != (other.details != null)) return false;
        if (details != null) {
            if (!getDetails()
                .equals(other.getDetails())) return false;
        }
        // Unknown fields take part in equality, so two messages parsed from inputs with different
        // extra fields are unequal.
        if (!unknownFields.equals(other.unknownFields)) return false;
        return true;
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; after the first call the cached total is returned unchanged.
        int size = memoizedSize;
        if (size != -1) {
            return size;
        }

        size = 0;
        // Each item adds its tag, its length prefix and its encoded bytes, as computed by
        // computeMessageSize.
        for (int i = 0; i < items.size(); i++) {
            size += CodedOutputStream.computeMessageSize(1, (MessageLite) items.get(i));
        }
        // Fields are counted in the order 1, 2, 3, the same order writeTo uses, so the cached size
        // matches the bytes written.
        if (details != null) {
            size += CodedOutputStream.computeMessageSize(2, getDetails());
        }
        if ((presenceBits & 0x00000001) != 0) {
            size += CodedOutputStream.computeMessageSize(3, getMetadata());
        }
        size += unknownFields.getSerializedSize();
        memoizedSize = size;
        return size;
    }

    @Override
    public com.bribetra.dot.protobuf.Message.Builder newBuilderForType() {
        // Starting from the default instance yields an empty builder.
        return DEFAULT_INSTANCE.toBuilder();
    }

    @Override
    public int hashCode() {
        // Zero means not yet computed, so a hash that works out to exactly 0 is recomputed on
        // every call.
        int memoized = memoizedHashCode;
        if (memoized != 0) {
            return memoized;
        }

        // Seeds with the descriptor's hash, then each present field mixes in its field number
        // before adding its value's hash.
        int hash = ProtoDescriptors.descriptor.hashCode() + 779;
        // An empty item list leaves the hash unchanged, matching how an empty list is skipped when
        // writing.
        if (items.size() > 0) {
            hash = HashUtil.combineHash(hash, 1) + items.hashCode();
        }
        if ((presenceBits & 0x00000001) != 0) {
            hash = HashUtil.combineHash(hash, 3) + getMetadata().hashCode();
        }
        if (details != null) {
            hash = HashUtil.combineHash(hash, 2) + getDetails().hashCode();
        }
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
        // Items are written first, one length-delimited field 1 entry each, in list order.
        for (int i = 0; i < items.size(); i++) {
            output.writeMessage(1, (MessageLite) items.get(i));
        }
        if (details != null) {
            output.writeMessage(2, getDetails());
        }
        if ((presenceBits & 0x00000001) != 0) {
            output.writeMessage(3, getMetadata());
        }
        // Unknown fields kept from parsing are written after the known ones.
        unknownFields.writeTo(output);
    }

    @Override
    public final UnknownFieldSet getUnknownFields() {
        return unknownFields;
    }

    @Override
    public final com.bribetra.dot.protobuf.Parser getParserForType() {
        return PARSER;
    }

    public Envelope2() {
    }

    public Envelope2(GeneratedMessageV3.Builder builder) {
        // Field values are not copied here; buildPartial sets them right after this constructor
        // returns.
        super(builder);
    }

    static {
        Envelope2 defaultInstance = new Envelope2();
        defaultInstance.memoizedIsInitialized = -1;
        // The no-arg constructor leaves items null, so the default instance receives the shared
        // empty list here.
        defaultInstance.items = Collections.EMPTY_LIST;

        DEFAULT_INSTANCE = defaultInstance;
        PARSER = new AbstractParser<Envelope2>() {
            @Override
            public final Envelope2 parsePartialFrom(final CodedInputStream input, final ExtensionRegistryLite extensionRegistryLite) throws InvalidProtocolBufferException {
                // Parsing starts from an empty builder obtained through the default instance.
                EnvelopeBuilder builder = Envelope2.DEFAULT_INSTANCE.toBuilder();
                try {
                    builder.parseFrom(input, extensionRegistryLite);
                } catch (InvalidProtocolBufferException invalidProtocolBufferException) {
                    // Even on failure the builder is partially built before the exception is
                    // rethrown, so the item list parsed so far is frozen the same way as on
                    // success.
                    builder.buildPartial();
                    throw invalidProtocolBufferException;
                } catch (UninitializedMessageException uninitializedMessageException) {
                    // An uninitialized-message failure is converted, so parse callers only ever
                    // see InvalidProtocolBufferException.
                    InvalidProtocolBufferException exception = uninitializedMessageException.asInvalidProtocolBufferException();
                    builder.buildPartial();
                    throw exception;
                } catch (IOException ioException) {
                    // Any other I/O error is wrapped, keeping the original message and the
                    // original exception as its cause.
                    InvalidProtocolBufferException exception = new InvalidProtocolBufferException(ioException.getMessage(), ioException);
                    builder.buildPartial();
                    throw exception;
                }
                return builder.buildPartial();
            }
        };
    }

    /**
     * Mutable builder for Envelope2. It keeps each field either as a plain value or list, or
     * switched into a field builder, and it uses copy-on-write for the item list so that built
     * messages never see later changes.
     */
    public static final class EnvelopeBuilder extends GeneratedMessageV3.Builder<EnvelopeBuilder> implements EnvelopeOrBuilder2 {
        /**
         * Bit 0x1: items is this builder's own mutable copy; bit 0x2: metadata was set; bit 0x4:
         * details was set.
         */
        public int bitField;

        /**
         * Used while itemsBuilder is null; until ensureItemsIsMutable copies it, it may be the
         * same list object that a built or merged message holds.
         */
        public List items;

        /**
         * When non-null, this holds the items instead of the items list.
         */
        public RepeatedFieldBuilderV3 itemsBuilder;

        /**
         * At most one of this value and metadataBuilder is in use, because getMetadataFieldBuilder
         * moves the value into the builder and clears it.
         */
        public BytesPayload metadataValue;
        public SingleFieldBuilderV3 metadataBuilder;

        /**
         * Paired with detailsBuilder in the same way as metadataValue and metadataBuilder.
         */
        public Settings detailsValue;
        public SingleFieldBuilderV3 detailsBuilder;

        @Override
        public final EnvelopeBuilder mergeFrom(final Message message) {
            // A message of the same type takes the typed merge below; any other message goes to
            // the superclass merge.
            if (message instanceof Envelope2) {
                mergeFrom((Envelope2) message);
                return this;
            } else {
                super.mergeFrom(message);
                return this;
            }
        }

        @Override
        public final void B(final UnknownFieldSet unknownFields) {
            super.mergeUnknownFields(unknownFields);
        }

        @Override
        public final Message.Builder F(final Descriptors.FieldDescriptor descriptor, final Object value) {
            super.V_2(descriptor, value);
            return this;
        }

        @Override
        public final GeneratedMessageV3.Builder G_2(final Descriptors.FieldDescriptor descriptor, final Object value) {
            super.G_2(descriptor, value);
            return this;
        }

        @Override
        public final Message.Builder H(final Descriptors.FieldDescriptor descriptor, final Object value) {
            super.G_2(descriptor, value);
            return this;
        }

        @Override
        public final EnvelopeBuilder setUnknownFields(final UnknownFieldSet unknownFields) {
            // Replaces rather than merges the unknown fields, and signals the change with
            // onChanged like every other mutation here.
            this.unknownFields = unknownFields;
            onChanged();
            return this;
        }

        @Override
        public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
            GeneratedMessageV3.FieldAccessorTable fieldAccessorTable = ProtoDescriptors.fieldAccessorTable;
            fieldAccessorTable.ensureFieldAccessorsInitialized(Envelope2.class, EnvelopeBuilder.class);
            return fieldAccessorTable;
        }

        @Override
        public EnvelopeBuilder mergeUnknownFields(final UnknownFieldSet unknownFields) {
            super.mergeUnknownFields(unknownFields);
            return this;
        }

        @Override
        public final GeneratedMessageV3.Builder V_2(final Descriptors.FieldDescriptor descriptor, final Object value) {
            super.V_2(descriptor, value);
            return this;
        }

        public final void addItems(BytesMessage value) {
            if (itemsBuilder == null) {
                // getClass throws NullPointerException for a null value before the list is
                // touched.
                value.getClass();
                // Copies a shared list before adding, so a message built earlier keeps its own
                // items.
                ensureItemsIsMutable();
                items.add(value);
                onChanged();
            } else {
                itemsBuilder.addMessage(value);
            }
        }

        @Override
        public Envelope2 buildPartial() {
            Envelope2 result = new Envelope2(this);
            // Resets the cache so the new message computes isInitialized on its first call.
            result.memoizedIsInitialized = -1;
            if (itemsBuilder == null) {
                // Wraps the private copy as unmodifiable for the result and clears bit 0x1, so the
                // next add copies the list instead of altering the built message.
                if ((bitField & 0x00000001) != 0) {
                    items = Collections.unmodifiableList(items);
                    bitField = (bitField & ~0x00000001);
                }
                result.items = items;
            } else {
                result.items = itemsBuilder.build();
            }
            // Builder bits map onto message state: 0x2 sets metadata and presenceBits 0x1, and 0x4
            // sets details. For example, bitField 0x6 sets both fields with presenceBits 0x1,
            // while 0x4 alone sets only details and leaves presenceBits at 0.
            int from = bitField;
            int bits = 0;
            if (from != 0) {
                if ((from & 0x00000002) != 0) {
                    bits |= 0x00000001;
                    // Takes the field builder's build once metadata has moved into one; otherwise
                    // it takes the plain value.
                    result.metadata = metadataBuilder == null ? metadataValue : (BytesPayload) metadataBuilder.build();
                }
                if ((from & 0x00000004) != 0) {
                    result.details = detailsBuilder == null ? detailsValue : (Settings) detailsBuilder.build();
                }
                result.presenceBits |= bits;
            }
            onBuilt();
            return result;
        }

        /**
         * Copy-on-write: copies the current list into a new ArrayList once, then sets bit 0x1 so
         * later adds reuse that copy.
         */
        public void ensureItemsIsMutable() {
            if ((bitField & 0x00000001) == 0) {
                items = new ArrayList(items);
                bitField |= 0x00000001;
            }
        }

        public void mergeFrom(final Envelope2 other) {
            // Merging the default instance would change nothing, so it returns early.
            if (other == Envelope2.DEFAULT_INSTANCE) {
                return;
            }
            if (itemsBuilder == null) {
                if (!other.items.isEmpty()) {
                    // An empty side simply shares the other's list, and clearing bit 0x1 forces a
                    // copy before any later add. For example, after merging 3 items into an empty
                    // builder, a fourth add first copies those 3 into a new list.
                    if (items.isEmpty()) {
                        items = other.items;
                        bitField = (bitField & ~0x00000001);
                    } else {
                        ensureItemsIsMutable();
                        items.addAll(other.items);
                    }
                    onChanged();
                }
            } else {
                if (!other.items.isEmpty()) {
                    // An empty field builder is detached and dropped, and the other's list is
                    // shared, which returns this builder to plain-list mode.
                    if (itemsBuilder.messages.isEmpty()) {
                        itemsBuilder.parent = null;
                        items = other.items;
                        bitField = (bitField & ~0x00000001);
                        itemsBuilder = null;
                    } else {
                        itemsBuilder.addAllMessages(other.items);
                    }
                }
            }
            if ((other.presenceBits & 0x00000001) != 0) {
                BytesPayload value = other.getMetadata();
                if (metadataBuilder == null) {
                    // If this builder already holds non-default metadata, the incoming value is
                    // combined with it through the field builder's mergeFromBytes; otherwise the
                    // incoming value replaces it.
                    if ((bitField & 0x00000002) != 0 && metadataValue != null && metadataValue != BytesPayload.DEFAULT_INSTANCE) {
                        bitField |= 0x00000002;
                        onChanged();
                        ((BytesPayloadBuilder) getMetadataFieldBuilder()
                            .getBuilder())
                            .mergeFromBytes(value);
                    } else {
                        metadataValue = value;
                    }
                } else {
                    metadataBuilder.mergeFrom(value);
                }
                bitField |= 0x00000002;
                onChanged();
            }
            if (other.details != null) {
                Settings value = other.getDetails();
                if (detailsBuilder == null) {
                    // Same choice as for metadata: an existing non-default Settings is merged
                    // through a SettingsBuilder, otherwise it is replaced.
                    if ((bitField & 0x00000004) != 0 && detailsValue != null && detailsValue != Settings.DEFAULT_INSTANCE) {
                        bitField |= 0x00000004;
                        onChanged();
                        ((SettingsBuilder) getDetailsFieldBuilder()
                            .getBuilder())
                            .mergeFrom(value);
                    } else {
                        detailsValue = value;
                    }
                } else {
                    detailsBuilder.mergeFrom(value);
                }
                bitField |= 0x00000004;
                onChanged();
            }
            super.mergeUnknownFields(other.unknownFields);
            onChanged();
        }

        /**
         * Reads tags until tag 0 or until parseUnknownField returns false. Each tag is (field
         * number << 3) | 2 for these length-delimited messages, so 10, 18 and 26 select fields 1,
         * 2 and 3.
         */
        public void parseFrom(CodedInputStream stream, ExtensionRegistryLite extension) throws IOException {
            // Throws NullPointerException for a null registry before any input is read.
            extension.getClass();

            try {
                boolean done = false;
                while (!done) {
                    int tag = stream.readTag();
                    if (tag == 0) {
                        done = true;
                    } else if (tag == 10) {
                        // Each occurrence of field 1 appends one item, so the list keeps stream
                        // order.
                        BytesMessage input = (BytesMessage) stream.readMessage(BytesMessage.PARSER, extension);
                        if (itemsBuilder == null) {
                            ensureItemsIsMutable();
                            items.add(input);
                        } else {
                            itemsBuilder.addMessage(input);
                        }
                    } else if (tag == 18) {
                        // Every occurrence of field 2 is read into the same details field builder.
                        stream.readMessage(getDetailsFieldBuilder().getBuilder(), extension);
                        bitField |= 0x00000004;
                    } else if (tag == 26) {
                        stream.readMessage(getMetadataFieldBuilder().getBuilder(), extension);
                        bitField |= 0x00000002;
                    } else if (!parseUnknownField(stream, extension, tag)) {
                        done = true;
                    }
                }
            } catch (InvalidProtocolBufferException ex) {
                // Rethrows whatever unwrapIOException returns for the parse failure.
                throw ex.unwrapIOException();
            } finally {
                // Runs in finally, so changes made before a failure are still signalled.
                onChanged();
            }
        }

        /**
         * Switches metadata to field-builder mode on first use, seeding the builder with the
         * current value or the default, then clears metadataValue so only the builder holds it.
         */
        public SingleFieldBuilderV3 getMetadataFieldBuilder() {
            if (metadataBuilder == null) {
                BytesPayload value;
                if (metadataBuilder == null) {
                    value = metadataValue;
                    if (value == null) {
                        value = BytesPayload.DEFAULT_INSTANCE;
                    }
                } else {
                    value = (BytesPayload) metadataBuilder.getMessage();
                }

                metadataBuilder = new SingleFieldBuilderV3<>(
                    value,
                    getParentForChildren(),
                    this.isClean);
                metadataValue = null;
            }

            return metadataBuilder;
        }

        /**
         * Same lazy switch as getMetadataFieldBuilder, applied to details.
         */
        public SingleFieldBuilderV3 getDetailsFieldBuilder() {
            if (detailsBuilder == null) {
                Settings value;
                if (detailsBuilder == null) {
                    value = detailsValue;
                    if (value == null) {
                        value = Settings.DEFAULT_INSTANCE;
                    }
                } else {
                    value = (Settings) detailsBuilder.getMessage();
                }

                detailsBuilder = new SingleFieldBuilderV3<>(
                    value,
                    getParentForChildren(),
                    this.isClean);
                detailsValue = null;
            }

            return detailsBuilder;
        }

        @Override
        public boolean isInitialized() {
            // This builder always reports itself initialized; build still runs the message's own
            // check.
            return true;
        }

        @Override
        public EnvelopeBuilder mergeFrom(CodedInputStream stream, ExtensionRegistryLite extension) throws IOException {
            // Parsing adds to the builder's current state rather than clearing it first.
            parseFrom(stream, extension);
            return this;
        }

        @Override
        public Message build() {
            Envelope2 result = buildPartial();
            if (!result.isInitialized()) {
                // Throws when the built message reports itself uninitialized.
                throw AbstractMessage.Builder.newUninitializedMessageException(result);
            }
            return result;
        }

        @Override
        public final EnvelopeBuilder clone() {
            return (EnvelopeBuilder) super.clone();
        }

        @Override
        public com.bribetra.dot.protobuf.Message getDefaultInstanceForType() {
            return Envelope2.DEFAULT_INSTANCE;
        }

        @Override
        public com.bribetra.dot.protobuf.Descriptors.Descriptor getDescriptorForType() {
            return ProtoDescriptors.descriptor;
        }

        public EnvelopeBuilder() {
            super(null);
            // Starts from the shared empty list with bit 0x1 clear, so the first add makes a
            // private copy.
            items = Collections.EMPTY_LIST;
            // touches the outer class so that its default instance is initialized
            Envelope2 defaultInstance = Envelope2.DEFAULT_INSTANCE;
        }

        public EnvelopeBuilder(GeneratedMessageV3.BuilderParent parent) {
            // Leaves items unset; newBuilderForType fills it right after calling this.
            super(parent);
        }
    }
}
