/*
 * Defines a message with a header (Envelope, field 1), an enum-valued mode (field 2), details
 * (Container, field 3) and options (Settings, field 4), plus unknown fields, along with its nested
 * TemplateBuilder and a PARSER that drives that builder. A sub-message counts as present when its
 * reference is non-null, and mode counts when it differs from the default enum number. writeTo and
 * getSerializedSize both apply these presence tests. Parsing and toBuilder fill a TemplateBuilder
 * through mergeFromStream or mergeTemplate, and its buildPartial copies the fields whose presence
 * bits are set. Serialized size and hash code are each computed once and memoized.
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

public final class Template2 extends GeneratedMessageV3 implements Template2OrBuilder {
  /**
   * Empty shared message with mode 0 and no sub-messages. toBuilder and mergeTemplate recognise it
   * by identity as having nothing to copy.
   */
  public static final Template2 DEFAULT_INSTANCE;
  public static final Parser PARSER;
  public int mode;
  /**
   * For details, options and header, null means absent; the getters substitute the type's default
   * instance instead of returning null.
   */
  public Container details;
  public Settings options;
  /**
   * Cached result of isInitialized: 1 means true, 0 means false, and any other value means not yet
   * decided.
   */
  public byte initialized;
  public Envelope header;

  static {
    Template2 defaultInstance = new Template2();
    defaultInstance.initialized = -1;
    defaultInstance.mode = 0;
    DEFAULT_INSTANCE = defaultInstance;
    // Same parse flow as BlobParser, but through TemplateBuilder. It takes a fresh builder, runs
    // mergeFromStream and returns buildPartial. UninitializedMessageException and IOException are
    // converted to InvalidProtocolBufferException.
    PARSER = new AbstractParser<Template2>() {
      @Override
      public final Object parsePartialFrom(CodedInputStream input,
          ExtensionRegistryLite extensionRegistry) {
        try {
          TemplateBuilder builder = Template2.DEFAULT_INSTANCE.toBuilder();
          try {
            // Keeps the checked-exception catch clauses below legal.
            if (false) {
              throw (InvalidProtocolBufferException) null;
            }
            builder.mergeFromStream(input, extensionRegistry);
          } catch (InvalidProtocolBufferException e) {
            builder.buildPartial();
            throw e;
          } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException e2 = e.asInvalidProtocolBufferException();
            builder.buildPartial();
            throw e2;
          } catch (IOException e) {
            InvalidProtocolBufferException e3 = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.buildPartial();
            throw e3;
          }
          return builder.buildPartial();
        } catch (Throwable undeclared) {
          throw sneakyThrow(undeclared);
        }
      }

      // Rethrows any throwable without declaring it.
      private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
      }
    };
  }

  /**
   * Binds the shared accessor table to Template2 and TemplateBuilder before returning it.
   */
  @Override
  public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
    GeneratedMessageV3.FieldAccessorTable table = ContainerProto.templateFieldAccessorTable;
    table.ensureFieldAccessorsInitialized(
        Template2.class, TemplateBuilder.class);
    return table;
  }

  /**
   * Builder owned by a parent builder. It starts with mode 0 and nothing else set.
   */
  @Override
  public final Message.Builder newBuilderForType(
      GeneratedMessageV3.BuilderParent parent) {
    TemplateBuilder builder = new TemplateBuilder(parent);
    builder.mode = 0;
    return builder;
  }

  public final Container getDetails() {
    return details == null ? Container.DEFAULT_INSTANCE : details;
  }

  public final Envelope getHeader() {
    return header == null ? Envelope.DEFAULT_INSTANCE : header;
  }

  public final Settings getOptions() {
    return options == null ? Settings.DEFAULT_INSTANCE : options;
  }

  /**
   * The default instance has nothing to copy, so it gets an empty builder. Any other message is
   * merged into a fresh builder, which takes only its present fields.
   */
  @Override
  public final TemplateBuilder toBuilder() {
    if (this == DEFAULT_INSTANCE) {
      return new TemplateBuilder();
    }
    TemplateBuilder builder = new TemplateBuilder();
    builder.mergeTemplate(this);
    return builder;
  }

  /**
   * Checks no fields. An undecided cache value, such as the -1 set by buildPartial, is turned into
   * 1 and true is returned, so only a stored 0 yields false.
   */
  @Override
  public final boolean isInitialized() {
    byte isInitialized = initialized;
    if (isInitialized == 1) {
      return true;
    }
    if (isInitialized == 0) {
      return false;
    }

    initialized = 1;
    return true;
  }

  /**
   * For each sub-message, presence is compared before content, so an absent header never equals a
   * present default Envelope. mode is then compared as a raw number, and the unknown fields last.
   * Objects of any other type are handed to super.equals.
   */
  @Override
  public final boolean equals(final Object obj) {
    if (obj == this) {
     return true;
    }
    if (!(obj instanceof Template2)) {
      return super.equals(obj);
    }
    Template2 other = (Template2) obj;

    if (header != null) {
      if (other.header == null) {
        return false;
      }
      if (!getHeader()
            .equals(other.getHeader())) return false;
    } else if (other.header != null) {
      return false;
    }
    if (mode != other.mode) return false;
    if (details != null) {
      if (other.details == null) {
        return false;
      }
      if (!getDetails()
            .equals(other.getDetails())) return false;
    } else if (other.details != null) {
      return false;
    }
    if (options != null) {
      if (other.options == null) {
        return false;
      }
      if (!getOptions()
            .equals(other.getOptions())) return false;
    } else if (other.options != null) {
      return false;
    }
    if (!unknownFields.equals(other.unknownFields)) return false;
    return true;
  }

  /**
   * Memoized in memoizedSize, where -1 means not yet computed. The presence tests must match
   * writeTo exactly, or the cached size would disagree with the bytes written. For instance, a
   * mode equal to the default enum number adds nothing to either.
   */
  @Override
  public final int getSerializedSize() {
    int size = memoizedSize;
    if (size != -1) {
      return size;
    }

    size = 0;
    if (header != null) {
      size += CodedOutputStream
        .computeMessageSize(1, getHeader());
    }
    if (mode != BlockedByDebtDialogUpdate.DEFAULT.getNumber()) {
      size += CodedOutputStream
        .computeEnumSize(2, mode);
    }
    if (details != null) {
      size += CodedOutputStream
        .computeMessageSize(3, getDetails());
    }
    if (options != null) {
      size += CodedOutputStream
        .computeMessageSize(4, getOptions());
    }
    size += unknownFields.getSerializedSize();
    memoizedSize = size;
    return size;
  }

  @Override
  public final Message.Builder newBuilderForType() {
    return DEFAULT_INSTANCE.toBuilder();
  }

  /**
   * Memoized with 0 meaning not yet computed, so a hash that comes out as exactly 0 is recomputed
   * on each call. The hash starts from the descriptor's hash plus 779. header, details and options
   * contribute only when present, while field 2 and mode are mixed in on every call, even for mode
   * 0. The value is multiplied by 29 after options, and the unknown fields' hash is added last.
   */
  @Override
  public final int hashCode() {
    if (memoizedHashCode != 0) {
      return memoizedHashCode;
    }
    int hash = ContainerProto.templateDescriptor.hashCode() + 779;
    // Each field number is mixed into the running hash before the field's value.
    hash = HashCodes.mixField(header != null ? HashCodes.mixField(hash, 1) + getHeader().hashCode() : hash, 2)
        + mode;
    if (details != null) {
      hash = HashCodes.mixField(hash, 3) + getDetails().hashCode();
    }
    hash = (options != null ? HashCodes.mixField(hash, 4) + getOptions().hashCode() : hash) * 29;
    return memoizedHashCode = unknownFields.hashCode() + hash;
  }

  @Override
  public final Message getDefaultInstanceForType() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Writes present fields in ascending field number, 1 to 4, then the unknown fields, covering the
   * same fields getSerializedSize counted.
   */
  @Override
  public final void writeTo(CodedOutputStream output) {
    if (header != null) {
      output.writeMessage(1, getHeader());
    }
    if (mode != BlockedByDebtDialogUpdate.DEFAULT.getNumber()) {
      output.writeEnum(2, mode);
    }
    if (details != null) {
      output.writeMessage(3, getDetails());
    }
    if (options != null) {
      output.writeMessage(4, getOptions());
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

  @Override
  public final MessageLite j_3() {
    return DEFAULT_INSTANCE;
  }

  /**
   * Bare instance with every sub-message null and mode 0; the static block builds the default
   * instance from it.
   */
  public Template2() {
  }

  /**
   * Used by buildPartial, which then fills every field itself.
   */
  public Template2(GeneratedMessageV3.Builder builder) {
    super(builder);
  }

  /**
   * Holds each sub-message in one of two forms: a plain reference, or a SingleFieldBuilderV3. Once
   * a get...FieldBuilder method has been called, the plain reference is nulled and the field
   * builder becomes the only source for that field. bitField records which fields have been
   * assigned.
   */
  public static final class TemplateBuilder extends
      GeneratedMessageV3.Builder<TemplateBuilder> implements
      Template2OrBuilder {
    /**
     * Presence bits: 0x1 header, 0x2 mode, 0x4 details, 0x8 options.
     */
    public int bitField;

    public Envelope header;
    public SingleFieldBuilderV3 headerBuilder;

    public Container details;
    public SingleFieldBuilderV3 detailsBuilder;

    public Settings options;
    public SingleFieldBuilderV3 optionsBuilder;

    public int mode;

    /**
     * Standalone builder with no parent. mode starts at 0 and every sub-message is unset.
     */
    public TemplateBuilder() {
      super(null);
      mode = 0;
    }

    /**
     * Template2 inputs take the typed mergeTemplate path; anything else goes to the generic
     * super.A_2.
     */
    @Override
    public final AbstractMessage.Builder A_2(Message other) {
      if (other instanceof Template2) {
        mergeTemplate((Template2) other);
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
     * Dispatches exactly like A_2.
     */
    @Override
    public final Message.Builder G0(Message other) {
      if (other instanceof Template2) {
        mergeTemplate((Template2) other);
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
      return (TemplateBuilder) super.I_2();
    }

    /**
     * Replaces the unknown fields, whereas B and mergeUnknownFields merge into them. W_2 behaves
     * the same as this method.
     */
    @Override
    public final Message.Builder M0(UnknownFieldSet fields) {
      unknownFields = fields;
      onChanged();
      return this;
    }

    @Override
    public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = ContainerProto.templateFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(
          Template2.class, TemplateBuilder.class);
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
     * Copies only fields whose bit is set. A sub-message comes from its field builder's build()
     * when one exists, and from the plain reference otherwise. With bitField 0x6, for example, the
     * result gets mode and details, while header and options stay null and read back as defaults.
     */
    @Override
    public final Template2 buildPartial() {
      Template2 result = new Template2(this);
      result.mode = 0;
      result.initialized = -1;
      int from_bitField = bitField;
      if (from_bitField != 0) {
        if ((from_bitField & 0x00000001) != 0) {
          if (headerBuilder == null) {
            result.header = header;
          } else {
            result.header = (Envelope) headerBuilder.build();
          }
        }
        if ((from_bitField & 0x00000002) != 0) {
          result.mode = mode;
        }
        if ((from_bitField & 0x00000004) != 0) {
          if (detailsBuilder == null) {
            result.details = details;
          } else {
            result.details = (Container) detailsBuilder.build();
          }
        }
        if ((from_bitField & 0x00000008) != 0) {
          if (optionsBuilder == null) {
            result.options = options;
          } else {
            result.options = (Settings) optionsBuilder.build();
          }
        }
      }
      onBuilt();
      return result;
    }

    /**
     * Creates the details field builder on the first call. It is seeded with the current details,
     * or Container.DEFAULT_INSTANCE if there are none, and linked to this builder's
     * parent-for-children and its isClean flag. details is then nulled, so buildPartial and later
     * merges must go through the field builder. getHeaderFieldBuilder and getOptionsFieldBuilder
     * follow the same pattern.
     */
    public final SingleFieldBuilderV3 getDetailsFieldBuilder() {
      if (detailsBuilder == null) {
        Container value;
        if (detailsBuilder == null) {
          value = details == null ? Container.DEFAULT_INSTANCE : details;
        } else {
          value = (Container) detailsBuilder.getMessage();
        }
        detailsBuilder =
            new SingleFieldBuilderV3<>(
                value,
                getParentForChildren(),
                isClean);
        details = null;
      }
      return detailsBuilder;
    }

    /**
     * Merges each present field of other into this builder, and skips the default instance
     * entirely. For a sub-message, there are three cases. If this builder already holds a
     * non-default value with its bit set, the two are merged through a field builder. If it holds
     * nothing, other's reference is taken as is. If a field builder already exists, the merge is
     * delegated to it. mode is copied only when other's mode is non-zero, and unknown fields are
     * merged last.
     */
    public final void mergeTemplate(Template2 other) {
      if (other == Template2.DEFAULT_INSTANCE) return;
      if (other.header != null) {
        if (headerBuilder == null) {
          int bitField_mask_ = 0x00000001;
          // Example: header is already set to a non-default Envelope and other also has one, so
          // the two are combined field by field instead of one replacing the other.
          if ((bitField & bitField_mask_) != 0 && header != null && header != Envelope.DEFAULT_INSTANCE) {
            bitField |= bitField_mask_;
            onChanged();
            ((Envelope.EnvelopeBuilder) getHeaderFieldBuilder().getBuilder()).mergeFromEnvelope(other.getHeader());
          } else {
            // Nothing here is worth keeping, so other's header reference is shared directly.
            header = other.header;
          }
        } else {
          headerBuilder.mergeFrom(other.getHeader());
        }
        bitField |= 0x00000001;
        onChanged();
      }
      if (other.mode != 0) {
        mode = other.mode;
        bitField |= 0x00000002;
        onChanged();
      }
      if (other.details != null) {
        if (detailsBuilder == null) {
          int bitField_mask_ = 0x00000004;
          if ((bitField & bitField_mask_) != 0 && details != null && details != Container.DEFAULT_INSTANCE) {
            bitField |= bitField_mask_;
            onChanged();
            ((Container.ContainerBuilder) getDetailsFieldBuilder().getBuilder()).mergeFrom(other.getDetails());
          } else {
            details = other.details;
          }
        } else {
          detailsBuilder.mergeFrom(other.getDetails());
        }
        bitField |= 0x00000004;
        onChanged();
      }
      if (other.options != null) {
        if (optionsBuilder == null) {
          int bitField_mask_ = 0x00000008;
          if ((bitField & bitField_mask_) != 0 && options != null && options != Settings.DEFAULT_INSTANCE) {
            bitField |= bitField_mask_;
            onChanged();
            ((DetailsBuilder) getOptionsFieldBuilder().getBuilder()).mergeSettings(other.getOptions());
          } else {
            options = other.options;
          }
        } else {
          optionsBuilder.mergeFrom(other.getOptions());
        }
        bitField |= 0x00000008;
        onChanged();
      }
      super.mergeUnknownFields(other.unknownFields);
      onChanged();
    }

    /**
     * Reads tags until readTag returns 0 or parseUnknownField declines one. Tags 10, 26 and 34 are
     * fields 1, 3 and 4, length-delimited (n << 3 | 2). Tag 16 is field 2 as a varint (2 << 3 |
     * 0). Sub-messages are read into their field builders, so a repeated tag merges into what was
     * read before, whereas mode is overwritten.
     */
    public final void mergeFromStream(CodedInputStream input,
        ExtensionRegistryLite extensionRegistry) {
      try {
        // A null registry fails before any input is read.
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
                input.readMessage(getHeaderFieldBuilder().getBuilder(), extensionRegistry);
                bitField |= 0x00000001;
                continue;
              }
              if (tag == 16) {
                mode = input.readEnum();
                bitField |= 0x00000002;
                continue;
              }
              if (tag == 26) {
                input.readMessage(getDetailsFieldBuilder().getBuilder(), extensionRegistry);
                bitField |= 0x00000004;
                continue;
              }
              if (tag == 34) {
                input.readMessage(getOptionsFieldBuilder().getBuilder(), extensionRegistry);
                bitField |= 0x00000008;
                continue;
              }
              if (parseUnknownField(input, extensionRegistry, tag)) {
                continue;
              }
            }
            done = true;
          }
        } catch (InvalidProtocolBufferException e) {
          // Surfaces the wrapped IOException when there is one.
          throw e.unwrapIOException();
        } finally {
          // Runs even on failure, keeping the fields read so far and reporting the change.
          onChanged();
        }
      } catch (Throwable undeclared) {
        // Lets the checked exceptions escape a method that declares none.
        throw sneakyThrow(undeclared);
      }
    }

    /**
     * Same lazy creation as getDetailsFieldBuilder, for header. mergeFromStream and mergeTemplate
     * call it when header must be merged in place.
     */
    public final SingleFieldBuilderV3 getHeaderFieldBuilder() {
      if (headerBuilder == null) {
        Envelope value;
        if (headerBuilder == null) {
          value = header == null ? Envelope.DEFAULT_INSTANCE : header;
        } else {
          value = (Envelope) headerBuilder.getMessage();
        }
        headerBuilder =
            new SingleFieldBuilderV3<>(
                value,
                getParentForChildren(),
                isClean);
        header = null;
      }
      return headerBuilder;
    }

    /**
     * Same as buildPartial, but throws the exception from newUninitializedMessageException when
     * the result reports itself uninitialized.
     */
    @Override
    public final Message build() {
      Template2 result = buildPartial();
      if (!result.isInitialized()) {
        throw AbstractMessage.Builder.newUninitializedMessageException(result);
      }
      return result;
    }

    /**
     * Always true; the only check is the one in the built message.
     */
    @Override
    public final boolean isInitialized() {
      return true;
    }

    /**
     * Same lazy creation pattern, for options, seeded with Settings.DEFAULT_INSTANCE when options
     * is unset.
     */
    public final SingleFieldBuilderV3 getOptionsFieldBuilder() {
      if (optionsBuilder == null) {
        Settings value;
        if (optionsBuilder == null) {
          value = options == null ? Settings.DEFAULT_INSTANCE : options;
        } else {
          value = (Settings) optionsBuilder.getMessage();
        }
        optionsBuilder =
            new SingleFieldBuilderV3<>(
                value,
                getParentForChildren(),
                isClean);
        options = null;
      }
      return optionsBuilder;
    }

    /**
     * clone, t_3 and v_2 all return super.I_2() cast to TemplateBuilder.
     */
    @Override
    public final Object clone() {
      return (TemplateBuilder) super.I_2();
    }

    @Override
    public final Message getDefaultInstanceForType() {
      return Template2.DEFAULT_INSTANCE;
    }

    @Override
    public final Descriptors.Descriptor getDescriptorForType() {
      return ContainerProto.templateDescriptor;
    }

    @Override
    public final AbstractMessageLite.Builder t_3() {
      return (TemplateBuilder) super.I_2();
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
      return (TemplateBuilder) super.I_2();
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
      return Template2.DEFAULT_INSTANCE;
    }

    /**
     * Builder nested under a parent builder, which receives its change notifications.
     */
    public TemplateBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
    }
  }
}
