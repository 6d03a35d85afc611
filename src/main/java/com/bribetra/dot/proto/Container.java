/*
 * Defines a message with two optional nested-message fields, a Header as field 1 and a Meta as
 * field 2, together with a builder that assembles it. Parsing goes through PARSER, which takes an
 * empty builder from DEFAULT_INSTANCE, reads the stream into it tag by tag, and produces the
 * message with d(), which copies only the fields whose bitField bit is set. Serialization, size
 * and hashCode each handle field 1, then field 2, then the unknown fields, and size and hash are
 * cached after the first computation. A field is absent when its reference is null in the message,
 * and its getter then returns the type's default instance.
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
import java.util.Objects;

public final class Container extends GeneratedMessageV3 implements ContainerOrBuilder {
   
   /**
    * Shared empty message with both fields null; a() and mergeFrom(Container) compare against it
    * by identity to skip copying.
    */
   public static final Container DEFAULT_INSTANCE;
   
   public static final Parser PARSER;
   
   /**
    * Field 2; null means absent, which getSecond hides by returning Meta.DEFAULT_INSTANCE, so
    * presence checks must read this field and not the getter.
    */
   public Meta second_;
   
   /**
    * -1 means not yet checked, 1 means initialized and 0 means not; c() reads this cache and fills
    * it.
    */
   public byte memoizedIsInitialized;
   
   /**
    * Field 1, with the same null-means-absent rule as second_.
    */
   public Header first_;
   
   static {
      Container instance = new Container();
      // Leaves the default instance's check unset so the first c() call computes and caches it.
      instance.memoizedIsInitialized = (byte) -1;
      DEFAULT_INSTANCE = instance;
      // Builds each parsed message through a fresh builder, so a failed parse never touches a
      // shared instance.
      PARSER = new AbstractParser<Container>() {
         
         @Override
         public final Object b(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
            try {
               // The default instance hands out a bare builder without merging, so parsing starts
               // from an empty message.
               ContainerBuilder builder = Container.DEFAULT_INSTANCE.a();
               try {
                  // lets the checked exceptions below be caught
                  if (false) {
                     throw (InvalidProtocolBufferException) null;
                  }
                  builder.mergeFrom(input, extensionRegistry);
               } catch (InvalidProtocolBufferException e) {
                  // Each failure path still calls d() on the partly filled builder before
                  // rethrowing, and the message it builds is discarded.
                  builder.d();
                  throw e;
               } catch (UninitializedMessageException e) {
                  // The exception thrown here is the one returned by e.a(), not e itself.
                  InvalidProtocolBufferException wrapped = e.a();
                  builder.d();
                  throw wrapped;
               } catch (IOException e) {
                  // Plain I/O failures are wrapped so callers see an
                  // InvalidProtocolBufferException carrying the original message and cause.
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
                  builder.d();
                  throw wrapped;
               }
               return builder.d();
            } catch (Throwable thrown) {
               // Every throwable, including the checked ones raised above, leaves b through
               // sneakyThrow, so b needs no throws clause.
               throw sneakyThrow(thrown);
            }
         }
         
         // rethrows any throwable without declaring it
         @SuppressWarnings("unchecked")
         private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
         }
      };
   }
   
   /**
    * Passes Container and ContainerBuilder to the shared ContainerProto table's c() before
    * returning it; the builder's N() does the same.
    */
   @Override
   public final GeneratedMessageV3.FieldAccessorTable E() {
      GeneratedMessageV3.FieldAccessorTable table = ContainerProto.fieldAccessorTable;
      table.c(Container.class, ContainerBuilder.class);
      return table;
   }
   
   @Override
   public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
      return new ContainerBuilder(parent);
   }
   
   public final Meta getSecond() {
      Meta second = second_;
      // Example: a message parsed from input without tag 18 has second_ null, so this returns
      // Meta.DEFAULT_INSTANCE and the getter alone cannot tell absent from empty.
      return second == null ? Meta.DEFAULT_INSTANCE : second;
   }
   
   public final Header getFirst() {
      Header first = first_;
      return first == null ? Header.DEFAULT_INSTANCE : first;
   }
   
   @Override
   public final ContainerBuilder a() {
      // The default instance has nothing to copy; any other message is copied into the new builder
      // through mergeFrom(Container).
      if (this == DEFAULT_INSTANCE) {
         return new ContainerBuilder(null);
      }
      ContainerBuilder builder = new ContainerBuilder(null);
      builder.mergeFrom(this);
      return builder;
   }
   
   @Override
   public final boolean c() {
      // Nothing here can fail, so the first check ends by caching 1; a 0 is returned only if a 0
      // was stored in the cache.
      byte isInitialized = memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      } else if (isInitialized == 0) {
         return false;
      }
      memoizedIsInitialized = (byte) 1;
      return true;
   }
   
   @Override
   public final boolean equals(Object obj) {
      if (obj == this) {
         return true;
      }
      if (!(obj instanceof Container)) {
         return super.equals(obj);
      }
      Container other = (Container) obj;
      
      // Presence must match before contents are compared, because a set-but-empty field and an
      // absent one both return the same default from the getter.
      if ((first_ != null) != (other.first_ != null)) {
         return false;
      }
      if (first_ != null) {
         if (!getFirst()
            .equals(other.getFirst())) {
            return false;
         }
      }
      if ((second_ != null) != (other.second_ != null)) {
         return false;
      }
      if (second_ != null) {
         if (!getSecond()
            .equals(other.getSecond())) {
            return false;
         }
      }
      // Unknown fields take part in equality, so two messages with equal known fields can still
      // differ.
      if (!y.equals(other.y)) {
         return false;
      }
      return true;
   }
   
   @Override
   public final int f() {
      // A cached value other than -1 in x is returned as is; otherwise the size is computed and
      // stored in x on return.
      int size = this.x;
      if (size != -1) {
         return size;
      }
      int total;
      if (first_ != null) {
         // Only present fields count, each sized by h0 under its field number; an absent field
         // adds nothing.
         total = CodedOutputStream.h0(1, getFirst());
      } else {
         total = 0;
      }
      if (second_ != null) {
         total += CodedOutputStream.h0(2, getSecond());
      }
      // The unknown fields' size is added last, matching o(), which writes them after both known
      // fields.
      return this.x = y.f() + total;
   }
   
   @Override
   public final Message.Builder g() {
      // Returns an empty builder whatever this message holds, because a() on DEFAULT_INSTANCE
      // skips the merge.
      return DEFAULT_INSTANCE.a();
   }
   
   @Override
   public final int hashCode() {
      // A cached hash of 0 is treated as not computed, so a message whose hash really is 0
      // recomputes it on every call.
      int memoized = this.w;
      if (memoized != 0) {
         return memoized;
      }
      // Starts from the descriptor's hash plus 779; each present field then passes the running
      // hash and its field number to ProtoHash.mixField and adds its contents' hash, while an
      // absent field leaves the hash unchanged.
      int hash = ContainerProto.descriptor.hashCode() + 779;
      if (first_ != null) {
         hash = com.bribetra.dot.proto.ProtoHash.mixField(hash, 1) + getFirst()
            .hashCode();
      }
      // The multiply by 29 applies whether or not field 2 is present, and the unknown fields' hash
      // is added after it.
      hash = (second_ != null
         ? com.bribetra.dot.proto.ProtoHash.mixField(hash, 2) + getSecond().hashCode()
         : hash) * 29;
      return this.w = y.hashCode() + hash;
   }
   
   @Override
   public final Message j() {
      return DEFAULT_INSTANCE;
   }
   
   @Override
   public final void o(CodedOutputStream output) {
      // Each field is written only when its reference is non-null, in field-number order, with
      // unknown fields last; f() must count exactly these bytes.
      if (first_ != null) {
         output.y0(1, getFirst());
      }
      if (second_ != null) {
         output.y0(2, getSecond());
      }
      y.o(output);
   }
   
   @Override
   public final UnknownFieldSet p() {
      return y;
   }
   
   @Override
   public final Parser r() {
      return PARSER;
   }
   
   @Override
   public final MessageLite j_3() {
      return DEFAULT_INSTANCE;
   }
   
   public Container() {
   }
   
   /**
    * The builder's d() uses this constructor and sets first_ and second_ on the result after it
    * returns.
    */
   public Container(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }
   
   /**
    * Holds each field either as a plain value in first_ or second_ or, once its nested builder has
    * been requested, inside a SingleFieldBuilderV3; creating the nested builder clears the plain
    * value, and d() reads the nested builder whenever it exists.
    */
   public static final class ContainerBuilder extends GeneratedMessageV3.Builder<Container.ContainerBuilder> implements ContainerOrBuilder {
      
      /**
       * Bit 0b1 marks field 1 as set and 0b10 marks field 2; d() copies a field only when its bit
       * is on, so a value stored without its bit is left out of the message.
       */
      public int bitField;
      
      public Header first_;
      
      /**
       * Created lazily by getFirstFieldBuilder; while it is non-null it, and not first_, holds
       * field 1.
       */
      public SingleFieldBuilderV3 firstBuilder_;
      
      public Meta second_;
      
      public SingleFieldBuilderV3 secondBuilder_;
      
      /**
       * A Container is merged field by field through mergeFrom(Container); any other Message goes
       * to the superclass's A_2.
       */
      @Override
      public final AbstractMessage.Builder A_2(Message other) {
         if (other instanceof Container) {
            mergeFrom((Container) other);
            return this;
         }
         super.A_2(other);
         return this;
      }
      
      @Override
      public final void B(UnknownFieldSet unknownFields) {
         super.Q(unknownFields);
      }
      
      /**
       * F forwards to V_2 and H forwards to G_2, and both return this builder for chaining.
       */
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
       * Same dispatch as A_2.
       */
      @Override
      public final Message.Builder G0(Message other) {
         if (other instanceof Container) {
            mergeFrom((Container) other);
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
         return (ContainerBuilder) super.I_2();
      }
      
      /**
       * Assigns the given set to z directly, dropping any unknown fields held before; W_2 below
       * does the same.
       */
      @Override
      public final Message.Builder M0(UnknownFieldSet unknownFields) {
         this.z = unknownFields;
         T();
         return this;
      }
      
      @Override
      public final GeneratedMessageV3.FieldAccessorTable N() {
         GeneratedMessageV3.FieldAccessorTable table = ContainerProto.fieldAccessorTable;
         table.c(Container.class, Container.ContainerBuilder.class);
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
      
      /**
       * Builds without the check that build() performs. Example: with bitField 0b10 only, the
       * result's first_ stays null even if the builder holds a Header, while second_ comes from
       * secondBuilder_ when that exists and from second_ otherwise.
       */
      @Override
      public final Container d() {
         Container result = new Container(this);
         result.memoizedIsInitialized = (byte) -1;
         int fromBits = bitField;
         if (fromBits != 0) {
            if ((fromBits & 0b1) != 0) {
               SingleFieldBuilderV3 fieldBuilder = firstBuilder_;
               result.first_ = fieldBuilder == null ? first_ : (Header) fieldBuilder.b();
            }
            if ((fromBits & 0b10) != 0) {
               SingleFieldBuilderV3 fieldBuilder = secondBuilder_;
               result.second_ = fieldBuilder == null ? second_ : (Meta) fieldBuilder.b();
            }
         }
         S();
         return result;
      }
      
      /**
       * On the first call, wraps the current plain value, or Meta.DEFAULT_INSTANCE when there is
       * none, in a new SingleFieldBuilderV3 and clears second_; later calls return the same nested
       * builder. It does not set bit 0b10, so callers that edit through it must set the bit
       * themselves, as the stream mergeFrom does after tag 18.
       */
      public final SingleFieldBuilderV3 getSecondFieldBuilder() {
         SingleFieldBuilderV3 fieldBuilder = secondBuilder_;
         if (fieldBuilder == null) {
            Meta message;
            if (fieldBuilder == null) {
               message = second_;
               if (message == null) {
                  message = Meta.DEFAULT_INSTANCE;
               }
            } else {
               message = (Meta) fieldBuilder.d();
            }
            GeneratedMessageV3.BuilderParent parent = K();
            boolean clean = this.y;
            secondBuilder_ = new SingleFieldBuilderV3<>(message, parent, clean);
            second_ = null;
         }
         return secondBuilder_;
      }
      
      /**
       * Same lazy wrapping for field 1, falling back to Header.DEFAULT_INSTANCE when first_ is
       * null; setting bit 0b1 is again left to the caller.
       */
      public final SingleFieldBuilderV3 getFirstFieldBuilder() {
         SingleFieldBuilderV3 fieldBuilder = firstBuilder_;
         if (fieldBuilder == null) {
            Header message;
            if (fieldBuilder == null) {
               message = first_;
               if (message == null) {
                  message = Header.DEFAULT_INSTANCE;
               }
            } else {
               message = (Header) fieldBuilder.d();
            }
            GeneratedMessageV3.BuilderParent parent = K();
            boolean clean = this.y;
            firstBuilder_ = new SingleFieldBuilderV3<>(message, parent, clean);
            first_ = null;
         }
         return firstBuilder_;
      }
      
      /**
       * Merging DEFAULT_INSTANCE does nothing, and only fields present in other are touched, so a
       * field absent from other never clears one here.
       */
      public final void mergeFrom(Container other) {
         if (other == Container.DEFAULT_INSTANCE) {
            return;
         }
         if (other.first_ != null) {
            Header value = other.getFirst();
            SingleFieldBuilderV3 fieldBuilder = firstBuilder_;
            if (fieldBuilder == null) {
               int bits = bitField;
               // When field 1 is already set to a non-default value, the incoming Header is merged
               // into it through the nested builder; otherwise the incoming value replaces first_.
               // Example: merging into an empty builder just stores other's Header reference.
               if ((bits & 0b1) != 0) {
                  Header current = first_;
                  if (current != null && current != Header.DEFAULT_INSTANCE) {
                     bitField = bits | 0b1;
                     T();
                     ((Header.HeaderBuilder) getFirstFieldBuilder().c()).mergeFrom(value);
                  } else {
                     first_ = value;
                  }
               } else {
                  first_ = value;
               }
            } else {
               fieldBuilder.e(value);
            }
            // The bit is set on every path, so d() will copy field 1.
            bitField |= 0b1;
            T();
         }
         if (other.second_ != null) {
            Meta value = other.getSecond();
            SingleFieldBuilderV3 fieldBuilder = secondBuilder_;
            if (fieldBuilder == null) {
               int bits = bitField;
               // Field 2 follows the same replace-or-merge rule as field 1.
               if ((bits & 0b10) != 0) {
                  Meta current = second_;
                  if (current != null && current != Meta.DEFAULT_INSTANCE) {
                     bitField = bits | 0b10;
                     T();
                     ((Meta.MetaBuilder) getSecondFieldBuilder().c()).mergeFrom(value);
                  } else {
                     second_ = value;
                  }
               } else {
                  second_ = value;
               }
            } else {
               fieldBuilder.e(value);
            }
            bitField |= 0b10;
            T();
         }
         // Unknown fields from other are handed to the superclass's Q after both known fields have
         // been merged.
         super.Q(other.y);
         T();
      }
      
      /**
       * Reads tags until it gets tag 0 or until U returns false for a tag it does not recognize.
       * Tags 10 and 18 are fields 1 and 2 with the length-delimited wire type (1<<3|2 and 2<<3|2);
       * each is read through that field's nested builder, which is created on first use, and then
       * the field's bit is set.
       */
      public final void mergeFrom(
         CodedInputStream input,
         ExtensionRegistryLite extensionRegistry) {
         try {
            // A null registry fails here, before any input is read.
            Objects.requireNonNull(extensionRegistry);
            boolean done = false;
            while (!done) {
               try {
                  try {
                     // lets the checked exception below be caught
                     if (false) {
                        throw (InvalidProtocolBufferException) null;
                     }
                     int tag = input.B();
                     switch (tag) {
                        case 0:
                           done = true;
                           break;
                        case 10: {
                           input.t(
                              getFirstFieldBuilder().c(),
                              extensionRegistry);
                           // The bit is set only after the nested read returns, so a read that
                           // throws leaves bit 0b1 unchanged even though getFirstFieldBuilder has
                           // already created the nested builder.
                           bitField |= 0b1;
                           break;
                        } // case 10
                        case 18: {
                           input.t(
                              getSecondFieldBuilder().c(),
                              extensionRegistry);
                           bitField |= 0b10;
                           break;
                        } // case 18
                        default: {
                           // Unrecognized tags go to U; a false result ends reading just as tag 0
                           // does.
                           if (U(input, extensionRegistry, tag)) {
                              break;
                           }
                           done = true;
                           break;
                        } // default:
                     }
                  } catch (InvalidProtocolBufferException e) {
                     throw e.i();
                  }
               } catch (Throwable e) {
                  // T() runs before the throwable propagates, as it also does after a normal
                  // finish below.
                  T();
                  throw e;
               }
            }
            T();
         } catch (Throwable thrown) {
            // Checked and unchecked failures alike escape through sneakyThrow, so this method
            // declares no exceptions.
            throw sneakyThrow(thrown);
         }
      }
      
      /**
       * d() resets the result's memoizedIsInitialized to -1 and Container.c() then caches 1, so
       * the check passes for every result built here.
       */
      @Override
      public final Message build() {
         Container result = d();
         if (!result.c()) {
            throw AbstractMessage.Builder.C(result);
         }
         return result;
      }
      
      @Override
      public final boolean c() {
         // Matches Container.c(), which has no unset field to report.
         return true;
      }
      
      @Override
      public final Object clone() {
         // clone, t_3 and v_2 all return super.I_2() cast to ContainerBuilder.
         return (ContainerBuilder) super.I_2();
      }
      
      @Override
      public final Message j() {
         return Container.DEFAULT_INSTANCE;
      }
      
      @Override
      public final Descriptors.Descriptor q() {
         return ContainerProto.descriptor;
      }
      
      @Override
      public final AbstractMessageLite.Builder t_3() {
         return (ContainerBuilder) super.I_2();
      }
      
      /**
       * u_3, w0 and z_2 all parse the stream into this builder and return it for chaining.
       */
      @Override
      public final AbstractMessageLite.Builder u_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
         mergeFrom(input, extensionRegistry);
         return this;
      }
      
      @Override
      public final AbstractMessage.Builder v_2() {
         return (ContainerBuilder) super.I_2();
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
         return Container.DEFAULT_INSTANCE;
      }
      
      public ContainerBuilder(GeneratedMessageV3.BuilderParent parent) {
         super(parent);
      }
      
      // rethrows any throwable without declaring it
      @SuppressWarnings("unchecked")
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T) thrown;
      }
   }
}
