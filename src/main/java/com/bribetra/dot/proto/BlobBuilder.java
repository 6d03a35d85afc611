/*
 * Accumulates the two fields of an Item2 message, a byte string and a long, along with unknown
 * fields, and turns them into an Item2 through buildPartial or build. Values arrive either by
 * merging another Item2 through mergeBlob or by reading wire data through mergeFromStream. Each of
 * these paths sets a bit in bitField for every field it assigns. buildPartial copies only the
 * fields whose bit is set, so a field never assigned comes out at its default. The many short
 * overrides forward to the base builder or to these methods, and most return this for chaining.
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

public final class BlobBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
  /**
   * Presence bits: 0x1 marks data as assigned and 0x2 marks number. buildPartial reads them to
   * decide which fields to copy into the result.
   */
  public int bitField;

  public long number;

  /**
   * The no-argument constructor sets this to ByteString.EMPTY, which is the value mergeBlob treats
   * as nothing to copy.
   */
  public ByteString data;

  public BlobBuilder() {
    super(null);
    data = ByteString.EMPTY;
  }

  /**
   * Item2 inputs take the typed mergeBlob path. Any other message goes to the base class's generic
   * A_2 merge.
   */
  @Override
  public final AbstractMessage.Builder A_2(Message other) {
    if (other instanceof Item2) {
      mergeBlob((Item2) other);
      return this;
    }
    super.A_2(other);
    return this;
  }

  @Override
  public final void B(UnknownFieldSet fields) {
    super.mergeUnknownFields(fields);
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

  /**
   * Dispatches exactly like A_2: an Item2 is merged field by field, and other messages fall back
   * to super.A_2.
   */
  @Override
  public final Message.Builder G0(Message other) {
    if (other instanceof Item2) {
      mergeBlob((Item2) other);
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
    return (BlobBuilder) super.I_2();
  }

  /**
   * Replaces the unknown fields outright, whereas B and mergeUnknownFields merge into the existing
   * set. W_2 behaves the same as this method.
   */
  @Override
  public final Message.Builder M0(UnknownFieldSet fields) {
    unknownFields = fields;
    onChanged();
    return this;
  }

  /**
   * Binds the shared accessor table to Item2 and this builder before returning it, so reflective
   * field access works on first use.
   */
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    GeneratedMessageV3.FieldAccessorTable table = BytesDescriptors.blobFieldAccessorTable;
    table.ensureFieldAccessorsInitialized(
        Item2.class, BlobBuilder.class);
    return table;
  }

  @Override
  public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet fields) {
    super.mergeUnknownFields(fields);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor field, Object value) {
    super.V_2(field, value);
    return this;
  }

  @Override
  public final GeneratedMessageV3.Builder W_2(UnknownFieldSet fields) {
    unknownFields = fields;
    onChanged();
    return this;
  }

  /**
   * Copies only values that differ from their defaults. data is taken when it is not the
   * ByteString.EMPTY instance, and number when it is not zero, so merging an Item2 whose number is
   * 0 leaves this builder's number unchanged. The default instance is skipped by identity, and the
   * other message's unknown fields are merged in last.
   */
  public final void mergeBlob(Item2 other) {
    if (other == Item2.DEFAULT_INSTANCE) return;
    ByteString otherData = other.data;
    if (otherData != ByteString.EMPTY) {
      // A null data reference fails here instead of being stored.
      if (otherData == null) {
        throw new NullPointerException();
      }
      data = otherData;
      bitField |= 0x00000001;
      onChanged();
    }
    long otherNumber = other.number;
    if (otherNumber != 0L) {
      number = otherNumber;
      bitField |= 0x00000002;
      onChanged();
    }
    super.mergeUnknownFields(other.unknownFields);
    onChanged();
  }

  /**
   * The result starts at defaults and each field is overwritten only when its bit is set. For
   * example, bitField 0x2 yields the stored number with empty data.
   */
  @Override
  public final Item2 buildPartial() {
    Item2 result = new Item2(this);
    result.data = ByteString.EMPTY;
    result.number = 0L;
    result.initialized = -1;
    int from_bitField = bitField;
    if (from_bitField != 0) {
      if ((from_bitField & 0x00000001) != 0) {
        result.data = data;
      }
      if ((from_bitField & 0x00000002) != 0) {
        result.number = number;
      }
    }
    onBuilt();
    return result;
  }

  /**
   * Reads tags until readTag returns 0 at end of input or parseUnknownField declines a tag. Tags
   * are field number << 3 | wire type. Tag 10 (1 << 3 | 2) is field 1, length-delimited, and fills
   * data. Tag 16 (2 << 3 | 0) is field 2 as a varint and fills number. Any other tag is kept as an
   * unknown field. A later occurrence of the same tag overwrites the earlier value.
   */
  public final void mergeFromStream(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    try {
      // A null registry is rejected before any input is consumed.
      if (extensionRegistry == null) {
        throw new NullPointerException();
      }
      boolean done = false;
      try {
        while (!done) {
          // Keeps the checked-exception catch clause below legal.
          if (false) {
            throw (InvalidProtocolBufferException) null;
          }
          int tag = input.readTag();
          if (tag != 0) {
            if (tag == 10) {
              data = input.readBytes();
              bitField |= 0x00000001;
              continue;
            }
            if (tag == 16) {
              number = input.D();
              bitField |= 0x00000002;
              continue;
            }
            if (parseUnknownField(input, extensionRegistry, tag)) {
              continue;
            }
          }
          done = true;
        }
      } catch (InvalidProtocolBufferException e) {
        // Surfaces the wrapped IOException when there is one, so callers see the underlying I/O
        // failure.
        throw e.unwrapIOException();
      } finally {
        // Runs even when parsing fails, so fields already read stay set and the change is still
        // reported.
        onChanged();
      }
    } catch (Throwable undeclared) {
      // Lets the checked exceptions above escape a method that declares none.
      throw sneakyThrow(undeclared);
    }
  }

  /**
   * Same as buildPartial, but throws the exception from newUninitializedMessageException when the
   * result reports itself uninitialized.
   */
  @Override
  public final Message build() {
    Item2 result = buildPartial();
    if (!result.isInitialized()) {
      throw AbstractMessage.Builder.newUninitializedMessageException(result);
    }
    return result;
  }

  /**
   * Always true; build relies on the built message's own check instead.
   */
  @Override
  public final boolean isInitialized() {
    return true;
  }

  /**
   * clone, t_3 and v_2 all return super.I_2() cast to BlobBuilder.
   */
  @Override
  public final Object clone() {
    return (BlobBuilder) super.I_2();
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return Item2.DEFAULT_INSTANCE;
  }

  @Override
  public final Descriptors.Descriptor getDescriptorForType() {
    return BytesDescriptors.blobDescriptor;
  }

  @Override
  public final AbstractMessageLite.Builder t_3() {
    return (BlobBuilder) super.I_2();
  }

  /**
   * u_3, w0 and z_2 all delegate to mergeFromStream and return this.
   */
  @Override
  public final AbstractMessageLite.Builder u_3(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final AbstractMessage.Builder v_2() {
    return (BlobBuilder) super.I_2();
  }

  @Override
  public final MessageLite.Builder w0(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final AbstractMessage.Builder z_2(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    mergeFromStream(input, extensionRegistry);
    return this;
  }

  @Override
  public final MessageLite j_3() {
    return Item2.DEFAULT_INSTANCE;
  }

  /**
   * Builder nested under a parent builder, which receives its change notifications.
   */
  public BlobBuilder(GeneratedMessageV3.BuilderParent parent) {
    super(parent);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
