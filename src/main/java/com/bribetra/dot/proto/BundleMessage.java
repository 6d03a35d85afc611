/*
 * Defines a message holding up to four optional sub-messages, two BytesMessage, one Settings and
 * one BytesPayload, with its builder and a shared parser. Parsing runs from the static parser into
 * a BundleMessageBuilder: mergeFieldsFrom reads each tagged field into a lazily created field
 * builder and sets a presence bit, then d() copies the set fields into a new BundleMessage. On the
 * message, the first three fields count as present when non-null, while the BytesPayload is
 * present only when bit 0x1 of bitField0 is set. equals, hashCode, f() and o() all test presence
 * this same way.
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

public final class BundleMessage extends GeneratedMessageV3 implements BundleMessageOrBuilder {
  /**
   * Shared empty message. mergeBundle compares against it by reference, and its initialized flag
   * starts at -1.
   */
  public static final BundleMessage defaultInstance;
  public static final Parser parser;

  /**
   * firstItem, secondItem and thirdItem are present exactly when non-null. When null, the getters
   * return the type's default instance instead.
   */
  public BytesMessage firstItem;
  public BytesMessage secondItem;
  /**
   * fourthItem's presence is tracked by bit 0x1 of bitField0, not by null, so it is compared,
   * hashed and written only when that bit is set.
   */
  public BytesPayload fourthItem;
  public Settings thirdItem;
  /**
   * Tri-state memo for c(): 1 means true, 0 means false and -1 means not yet checked.
   */
  public byte initialized;
  public int bitField0;

  static {
    defaultInstance = new BundleMessage();
    defaultInstance.initialized = -1;
    parser = new AbstractParser<BundleMessage>() {
      @Override
      public final Object b(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
        try {
          // a() on the default instance returns a fresh, empty builder, so parsing starts from no
          // fields.
          BundleMessageBuilder builder = BundleMessage.defaultInstance.a();
          try {
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFieldsFrom(stream, extensionRegistry);
          } catch (InvalidProtocolBufferException err) {
            builder.d();
            throw err;
          } catch (UninitializedMessageException err) {
            InvalidProtocolBufferException converted = err.a();
            builder.d();
            throw converted;
          } catch (IOException err) {
            // IOExceptions are wrapped so callers see only InvalidProtocolBufferException, which
            // keeps the original as its cause and reuses its message.
            InvalidProtocolBufferException converted = new InvalidProtocolBufferException(err.getMessage(), err);
            builder.d();
            throw converted;
          }
          return builder.d();
        } catch (Throwable thrown) {
          throw sneakyThrow(thrown);
        }
      }

      // rethrows checked exceptions without declaring them
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    };
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable E() {
    // The accessor table comes from BundleDescriptors and is shared; c() is called with both
    // classes each time before it is returned.
    GeneratedMessageV3.FieldAccessorTable table = BundleDescriptors.fieldAccessorTable;
    table.c(BundleMessage.class, BundleMessageBuilder.class);
    return table;
  }

  @Override
  public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
    return new BundleMessageBuilder(parent);
  }

  /**
   * Getters never return null; an absent field yields its default instance. Presence must
   * therefore be checked on the field itself, or on the bit for fourthItem.
   */
  public final Settings getThirdItem() {
    return thirdItem == null ? Settings.defaultInstance : thirdItem;
  }

  public final BytesMessage getFirstItem() {
    return firstItem == null ? BytesMessage.defaultInstance : firstItem;
  }

  public final BytesMessage getSecondItem() {
    return secondItem == null ? BytesMessage.defaultInstance : secondItem;
  }

  public final BytesPayload getFourthItem() {
    return fourthItem == null ? BytesPayload.defaultInstance : fourthItem;
  }

  @Override
  public final BundleMessageBuilder a() {
    // The default instance has no fields to copy, so no merge is needed.
    if (this == defaultInstance) {
      return new BundleMessageBuilder();
    }
    BundleMessageBuilder builder = new BundleMessageBuilder();
    builder.mergeBundle(this);
    return builder;
  }

  @Override
  public final boolean c() {
    // Example: a message from d() starts at -1, so the first call stores 1 and returns true, and
    // later calls return at once. No field is checked, so false comes only from a stored 0.
    byte b = initialized;
    if (b == 1) {
      return true;
    }
    if (b == 0) {
      return false;
    }
    initialized = 1;
    return true;
  }

  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof BundleMessage)) {
      return super.equals(obj);
    }
    BundleMessage other = (BundleMessage)obj;
    // Presence must match before values are compared. If one side is null and the other is set,
    // they are unequal even when the set value equals the default instance.
    if ((firstItem != null) != (other.firstItem != null)) return false;
    if (firstItem != null) {
      if (!getFirstItem()
          .equals(other.getFirstItem())) return false;
    }
    if ((secondItem != null) != (other.secondItem != null)) return false;
    if (secondItem != null) {
      if (!getSecondItem()
          .equals(other.getSecondItem())) return false;
    }
    // fourthItem presence is compared through the bit, matching how the builder's d() records it.
    if (((bitField0 & 0x00000001) != 0) != ((other.bitField0 & 0x00000001) != 0)) return false;
    if ((bitField0 & 0x00000001) != 0) {
      if (!getFourthItem()
          .equals(other.getFourthItem())) return false;
    }
    if ((thirdItem != null) != (other.thirdItem != null)) return false;
    if (thirdItem != null) {
      if (!getThirdItem()
          .equals(other.getThirdItem())) return false;
    }
    // The unknown-field sets y must match as well.
    if (!y.equals(other.y)) return false;
    return true;
  }

  @Override
  public final int f() {
    // x holds an earlier result, with -1 meaning none yet. The sum over present fields plus y.f()
    // is stored there, so later changes to the fields are not reflected.
    int m = this.x;
    if (m != -1) {
      return m;
    }
    m = 0;
    if (firstItem != null) {
      // Plain assignment equals += here, because m is still 0.
      m = CodedOutputStream.h0(1, getFirstItem());
    }
    if (secondItem != null) {
      m += CodedOutputStream.h0(2, getSecondItem());
    }
    if (thirdItem != null) {
      m += CodedOutputStream.h0(3, getThirdItem());
    }
    if ((bitField0 & 0x00000001) != 0) {
      m += CodedOutputStream.h0(4, getFourthItem());
    }
    m += y.f();
    this.x = m;
    return m;
  }

  @Override
  public final Message.Builder g() {
    return defaultInstance.a();
  }

  @Override
  public final int hashCode() {
    // w caches the hash with 0 meaning not computed, so a hash that is truly 0 is recomputed on
    // every call.
    int m = w;
    if (m != 0) {
      return m;
    }
    // Fields are mixed in the order 1, 2, 4, 3, each with its number. Reordering these steps
    // changes every hash value but does not affect equals.
    m = BundleDescriptors.descriptor.hashCode() + 779;
    if (firstItem != null) {
      m = HashUtil.combineHash(m, 1) + getFirstItem().hashCode();
    }
    if (secondItem != null) {
      m = HashUtil.combineHash(m, 2) + getSecondItem().hashCode();
    }
    if ((bitField0 & 0x00000001) != 0) {
      m = HashUtil.combineHash(m, 4) + getFourthItem().hashCode();
    }
    if (thirdItem != null) {
      m = HashUtil.combineHash(m, 3) + getThirdItem().hashCode();
    }
    m = (29 * m) + y.hashCode();
    w = m;
    return m;
  }

  @Override
  public final Message j() {
    return defaultInstance;
  }

  @Override
  public final void o(CodedOutputStream output) {
    // Fields are written in number order 1, 2, 3, 4, followed by the unknown fields. The presence
    // tests are the same as in f().
    if (firstItem != null) {
      output.y0(1, getFirstItem());
    }
    if (secondItem != null) {
      output.y0(2, getSecondItem());
    }
    if (thirdItem != null) {
      output.y0(3, getThirdItem());
    }
    if ((bitField0 & 0x00000001) != 0) {
      output.y0(4, getFourthItem());
    }
    y.o(output);
  }

  @Override
  public final UnknownFieldSet p() {
    return y;
  }

  @Override
  public final Parser r() {
    return parser;
  }

  @Override
  public final MessageLite j_3() {
    return defaultInstance;
  }

  public BundleMessage() {
  }

  /**
   * Used by the builder's d(), which then fills in the fields.
   */
  public BundleMessage(GeneratedMessageV3.Builder builder) {
    super(builder);
  }

  /**
   * Mutable builder. Each of the four fields lives either in its plain field or, once its
   * get...FieldBuilder() has run, in the SingleFieldBuilderV3; in the code shown the plain field
   * then stays null.
   */
  public static final class BundleMessageBuilder extends GeneratedMessageV3.Builder<BundleMessageBuilder> implements BundleMessageOrBuilder {
    /**
     * Presence bits: 0x1 firstItem, 0x2 secondItem, 0x4 fourthItem, 0x8 thirdItem. d() reads these
     * bits and maps 0x4 to the message's bit 0x1.
     */
    public int bitField0;
    public BytesMessage firstItem;
    public SingleFieldBuilderV3 firstItemBuilder_;
    public BytesMessage secondItem;
    public SingleFieldBuilderV3 secondItemBuilder_;
    public BytesPayload fourthItem;
    public SingleFieldBuilderV3 fourthItemBuilder_;
    public Settings thirdItem;
    public SingleFieldBuilderV3 thirdItemBuilder_;

    public BundleMessageBuilder() {
      super(null);
      BundleMessage defaultMessage = BundleMessage.defaultInstance;
    }

    @Override
    public final AbstractMessage.Builder A_2(Message other) {
      // A BundleMessage is merged field by field through mergeBundle; any other message goes to
      // the generic merge.
      if (other instanceof BundleMessage) {
        mergeBundle((BundleMessage)other);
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
      // Same dispatch as A_2.
      if (other instanceof BundleMessage) {
        mergeBundle((BundleMessage)other);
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
      return (BundleMessageBuilder) super.I_2();
    }

    @Override
    public final Message.Builder M0(UnknownFieldSet unknownFields) {
      this.z = unknownFields;
      T();
      return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable N() {
      // Same table setup as the message's E().
      GeneratedMessageV3.FieldAccessorTable table = BundleDescriptors.fieldAccessorTable;
      table.c(BundleMessage.class, BundleMessageBuilder.class);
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
    public final BundleMessage d() {
      // Copies only the fields whose bit is set. Each value comes from its field builder when one
      // exists, otherwise from the plain field. Setting initialized to -1 leaves the check to the
      // message's first c() call.
      BundleMessage partialMessage = new BundleMessage(this);
      partialMessage.initialized = -1;
      int t = 0;
      int f = bitField0;
      if (f != 0) {
        if ((f & 0x00000001) != 0) {
          if (firstItemBuilder_ == null) {
            partialMessage.firstItem = firstItem;
          } else {
            partialMessage.firstItem = (BytesMessage) firstItemBuilder_.b();
          }
        }
        if ((f & 0x00000002) != 0) {
          if (secondItemBuilder_ == null) {
            partialMessage.secondItem = secondItem;
          } else {
            partialMessage.secondItem = (BytesMessage) secondItemBuilder_.b();
          }
        }
        if ((f & 0x00000004) != 0) {
          if (fourthItemBuilder_ == null) {
            partialMessage.fourthItem = fourthItem;
          } else {
            partialMessage.fourthItem = (BytesPayload) fourthItemBuilder_.b();
          }
          // Only fourthItem gets a message bit, because the message marks the other three by a
          // non-null reference.
          t |= 0x00000001;
        }
        if ((f & 0x00000008) != 0) {
          if (thirdItemBuilder_ == null) {
            partialMessage.thirdItem = thirdItem;
          } else {
            partialMessage.thirdItem = (Settings) thirdItemBuilder_.b();
          }
        }
        // Example: builder bits 0x5 (first and fourth) give a message with firstItem and
        // fourthItem set and bitField0 equal to 0x1.
        partialMessage.bitField0 |= t;
      }
      S();
      return partialMessage;
    }

    public final SingleFieldBuilderV3 getThirdItemFieldBuilder() {
      if (thirdItemBuilder_ == null) {
        // Seeds the field builder with the current value or the default, then nulls thirdItem so
        // the builder alone holds it.
        thirdItemBuilder_ = new SingleFieldBuilderV3<>(
                thirdItem == null ? Settings.defaultInstance : thirdItem,
                K(),
                y);
        thirdItem = null;
      }
      return thirdItemBuilder_;
    }

    public final void mergeBundle(BundleMessage other) {
      // Merging the default instance would add nothing, so the method returns early.
      if (other == BundleMessage.defaultInstance) return;
      if (other.firstItem != null) {
        BytesMessage value = other.getFirstItem();
        if (firstItemBuilder_ == null) {
          // If firstItem is already set to a non-default value, the incoming value is merged into
          // it through a newly created field builder. Otherwise it replaces the plain field.
          if ((bitField0 & 0x00000001) != 0 &&
            firstItem != null &&
            firstItem != BytesMessage.defaultInstance) {
            bitField0 |= 0x00000001;
            T();
            ((BytesMessageBuilder) getFirstItemFieldBuilder().c()).mergeFrom(value);
          } else {
            firstItem = value;
          }
        } else {
          // Once a field builder exists, the value goes to its e() instead of the plain field.
          firstItemBuilder_.e(value);
        }
        bitField0 |= 0x00000001;
        T();
      }
      if (other.secondItem != null) {
        BytesMessage value = other.getSecondItem();
        if (secondItemBuilder_ == null) {
          if ((bitField0 & 0x00000002) != 0 &&
            secondItem != null &&
            secondItem != BytesMessage.defaultInstance) {
            bitField0 |= 0x00000002;
            T();
            ((BytesMessageBuilder) getSecondItemFieldBuilder().c()).mergeFrom(value);
          } else {
            secondItem = value;
          }
        } else {
          secondItemBuilder_.e(value);
        }
        bitField0 |= 0x00000002;
        T();
      }
      // In other, fourthItem's presence is read from bit 0x1, not from null.
      if ((other.bitField0 & 0x00000001) != 0) {
        BytesPayload value = other.getFourthItem();
        if (fourthItemBuilder_ == null) {
          if ((bitField0 & 0x00000004) != 0 &&
            fourthItem != null &&
            fourthItem != BytesPayload.defaultInstance) {
            bitField0 |= 0x00000004;
            T();
            ((BytesBuilder) getFourthItemFieldBuilder().c()).mergeFrom(value);
          } else {
            fourthItem = value;
          }
        } else {
          fourthItemBuilder_.e(value);
        }
        bitField0 |= 0x00000004;
        T();
      }
      if (other.thirdItem != null) {
        Settings value = other.getThirdItem();
        if (thirdItemBuilder_ == null) {
          if ((bitField0 & 0x00000008) != 0 &&
            thirdItem != null &&
            thirdItem != Settings.defaultInstance) {
            bitField0 |= 0x00000008;
            T();
            ((DetailsBuilder) getThirdItemFieldBuilder().c()).mergeFrom(value);
          } else {
            thirdItem = value;
          }
        } else {
          thirdItemBuilder_.e(value);
        }
        bitField0 |= 0x00000008;
        T();
      }
      // The other message's unknown fields are merged last, after all four fields.
      super.Q(other.y);
      T();
    }

    public final void mergeFieldsFrom(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry)  {
      try {
        // getClass() throws NullPointerException at once for a null registry, before any input is
        // read.
        extensionRegistry.getClass();
        boolean done = false;
        while (!done) {
          try {
            try {
              if (false) {
                throw (InvalidProtocolBufferException) null;
              }
              // Tag 0 ends the loop. Any other known tag is (field number << 3) | 2, the
              // length-delimited wire type, so 10, 18, 26 and 34 are fields 1 to 4; for example,
              // 26 = 3 << 3 | 2.
              int tag = input.B();
              if (tag == 0) {
                done = true;
              } else 
              {
                switch (tag)
                {
                case 10:
                {
                  // Each case reads through the lazily created field builder, so repeated
                  // occurrences of a field reach the same builder. The presence bit is set only
                  // after the read returns.
                  input.t(
                      getFirstItemFieldBuilder().c(),
                      extensionRegistry);
                  bitField0 |= 0x00000001;
                  break;
                }
                case 18:
                {
                  input.t(getSecondItemFieldBuilder().c(), extensionRegistry);
                  bitField0 |= 0x00000002;
                  break;
                }
                case 26:
                {
                  // Field 3 sets bit 0x8 and field 4 sets bit 0x4, following the bitField0 layout
                  // rather than the field numbers.
                  input.t(getThirdItemFieldBuilder().c(), extensionRegistry);
                  bitField0 |= 0x00000008;
                  break;
                }
                case 34:
                {
                  input.t(getFourthItemFieldBuilder().c(), extensionRegistry);
                  bitField0 |= 0x00000004;
                  break;
                }
                default: 
                  // Unrecognised tags go to U; when it returns false, the loop stops as if at end
                  // of input.
                  if (!U(input, extensionRegistry, tag)) {
                    done = true;
                  }
                }
              }
            } catch (InvalidProtocolBufferException err) {
              throw err.i();
            }
          } catch (Throwable err) {
            // T() also runs on the failure path, so it is called whether or not parsing completes.
            T();
            throw err;
          }
        }
        T();
      } catch (Throwable thrown) {
        throw sneakyThrow(thrown);
      }
    }

    public final SingleFieldBuilderV3 getFirstItemFieldBuilder() {
      if (firstItemBuilder_ == null) {
        firstItemBuilder_ = new SingleFieldBuilderV3<>(
                firstItem == null ? BytesMessage.defaultInstance : firstItem,
                K(),
                y);
        firstItem = null;
      }
      return firstItemBuilder_;
    }

    @Override
    public final Message build() {
      // d() leaves initialized at -1, which the message's c() turns into 1 and true.
      BundleMessage message = d();
      if (!message.c()) {
        throw AbstractMessage.Builder.C(message);
      }
      return message;
    }

    @Override
    public final boolean c() {
      // No field is required, so the builder reports true for any state.
      return true;
    }

    public final SingleFieldBuilderV3 getSecondItemFieldBuilder() {
      if (secondItemBuilder_ == null) {
        secondItemBuilder_ = new SingleFieldBuilderV3<>(
                secondItem == null ? BytesMessage.defaultInstance : secondItem,
                K(),
                y);
        secondItem = null;
      }
      return secondItemBuilder_;
    }

    @Override
    public final Object clone() {
      // clone, t_3 and v_2 all return super.I_2() cast to this builder type.
      return (BundleMessageBuilder) super.I_2();
    }

    public final SingleFieldBuilderV3 getFourthItemFieldBuilder() {
      if (fourthItemBuilder_ == null) {
        fourthItemBuilder_ = new SingleFieldBuilderV3<>(
                fourthItem == null ? BytesPayload.defaultInstance : fourthItem,
                K(),
                y);
        fourthItem = null;
      }
      return fourthItemBuilder_;
    }

    @Override
    public final Message j() {
      return BundleMessage.defaultInstance;
    }

    @Override
    public final Descriptors.Descriptor q() {
      return BundleDescriptors.descriptor;
    }

    @Override
    public final AbstractMessageLite.Builder t_3() {
      return (BundleMessageBuilder) super.I_2();
    }

    @Override
    public final AbstractMessageLite.Builder u_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      // u_3, w0 and z_2 all parse by delegating to mergeFieldsFrom and then return this builder.
      mergeFieldsFrom(input, extensionRegistry);
      return this;
    }

    @Override
    public final AbstractMessage.Builder v_2() {
      return (BundleMessageBuilder) super.I_2();
    }

    @Override
    public final MessageLite.Builder w0(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      mergeFieldsFrom(input, extensionRegistry);
      return this;
    }

    @Override
    public final AbstractMessage.Builder z_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      mergeFieldsFrom(input, extensionRegistry);
      return this;
    }

    @Override
    public final MessageLite j_3() {
      return BundleMessage.defaultInstance;
    }

    public BundleMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
