/*
 * A protocol-buffer message with four message-typed fields: repeated items (field 1), options (2),
 * info (3) and extras (4), plus any unknown fields it keeps. Bytes come in through PARSER, which
 * runs EnvelopeBuilder.mergeFromStream and then d() to freeze the builder's state into an
 * Envelope3; a() and mergeFromEnvelope go the other way, copying a message back into a builder.
 * Presence uses two bit layouts: the message uses bit 1 for info and bit 2 for extras, while the
 * builder uses 1 for info, 2 for an owned items list, 4 for extras and 8 for options, and d()
 * translates between them. Options presence is a non-null reference rather than a bit. Serialized
 * size and hash are memoized on the message, so its fields must not change after d() returns.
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
import com.bribetra.dot.protobuf.RepeatedFieldBuilderV3;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UninitializedMessageException;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class Envelope3 extends GeneratedMessageV3 implements EnvelopeOrBuilder3 {

   /**
    * Shared empty message: a() on it returns a blank builder, and mergeFromEnvelope returns at
    * once when handed it.
    */
   public static final Envelope3 defaultInstance;
   /**
    * Parser returned by r(); each call builds a fresh message through a new EnvelopeBuilder.
    */
   public static final Parser PARSER;
   /**
    * Field 3; it counts as present only while bit 1 of bitField is set, and getInfo substitutes
    * the default instance when it is null.
    */
   public BytesMessage info;
   /**
    * Field 1 elements; treat the list as read-only, because d() may hand over a list shared with
    * the builder or with another message.
    */
   public List items;
   /**
    * Field 4; it counts as present only while bit 2 of bitField is set.
    */
   public BytesPayload extras;
   /**
    * Field 2; unlike the other singular fields, its presence is a non-null reference, with no bit.
    */
   public Settings options;
   /**
    * Cached c() answer: -1 means not computed, 1 means initialized and 0 means not initialized.
    */
   public byte memoizedIsInitialized;
   /**
    * Presence bits are 1 for info and 2 for extras. Example: a builder with info and extras set
    * (bits 1|4) yields 3 here.
    */
   public int bitField;

   static {
      Envelope3 instance = new Envelope3();
      // Marks the initialization answer as not yet computed, so c() fills it in on first use.
      instance.memoizedIsInitialized = -1;
      // The default message has no items; EMPTY_LIST lets the size, write and equals paths run
      // without null checks.
      instance.items = Collections.EMPTY_LIST;
      defaultInstance = instance;
      PARSER = new AbstractParser<Envelope3>() {
         @Override
         public final Object b(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
            try {
               // a() on the default instance returns a blank builder, so parsing starts with no
               // fields set.
               EnvelopeBuilder builder = Envelope3.defaultInstance.a();
               try {
                  if (false) {
                     throw (InvalidProtocolBufferException) null;
                  }
                  // Each failure path below still runs d() before rethrowing, and IOException and
                  // UninitializedMessageException are both turned into
                  // InvalidProtocolBufferException, so all three surface as that type.
                  builder.mergeFromStream(stream, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  builder.d();
                  throw e;
               } catch (UninitializedMessageException e) {
                  InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
                  builder.d();
                  throw converted;
               } catch (IOException e) {
                  InvalidProtocolBufferException converted = new InvalidProtocolBufferException(e.getMessage(), e);
                  builder.d();
                  throw converted;
               }
               // Success returns the built message without the c() check that build() adds.
               return builder.d();
            } catch (Throwable undeclared) {
               // Lets checked exceptions leave b(), whose signature declares none.
               throw rethrow(undeclared);
            }
         }

         // Rethrows a checked exception without declaring it.
         private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      };
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable E() {
      // The shared table is bound to these two classes on demand; every call repeats the ensure
      // step, so callers need no setup order.
      GeneratedMessageV3.FieldAccessorTable table = EnvelopeProto.fieldAccessorTable;
      table.ensureFieldAccessorsInitialized(Envelope3.class, EnvelopeBuilder.class);
      return table;
   }

   @Override
   public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
      // The builder is tied to a parent so its changes can be reported upward; items must be set
      // here because this constructor leaves it null.
      EnvelopeBuilder builder = new EnvelopeBuilder(parent);
      builder.items = Collections.EMPTY_LIST;
      return builder;
   }

   public final BytesMessage getInfo() {
      BytesMessage message = this.info;
      // A missing info reads as the default instance, never null; check bit 1 to tell an absent
      // info from an empty one.
      return message == null ? BytesMessage.DEFAULT_INSTANCE : message;
   }

   public final Settings getOptions() {
      Settings message = this.options;
      return message == null ? Settings.DEFAULT_INSTANCE : message;
   }

   public final BytesPayload getExtras() {
      BytesPayload message = this.extras;
      return message == null ? BytesPayload.DEFAULT_INSTANCE : message;
   }

   public final boolean hasExtras() {
      // In the message, bit 2 means extras, whereas the builder uses 4 for extras and 2 for its
      // items list.
      return (this.bitField & 2) != 0;
   }

   @Override
   public final EnvelopeBuilder a() {
      // The default instance needs no copy; any other message seeds a new builder through
      // mergeFromEnvelope, which shares the items list until it is edited.
      if (this == defaultInstance) {
         return new EnvelopeBuilder();
      }
      EnvelopeBuilder builder = new EnvelopeBuilder();
      builder.mergeFromEnvelope(this);
      return builder;
   }

   @Override
   public final boolean c() {
      // Only the memoized byte is consulted: a first call (-1) stores 1, so this returns true
      // unless 0 has been stored.
      byte initialized = this.memoizedIsInitialized;
      if (initialized == 1) {
         return true;
      }
      if (initialized == 0) {
         return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public final boolean equals(Object o) {
      if (o != this) {
         if (!(o instanceof Envelope3)) {
            // Arguments that are not Envelope3 are left to super.equals.
            return super.equals(o);
         }
         Envelope3 other = (Envelope3) o;
         int bitField = this.bitField;
         // Compares presence and then value: info and extras by their bits, items as ordered
         // lists, options by null-ness, and finally unknown fields; any mismatch gives false.
         if (((bitField & 1) != 0 ? 1 : 0) == ((other.bitField & 1) != 0 ? 1 : 0) && ((bitField & 1) == 0 || this.getInfo().equals(other.getInfo()))
               && this.items.equals(other.items) && this.hasExtras() == other.hasExtras() && (!this.hasExtras() || this.getExtras().equals(other.getExtras()))) {
            Settings options = this.options;
            if ((options != null ? 1 : 0) == (other.options != null ? 1 : 0) && (options == null || this.getOptions().equals(other.getOptions())) && this.unknownFields.equals(other.unknownFields)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int f() {
      // The size is cached in memoizedSize, where -1 means not yet computed.
      int size = this.memoizedSize;
      if (size != -1) {
         return size;
      }
      int i = 0;
      for (int i1 = 0; i1 < this.items.size(); i1++) {
         // Each item costs a tag, a length prefix and its body; for example, a 5-byte item adds 1
         // + 1 + 5 = 7.
         i += CodedOutputStream.computeMessageSize(1, (MessageLite) this.items.get(i1));
      }
      if (this.options != null) {
         i += CodedOutputStream.computeMessageSize(2, this.getOptions());
      }
      if ((this.bitField & 1) != 0) {
         i += CodedOutputStream.computeMessageSize(3, this.getInfo());
      }
      // Must stay in step with o(), which writes exactly these fields and then the unknown fields.
      int i1 = (this.bitField & 2) != 0 ? i + CodedOutputStream.computeMessageSize(4, this.getExtras()) : i;
      return this.memoizedSize = this.unknownFields.getSerializedSize() + i1;
   }

   @Override
   public final Message.Builder g() {
      // A fresh builder from the default instance, so it starts with no fields set.
      return defaultInstance.a();
   }

   @Override
   public final int hashCode() {
      // A cached 0 means not yet computed, so a message whose hash is 0 recomputes it on every
      // call.
      int hash = this.memoizedHashCode;
      if (hash != 0) {
         return hash;
      }
      // Seeds with the descriptor hash, then mixes each present field's number with its value
      // hash; presence is tested as in equals(), so equal messages mix the same fields.
      int i = EnvelopeProto.descriptor.hashCode() + 779;
      if ((this.bitField & 1) != 0) {
         i = HashUtil.combineHash(i, 3) + this.getInfo().hashCode();
      }
      if (this.items.size() > 0) {
         i = HashUtil.combineHash(i, 1) + this.items.hashCode();
      }
      if (this.hasExtras()) {
         i = HashUtil.combineHash(i, 4) + this.getExtras().hashCode();
      }
      // Options is mixed in last, then the total is multiplied by 29 before the unknown fields'
      // hash is added.
      int i1 = (this.options != null ? HashUtil.combineHash(i, 2) + this.getOptions().hashCode() : i) * 29;
      return this.memoizedHashCode = this.unknownFields.hashCode() + i1;
   }

   @Override
   public final Message j() {
      return defaultInstance;
   }

   @Override
   public final void o(CodedOutputStream stream) {
      // Writes fields in number order 1 to 4, then unknown fields, and each presence test matches
      // the one in f().
      for (int i = 0; i < this.items.size(); i++) {
         stream.writeMessage(1, (MessageLite) this.items.get(i));
      }
      if (this.options != null) {
         stream.writeMessage(2, this.getOptions());
      }
      if ((this.bitField & 1) != 0) {
         stream.writeMessage(3, this.getInfo());
      }
      if ((this.bitField & 2) != 0) {
         stream.writeMessage(4, this.getExtras());
      }
      this.unknownFields.writeTo(stream);
   }

   @Override
   public final UnknownFieldSet p() {
      return this.unknownFields;
   }

   @Override
   public final Parser r() {
      return PARSER;
   }

   @Override
   public final MessageLite j_3() {
      return defaultInstance;
   }

   /**
    * Leaves items null, which is why the static block sets it on the default instance.
    */
   public Envelope3() {
   }

   /**
    * Used by d(), which fills in the fields after this call.
    */
   public Envelope3(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   /**
    * Each singular field is held either as a plain message or, once its get...FieldBuilder has
    * been called, inside a nested field builder; d() reads whichever one is live.
    */
   public static final class EnvelopeBuilder extends GeneratedMessageV3.Builder<EnvelopeBuilder> implements EnvelopeOrBuilder3 {
      /**
       * Bits: 1 info, 2 items is a private ArrayList copy, 4 extras, 8 options.
       */
      public int bitField;
      public BytesMessage info;
      public SingleFieldBuilderV3 infoBuilder;
      /**
       * When non-null, this holds the items in place of the items list.
       */
      public RepeatedFieldBuilderV3 itemsBuilder;
      public BytesPayload extras;
      public SingleFieldBuilderV3 extrasBuilder;
      public Settings options;
      public SingleFieldBuilderV3 optionsBuilder;
      /**
       * May be EMPTY_LIST or a list shared with a built message until ensureItemsMutable copies
       * it.
       */
      public List items;

      public EnvelopeBuilder() {
         super(null);
         // Starts empty with bit 2 clear, so the first add copies the list into an ArrayList.
         this.items = Collections.EMPTY_LIST;
         // Ensures the message class is initialized.
         Envelope3 unused = Envelope3.defaultInstance;
      }

      @Override
      public final AbstractMessage.Builder A_2(Message message) {
         // Envelope3 arguments take the field-by-field merge; other messages go to super.A_2.
         if (message instanceof Envelope3) {
            this.mergeFromEnvelope((Envelope3) message);
            return this;
         }
         super.A_2(message);
         return this;
      }

      @Override
      public final void B(UnknownFieldSet set) {
         super.Q(set);
      }

      @Override
      public final Message.Builder F(Descriptors.FieldDescriptor descriptor, Object value) {
         super.V_2(descriptor, value);
         return this;
      }

      @Override
      public final GeneratedMessageV3.Builder G_2(Descriptors.FieldDescriptor descriptor, Object value) {
         super.G_2(descriptor, value);
         return this;
      }

      @Override
      public final Message.Builder G0(Message message) {
         // Same dispatch as A_2.
         if (message instanceof Envelope3) {
            this.mergeFromEnvelope((Envelope3) message);
            return this;
         }
         super.A_2(message);
         return this;
      }

      @Override
      public final Message.Builder H(Descriptors.FieldDescriptor descriptor, Object value) {
         // H forwards to super.G_2, the same target as G_2, while F forwards to super.V_2.
         super.G_2(descriptor, value);
         return this;
      }

      @Override
      public final GeneratedMessageV3.Builder I_2() {
         return (EnvelopeBuilder) super.I_2();
      }

      @Override
      public final Message.Builder M0(UnknownFieldSet unknownFields) {
         // Replaces the unknown fields rather than merging them, then calls onChanged so a parent
         // builder sees the change.
         this.unknownFields = unknownFields;
         this.onChanged();
         return this;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable N() {
         GeneratedMessageV3.FieldAccessorTable table = EnvelopeProto.fieldAccessorTable;
         table.ensureFieldAccessorsInitialized(Envelope3.class, EnvelopeBuilder.class);
         return table;
      }

      @Override
      public final GeneratedMessageV3.Builder Q(UnknownFieldSet set) {
         super.Q(set);
         return this;
      }

      @Override
      public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor descriptor, Object value) {
         super.V_2(descriptor, value);
         return this;
      }

      @Override
      public final GeneratedMessageV3.Builder W_2(UnknownFieldSet unknownFields) {
         this.unknownFields = unknownFields;
         this.onChanged();
         return this;
      }

      @Override
      public final Envelope3 d() {
         // Builds even when fields are missing, because no initialization check runs here.
         Envelope3 result = new Envelope3(this);
         result.memoizedIsInitialized = -1;
         RepeatedFieldBuilderV3 repeatedBuilder = this.itemsBuilder;
         if (repeatedBuilder == null) {
            // An owned list is wrapped unmodifiable and bit 2 cleared, so the next edit copies the
            // list instead of changing the one the message now holds.
            if ((this.bitField & 2) != 0) {
               this.items = Collections.unmodifiableList(this.items);
               this.bitField &= ~2;
            }
            result.items = this.items;
         } else {
            // With a repeated builder, its build() result supplies the items.
            result.items = repeatedBuilder.build();
         }
         int fromBits = this.bitField;
         if (fromBits != 0) {
            int toBits;
            // Builder bits are remapped to message bits: 1 stays 1 and 4 becomes 2. Example:
            // fromBits 13 (1|4|8) gives toBits 3.
            if ((fromBits & 1) != 0) {
               SingleFieldBuilderV3 fieldBuilder = this.infoBuilder;
               result.info = fieldBuilder == null ? this.info : (BytesMessage) fieldBuilder.build();
               toBits = 1;
            } else {
               toBits = 0;
            }
            if ((fromBits & 4) != 0) {
               SingleFieldBuilderV3 fieldBuilder = this.extrasBuilder;
               result.extras = fieldBuilder == null ? this.extras : (BytesPayload) fieldBuilder.build();
               toBits |= 2;
            }
            // Options sets no message bit, since its non-null reference marks presence.
            if ((fromBits & 8) != 0) {
               SingleFieldBuilderV3 fieldBuilder = this.optionsBuilder;
               result.options = fieldBuilder == null ? this.options : (Settings) fieldBuilder.build();
            }
            result.bitField |= toBits;
         }
         this.onBuilt();
         return result;
      }

      /**
       * Copies into a new ArrayList once; bit 2 then marks the list as owned, so later calls skip
       * the copy.
       */
      public final void ensureItemsMutable() {
         if ((this.bitField & 2) == 0) {
            this.items = new ArrayList<>(this.items);
            this.bitField |= 2;
         }
      }

      /**
       * Created on first call from the current info or the default, and tied to the parent
       * builder; info is then nulled so the nested builder is the only holder, which d() and
       * mergeFromEnvelope check first.
       */
      public final SingleFieldBuilderV3 getInfoFieldBuilder() {
         SingleFieldBuilderV3 fieldBuilder = this.infoBuilder;
         if (fieldBuilder == null) {
            BytesMessage message;
            if (fieldBuilder == null) {
               message = this.info;
               if (message == null) {
                  message = BytesMessage.DEFAULT_INSTANCE;
               }
            } else {
               message = (BytesMessage) fieldBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
            boolean clean = this.isClean;
            this.infoBuilder = new SingleFieldBuilderV3<>(message, parent, clean);
            this.info = null;
         }
         return this.infoBuilder;
      }

      /**
       * Merging the default instance changes nothing, so this returns before touching unknown
       * fields or calling onChanged.
       */
      public final void mergeFromEnvelope(Envelope3 other) {
         if (other == Envelope3.defaultInstance) {
            return;
         }
         // When other has info, an existing non-default value is merged field by field through the
         // nested builder; otherwise other's value is taken by reference.
         if ((other.bitField & 1) != 0) {
            BytesMessage otherInfo = other.getInfo();
            SingleFieldBuilderV3 fieldBuilder = this.infoBuilder;
            if (fieldBuilder == null) {
               int bits = this.bitField;
               if ((bits & 1) != 0) {
                  BytesMessage current = this.info;
                  if (current != null && current != BytesMessage.DEFAULT_INSTANCE) {
                     this.bitField = bits | 1;
                     this.onChanged();
                     ((BytesMessageBuilder) this.getInfoFieldBuilder().getBuilder()).mergeFromBytesMessage(otherInfo);
                  } else {
                     this.info = otherInfo;
                  }
               } else {
                  this.info = otherInfo;
               }
            } else {
               fieldBuilder.mergeFrom(otherInfo);
            }
            this.bitField |= 1;
            this.onChanged();
         }
         // Items are appended; an empty list here adopts other's list as it is, with bit 2
         // cleared, so it is copied before any later add.
         if (this.itemsBuilder == null) {
            if (!other.items.isEmpty()) {
               if (this.items.isEmpty()) {
                  this.items = other.items;
                  this.bitField &= ~2;
               } else {
                  this.ensureItemsMutable();
                  this.items.addAll(other.items);
               }
               this.onChanged();
            }
         } else if (!other.items.isEmpty()) {
            // An empty repeated builder is detached and dropped, and the plain list takes over
            // with other's items.
            if (this.itemsBuilder.messages.isEmpty()) {
               this.itemsBuilder.parent = null;
               this.items = other.items;
               this.bitField &= ~2;
               this.itemsBuilder = null;
            } else {
               this.itemsBuilder.addAllMessages(other.items);
            }
         }
         // Extras follows the same merge-or-replace rule as info, using builder bit 4.
         if (other.hasExtras()) {
            BytesPayload otherExtras = other.getExtras();
            SingleFieldBuilderV3 fieldBuilder = this.extrasBuilder;
            if (fieldBuilder == null) {
               int bits = this.bitField;
               if ((bits & 4) != 0) {
                  BytesPayload current = this.extras;
                  if (current != null && current != BytesPayload.DEFAULT_INSTANCE) {
                     this.bitField = bits | 4;
                     this.onChanged();
                     ((BytesPayloadBuilder) this.getExtrasFieldBuilder().getBuilder()).mergeFromBytesPayload(otherExtras);
                  } else {
                     this.extras = otherExtras;
                  }
               } else {
                  this.extras = otherExtras;
               }
            } else {
               fieldBuilder.mergeFrom(otherExtras);
            }
            this.bitField |= 4;
            this.onChanged();
         }
         // Options follows the same rule, using builder bit 8 and other's null-ness for presence.
         if (other.options != null) {
            Settings otherOptions = other.getOptions();
            SingleFieldBuilderV3 fieldBuilder = this.optionsBuilder;
            if (fieldBuilder == null) {
               int bits = this.bitField;
               if ((bits & 8) != 0) {
                  Settings current = this.options;
                  if (current != null && current != Settings.DEFAULT_INSTANCE) {
                     this.bitField = bits | 8;
                     this.onChanged();
                     ((SettingsBuilder) this.getOptionsFieldBuilder().getBuilder()).mergeFromSettings(otherOptions);
                  } else {
                     this.options = otherOptions;
                  }
               } else {
                  this.options = otherOptions;
               }
            } else {
               fieldBuilder.mergeFrom(otherOptions);
            }
            this.bitField |= 8;
            this.onChanged();
         }
         // Other's unknown fields are passed to super.Q last.
         super.Q(other.unknownFields);
         this.onChanged();
      }

      public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
         try {
            // Throws NullPointerException for a null registry before any bytes are read.
            extensionRegistry.getClass();
            int done = 0;
            while (done == 0) {
               try {
                  try {
                     int tag = stream.readTag();
                     // A tag of 0 signals the end of input and ends the loop.
                     if (tag != 0) {
                        // A tag is the field number times 8 plus wire type 2 (length-delimited):
                        // 10 is field 1, 18 is field 2, 26 is field 3 and 34 is field 4.
                        if (tag == 10) {
                           // Each item is parsed whole by EnvelopeItem.PARSER and appended, so
                           // repeated occurrences add up.
                           EnvelopeItem item = (EnvelopeItem) stream.readMessage(EnvelopeItem.PARSER, extensionRegistry);
                           RepeatedFieldBuilderV3 repeatedBuilder = this.itemsBuilder;
                           if (repeatedBuilder == null) {
                              this.ensureItemsMutable();
                              this.items.add(item);
                              continue;
                           }
                           repeatedBuilder.addMessage(item);
                           continue;
                        }
                        if (tag == 18) {
                           // Singular fields are read into their nested builder, so a field seen
                           // twice is merged, not replaced.
                           stream.readMessage(this.getOptionsFieldBuilder().getBuilder(), extensionRegistry);
                           this.bitField |= 8;
                           continue;
                        }
                        if (tag == 26) {
                           stream.readMessage(this.getInfoFieldBuilder().getBuilder(), extensionRegistry);
                           this.bitField |= 1;
                           continue;
                        }
                        if (tag == 34) {
                           stream.readMessage(this.getExtrasFieldBuilder().getBuilder(), extensionRegistry);
                           this.bitField |= 4;
                           continue;
                        }
                        // Unrecognized tags go to parseUnknownField, and a false result ends the
                        // loop.
                        if (this.parseUnknownField(stream, extensionRegistry, tag)) {
                           continue;
                        }
                     }
                     done = 1;
                  } catch (InvalidProtocolBufferException e) {
                     // unwrapIOException exposes any underlying IOException to the catch below.
                     throw e.unwrapIOException();
                  }
               } catch (Throwable e) {
                  // onChanged runs even on failure, so fields merged before the error are still
                  // reported.
                  this.onChanged();
                  throw e;
               }
            }
            this.onChanged();
         } catch (Throwable undeclared) {
            throw rethrow(undeclared);
         }
      }

      @Override
      public final Message build() {
         // Unlike d(), this rejects a result whose c() reports false.
         Envelope3 result = this.d();
         if (!result.c()) {
            throw AbstractMessage.Builder.newUninitializedMessageException(result);
         }
         return result;
      }

      @Override
      public final boolean c() {
         // The builder reports initialized unconditionally, without checking any field.
         return true;
      }

      /**
       * Same on-demand creation as getInfoFieldBuilder, for options.
       */
      public final SingleFieldBuilderV3 getOptionsFieldBuilder() {
         SingleFieldBuilderV3 fieldBuilder = this.optionsBuilder;
         if (fieldBuilder == null) {
            Settings message;
            if (fieldBuilder == null) {
               message = this.options;
               if (message == null) {
                  message = Settings.DEFAULT_INSTANCE;
               }
            } else {
               message = (Settings) fieldBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
            boolean clean = this.isClean;
            this.optionsBuilder = new SingleFieldBuilderV3<>(message, parent, clean);
            this.options = null;
         }
         return this.optionsBuilder;
      }

      @Override
      public final Object clone() {
         // clone, t_3 and v_2 each return super.I_2() cast to this builder type.
         return (EnvelopeBuilder) super.I_2();
      }

      /**
       * Same on-demand creation as getInfoFieldBuilder, for extras.
       */
      public final SingleFieldBuilderV3 getExtrasFieldBuilder() {
         SingleFieldBuilderV3 fieldBuilder = this.extrasBuilder;
         if (fieldBuilder == null) {
            BytesPayload message;
            if (fieldBuilder == null) {
               message = this.extras;
               if (message == null) {
                  message = BytesPayload.DEFAULT_INSTANCE;
               }
            } else {
               message = (BytesPayload) fieldBuilder.getMessage();
            }
            GeneratedMessageV3.BuilderParent parent = this.getParentForChildren();
            boolean clean = this.isClean;
            this.extrasBuilder = new SingleFieldBuilderV3<>(message, parent, clean);
            this.extras = null;
         }
         return this.extrasBuilder;
      }

      @Override
      public final Message j() {
         return Envelope3.defaultInstance;
      }

      @Override
      public final Descriptors.Descriptor q() {
         return EnvelopeProto.descriptor;
      }

      @Override
      public final AbstractMessageLite.Builder t_3() {
         return (EnvelopeBuilder) super.I_2();
      }

      @Override
      public final AbstractMessageLite.Builder u_3(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
         // u_3, w0 and z_2 each merge from the stream into this builder and return it.
         this.mergeFromStream(stream, extensionRegistry);
         return this;
      }

      @Override
      public final AbstractMessage.Builder v_2() {
         return (EnvelopeBuilder) super.I_2();
      }

      @Override
      public final MessageLite.Builder w0(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
         this.mergeFromStream(stream, extensionRegistry);
         return this;
      }

      @Override
      public final AbstractMessage.Builder z_2(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
         this.mergeFromStream(stream, extensionRegistry);
         return this;
      }

      @Override
      public final MessageLite j_3() {
         return Envelope3.defaultInstance;
      }

      /**
       * Leaves items null; K() assigns it before returning the builder.
       */
      public EnvelopeBuilder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
