/*
 * Holds a message with a numeric status (field 1) and an optional detail sub-message (field 2),
 * together with its builder and parser. The message has no presence mask: status is sized and
 * written only when it differs from StatusEnum.DEFAULT_VALUE's number, and detail only when it is
 * non-null. PARSER takes a builder from DEFAULT_INSTANCE.toBuilder, reads tags into it with
 * parseFromStream, returns buildPartial, and turns failures into InvalidProtocolBufferException.
 * The builder records in bitField0 which fields were set, so buildPartial copies only those. Once
 * the builder creates its detail field builder, the plain detail value is cleared and the field
 * builder is used instead.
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

public final class StatusMessage extends GeneratedMessageV3 implements StatusMessageOrBuilder {
   /**
    * Raw number of field 1; serialization skips it when it equals StatusEnum.DEFAULT_VALUE's
    * number.
    */
   public int status;
   /**
    * Field 2, where null means absent; getDetail substitutes BytesMessage.DEFAULT_INSTANCE for
    * reads.
    */
   public BytesMessage detail;
   /**
    * Cached isInitialized result: 1 true, 0 false, and any other value (-1 from the static block
    * or buildPartial) means not yet computed.
    */
   public byte memoizedIsInitialized;
   /**
    * Assigned before PARSER; the static block finishes setting it up.
    */
   public static final StatusMessage DEFAULT_INSTANCE = new StatusMessage();
   public static final Parser PARSER;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = EnvelopeProto.statusMessageFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(StatusMessage.class, StatusMessageBuilder.class);
      return table;
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent b) {
      // Child builder under parent b, with status reset to 0.
      StatusMessageBuilder builder = new StatusMessageBuilder(b);
      builder.status = 0;
      return builder;
   }

   public final BytesMessage getDetail() {
      BytesMessage bytesMessage = this.detail;
      return bytesMessage == null ? BytesMessage.DEFAULT_INSTANCE : bytesMessage;
   }

   @Override
   public final StatusMessageBuilder toBuilder() {
      if(this == DEFAULT_INSTANCE) {
         return new StatusMessageBuilder();
      } else {
         StatusMessageBuilder builder = new StatusMessageBuilder();
         builder.mergeStatus(this);
         return builder;
      }
   }

   @Override
   public final boolean isInitialized() {
      byte b = this.memoizedIsInitialized;
      if(b == 1) {
         return true;
      } else if(b == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final boolean equals(Object o) {
      if(o != this) {
         if(!(o instanceof StatusMessage)) {
            return super.equals(o);
         } else {
            StatusMessage other = (StatusMessage)o;
            // Detail presence must match on both sides before the values are compared, so a null
            // detail never equals a set one, even when the set one holds only defaults.
            if(this.status == other.status
               && (this.detail != null) == (other.detail != null)
               && (this.detail == null || this.getDetail().equals(other.getDetail()))
               && this.unknownFields.equals(other.unknownFields)) {
               return true;
            }

            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int getSerializedSize() {
      // -1 marks a size not yet computed; the first call computes and caches it.
      int serializedSize = this.memoizedSize;
      if(serializedSize != -1) {
         return serializedSize;
      } else {
         int totalSize = 0;
         // A default status adds nothing, while a non-null detail is always sized, even if it is
         // an empty message, because presence here means non-null rather than non-default.
         if(this.status != StatusEnum.DEFAULT_VALUE.getNumber()) {
            totalSize = 0 + CodedOutputStream.Z(1, this.status);
         }

         if(this.detail != null) {
            totalSize += CodedOutputStream.h0(2, this.getDetail());
         }

         totalSize += this.unknownFields.getSerializedSize();
         this.memoizedSize = totalSize;
         return totalSize;
      }
   }

   @Override
   public final Message.Builder newBuilderForType() {
      return DEFAULT_INSTANCE.toBuilder();
   }

   @Override
   public final int hashCode() {
      int w = this.memoizedHashCode;
      if(w != 0) {
         return w;
      } else {
         w = com.google.android.exoplayer2.b_2.e(EnvelopeProto.statusMessageDescriptor, 779, 37, 1, 53) + this.status;
         // Detail adds to the hash only when present, the same test that equals applies.
         if(this.detail != null) {
            w = HashUtil.combineHash(w, 2);
            w += this.getDetail().hashCode();
         }

         w = w * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = w;
         return w;
      }
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final void writeTo(CodedOutputStream codedoutputstream) {
      // Same presence rules as getSerializedSize: status when it is not the default, detail when
      // it is non-null, then the unknown fields.
      if(this.status != StatusEnum.DEFAULT_VALUE.getNumber()) {
         codedoutputstream.h(1, this.status);
      }

      if(this.detail != null) {
         codedoutputstream.y0(2, this.getDetail());
      }

      this.unknownFields.writeTo(codedoutputstream);
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public final Parser getParserForType() {
      return PARSER;
   }

   @Override
   public final MessageLite j_3() {
      return DEFAULT_INSTANCE;
   }

   public StatusMessage() {
   }

   public StatusMessage(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   /**
    * Mutable counterpart of StatusMessage; bit 1 of bitField0 marks status as set and bit 2 marks
    * detail.
    */
   public static final class StatusMessageBuilder extends GeneratedMessageV3.Builder<StatusMessageBuilder> implements StatusMessageOrBuilder {
      public int bitField0;
      public int status;
      public BytesMessage detail;
      /**
       * Once getDetailFieldBuilder creates it, it holds the detail and the plain detail field
       * stays null.
       */
      public SingleFieldBuilderV3 detailBuilder;

      /**
       * Root builder with no parent; status starts at 0.
       */
      public StatusMessageBuilder() {
         super((GeneratedMessageV3.BuilderParent)null);
         this.status = 0;
      }

      @Override
      public final AbstractMessage.Builder mergeFrom(Message message) {
         // StatusMessage inputs merge through mergeStatus; other message types fall back to the
         // superclass merge.
         if(message instanceof StatusMessage) {
            this.mergeStatus((StatusMessage)message);
            return this;
         } else {
            super.mergeFrom(message);
            return this;
         }
      }

      @Override
      public final void B(UnknownFieldSet unknownFieldSet) {
         super.mergeUnknownFields(unknownFieldSet);
      }

      @Override
      public final Message.Builder F(Descriptors.FieldDescriptor fieldDescriptor, Object o) {
         super.V_2(fieldDescriptor, o);
         return this;
      }

      @Override
      public final GeneratedMessageV3.Builder G_2(Descriptors.FieldDescriptor fieldDescriptor, Object o) {
         super.G_2(fieldDescriptor, o);
         return this;
      }

      @Override
      public final Message.Builder G0(Message message) {
         if(message instanceof StatusMessage) {
            this.mergeStatus((StatusMessage)message);
            return this;
         } else {
            super.mergeFrom(message);
            return this;
         }
      }

      @Override
      public final Message.Builder H(Descriptors.FieldDescriptor fieldDescriptor, Object o) {
         super.G_2(fieldDescriptor, o);
         return this;
      }

      @Override
      public final GeneratedMessageV3.Builder I_2() {
         return (StatusMessageBuilder)super.I_2();
      }

      @Override
      public final Message.Builder setUnknownFields(UnknownFieldSet unknownFieldSet) {
         // Replaces the unknown fields outright instead of merging them with the current ones.
         this.unknownFields = unknownFieldSet;
         this.T();
         return this;
      }

      @Override
      public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
         GeneratedMessageV3.FieldAccessorTable table = EnvelopeProto.statusMessageFieldAccessorTable;
         table.ensureFieldAccessorsInitialized(StatusMessage.class, StatusMessageBuilder.class);
         return table;
      }

      @Override
      public final GeneratedMessageV3.Builder mergeUnknownFields(UnknownFieldSet unknownFieldSet) {
         super.mergeUnknownFields(unknownFieldSet);
         return this;
      }

      @Override
      public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor fieldDescriptor, Object o) {
         super.V_2(fieldDescriptor, o);
         return this;
      }

      @Override
      public final GeneratedMessageV3.Builder W_2(UnknownFieldSet unknownFieldSet) {
         this.unknownFields = unknownFieldSet;
         this.T();
         return this;
      }

      @Override
      public final StatusMessage buildPartial() {
         // Status starts at 0 and detail at null; only fields whose bit is set are copied over,
         // with detail taken from the field builder when one exists.
         StatusMessage statusMessage = new StatusMessage(this);
         statusMessage.status = 0;
         statusMessage.memoizedIsInitialized = -1;
         int bitField0 = this.bitField0;
         if(bitField0 != 0) {
            if((bitField0 & 1) != 0) {
               statusMessage.status = this.status;
            }

            if((bitField0 & 2) != 0) {
               SingleFieldBuilderV3 singleFieldBuilderV3 = this.detailBuilder;
               statusMessage.detail = singleFieldBuilderV3 == null ? this.detail : (BytesMessage)singleFieldBuilderV3.b();
            }
         }

         this.S();
         return statusMessage;
      }

      /**
       * Creates the field builder on first use from the current detail, or from
       * BytesMessage.DEFAULT_INSTANCE when none is set, then nulls the plain field so the field
       * builder is the only holder.
       */
      public final SingleFieldBuilderV3 getDetailFieldBuilder() {
         if(this.detailBuilder == null) {
            BytesMessage detail = this.detailBuilder == null ? this.detail : (BytesMessage)this.detailBuilder.d();
            if(detail == null) {
               detail = BytesMessage.DEFAULT_INSTANCE;
            }

            this.detailBuilder = new SingleFieldBuilderV3(detail, this.getParentForChildren(), this.isClean);
            this.detail = null;
         }

         return this.detailBuilder;
      }

      public final void mergeStatus(StatusMessage statusMessage) {
         // Merging DEFAULT_INSTANCE does nothing, and that includes its unknown fields.
         if(statusMessage == StatusMessage.DEFAULT_INSTANCE) {
            return;
         }

         // A zero status leaves this builder's status untouched, so a merge can never reset status
         // to 0.
         if(statusMessage.status != 0) {
            this.status = statusMessage.status;
            this.bitField0 |= 1;
            this.T();
         }

         // An incoming detail is passed to the field builder when one exists; otherwise it is
         // stored directly, unless a non-default detail is already set, in which case the field
         // builder is created and the incoming detail is merged through mergeFromOther into the
         // MessageBuilder obtained from it.
         if(statusMessage.detail != null) {
            BytesMessage detail = statusMessage.getDetail();
            if(this.detailBuilder == null) {
               if((this.bitField0 & 2) != 0 && this.detail != null && this.detail != BytesMessage.DEFAULT_INSTANCE) {
                  this.bitField0 |= 2;
                  this.T();
                  ((MessageBuilder)this.getDetailFieldBuilder().c()).mergeFromOther(detail);
               } else {
                  this.detail = detail;
               }
            } else {
               this.detailBuilder.e(detail);
            }

            this.bitField0 |= 2;
            this.T();
         }

         // The source's unknown fields are merged after its known fields.
         super.mergeUnknownFields(statusMessage.unknownFields);
         this.T();
      }

      public final void parseFromStream(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
         try {
            // Throws NullPointerException when no registry is passed, before any input is read.
            extensionregistrylite.getClass();
            boolean done = false;

            while(!done) {
               try {
                  try {
                     // Lets the checked exception handlers compile against the stream calls.
                     if(false) {
                        throw (InvalidProtocolBufferException)null;
                     }

                     int tag = codedinputstream.B();
                     // A tag of 0 ends the loop; tag 8 is field 1 with varint wire type, and tag
                     // 18 is field 2 with length-delimited wire type.
                     if(tag == 0) {
                        done = true;
                     } else if(tag == 8) {
                        // The number is stored as read, with no check against StatusEnum here.
                        this.status = codedinputstream.l();
                        this.bitField0 |= 1;
                     } else if(tag == 18) {
                        // Detail is read into the builder obtained from getDetailFieldBuilder,
                        // which creates the field builder on the first occurrence.
                        codedinputstream.readMessage(this.getDetailFieldBuilder().c(), extensionregistrylite);
                        this.bitField0 |= 2;
                     } else if(!this.parseUnknownField(codedinputstream, extensionregistrylite, tag)) {
                        done = true;
                     }
                  } catch(InvalidProtocolBufferException e) {
                     // An IOException carried inside the exception is rethrown in its unwrapped
                     // form.
                     throw e.unwrapIOException();
                  }
               } catch(Throwable e) {
                  this.T();
                  throw e;
               }
            }

            this.T();
         } catch(Throwable thrown) {
            // Checked exceptions leave through sneakyThrow, so callers can receive them even
            // though the signature declares none.
            throw sneakyThrow(thrown);
         }
      }

      @Override
      public final Message build() {
         // A freshly built message starts at -1, which isInitialized turns into true, so the
         // exception branch is not reached from here.
         StatusMessage statusMessage = this.buildPartial();
         if(statusMessage.isInitialized()) {
            return statusMessage;
         } else {
            throw AbstractMessage.Builder.newUninitializedMessageException(statusMessage);
         }
      }

      @Override
      public final boolean isInitialized() {
         // No field is required, so a builder is complete in every state.
         return true;
      }

      @Override
      public final Object clone() {
         return (StatusMessageBuilder)super.I_2();
      }

      @Override
      public final Message getDefaultInstanceForType() {
         return StatusMessage.DEFAULT_INSTANCE;
      }

      @Override
      public final Descriptors.Descriptor getDescriptorForType() {
         return EnvelopeProto.statusMessageDescriptor;
      }

      @Override
      public final AbstractMessageLite.Builder t_3() {
         return (StatusMessageBuilder)super.I_2();
      }

      @Override
      public final AbstractMessageLite.Builder u_3(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
         // u_3, w0 and z_2 all pass the parse straight to parseFromStream and return this builder.
         this.parseFromStream(codedinputstream, extensionregistrylite);
         return this;
      }

      @Override
      public final AbstractMessage.Builder v_2() {
         return (StatusMessageBuilder)super.I_2();
      }

      @Override
      public final MessageLite.Builder w0(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
         this.parseFromStream(codedinputstream, extensionregistrylite);
         return this;
      }

      @Override
      public final AbstractMessage.Builder z_2(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
         this.parseFromStream(codedinputstream, extensionregistrylite);
         return this;
      }

      @Override
      public final MessageLite j_3() {
         return StatusMessage.DEFAULT_INSTANCE;
      }

      public StatusMessageBuilder(GeneratedMessageV3.BuilderParent b) {
         super(b);
      }

      // Rethrows a checked exception without declaring it.
      private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
         throw (T)thrown;
      }
   }

   static {
      // DEFAULT_INSTANCE is finished here (memo -1, status 0) before the parser is built, because
      // every parse starts from DEFAULT_INSTANCE.toBuilder.
      StatusMessage statusMessage = DEFAULT_INSTANCE;
      statusMessage.memoizedIsInitialized = -1;
      statusMessage.status = 0;
      PARSER = new AbstractParser() {
         @Override
         public final Object parsePartialFrom(CodedInputStream codedinputstream, ExtensionRegistryLite extensionregistrylite) {
            try {
               // A fresh builder for each call, since toBuilder on DEFAULT_INSTANCE returns a new
               // builder without merging.
               StatusMessageBuilder builder = StatusMessage.DEFAULT_INSTANCE.toBuilder();

               try {
                  // Lets the checked exception handlers compile against the builder call.
                  if(false) {
                     throw (InvalidProtocolBufferException)null;
                  }

                  builder.parseFromStream(codedinputstream, extensionregistrylite);
               } catch(InvalidProtocolBufferException e) {
                  // In each failure path buildPartial still runs before the exception leaves, and
                  // UninitializedMessageException and plain IOException are first converted to
                  // InvalidProtocolBufferException.
                  builder.buildPartial();
                  throw e;
               } catch(UninitializedMessageException e) {
                  InvalidProtocolBufferException wrapped = e.asInvalidProtocolBufferException();
                  builder.buildPartial();
                  throw wrapped;
               } catch(IOException e) {
                  InvalidProtocolBufferException wrapped = new InvalidProtocolBufferException(e.getMessage(), e);
                  builder.buildPartial();
                  throw wrapped;
               }

               // Returns without the isInitialized check, so a partial message is accepted.
               return builder.buildPartial();
            } catch(Throwable thrown) {
               throw sneakyThrow(thrown);
            }
         }

         // Rethrows a checked exception without declaring it.
         private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T)thrown;
         }
      };
   }
}
