/*
 * Collects the four double fields of a QuadMessage, recording in presenceBits which were set (bits
 * 1, 2, 4 and 8 for fields 1 to 4), and produces the QuadMessage in d() or build(). Values come
 * from another QuadMessage through mergeFrom or from a CodedInputStream through mergeFromStream,
 * which u_3, w0 and z_2 forward to. The remaining overrides mostly pass to the superclass and
 * return this for chaining.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.AbstractMessageLite;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class QuadMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public int presenceBits;
   public double value1;
   public double value2;
   public double value3;
   public double value4;

   /**
    * A_2 and G0 share this logic: a QuadMessage is merged field by field, anything else goes to
    * super.A_2.
    */
   @Override
   public final AbstractMessage.Builder A_2(Message message) {
      if (message instanceof QuadMessage) {
         this.mergeFrom((QuadMessage)message);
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
      if (message instanceof QuadMessage) {
         this.mergeFrom((QuadMessage)message);
         return this;
      }
      super.A_2(message);
      return this;
   }

   @Override
   public final Message.Builder H(Descriptors.FieldDescriptor descriptor, Object value) {
      super.G_2(descriptor, value);
      return this;
   }

   @Override
   public final GeneratedMessageV3.Builder I_2() {
      return (QuadMessageBuilder)super.I_2();
   }

   @Override
   public final Message.Builder M0(UnknownFieldSet unknownFields) {
      // M0 and W_2 replace z outright and call T(), while Q and B hand the set to super.Q.
      this.z = unknownFields;
      this.T();
      return this;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable N() {
      GeneratedMessageV3.FieldAccessorTable table = BytesDescriptors.quadFieldAccessorTable;
      table.c(QuadMessage.class, QuadMessageBuilder.class);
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
      this.z = unknownFields;
      this.T();
      return this;
   }

   public final void mergeFrom(QuadMessage other) {
      // The default instance is skipped by identity. A value overwrites this builder and sets its
      // bit only when it compares != 0.0, so NaN is copied while both 0.0 and -0.0 are passed
      // over, leaving any value already held in place. Unknown fields in other.y then go to
      // super.Q.
      if (other == QuadMessage.DEFAULT_INSTANCE) {
         return;
      }
      double otherValue1 = other.value1;
      if (otherValue1 != 0.0) {
         this.value1 = otherValue1;
         this.presenceBits |= 1;
         this.T();
      }
      double otherValue2 = other.value2;
      if (otherValue2 != 0.0) {
         this.value2 = otherValue2;
         this.presenceBits |= 2;
         this.T();
      }
      double otherValue3 = other.value3;
      if (otherValue3 != 0.0) {
         this.value3 = otherValue3;
         this.presenceBits |= 4;
         this.T();
      }
      double otherValue4 = other.value4;
      if (otherValue4 != 0.0) {
         this.value4 = otherValue4;
         this.presenceBits |= 8;
         this.T();
      }
      super.Q(other.y);
      this.T();
   }

   @Override
   public final QuadMessage d() {
      // The new message starts with all four values at 0.0 and memoizedIsInitialized at -1, then
      // copies each value whose bit is set; e.g. presenceBits = 5 (1 | 4) copies value1 and value3
      // while value2 and value4 stay 0.0.
      QuadMessage result = new QuadMessage(this);
      result.value1 = 0.0;
      result.value2 = 0.0;
      result.value3 = 0.0;
      result.value4 = 0.0;
      result.memoizedIsInitialized = -1;
      int bits = this.presenceBits;
      if (bits != 0) {
         if ((bits & 1) != 0) {
            result.value1 = this.value1;
         }
         if ((bits & 2) != 0) {
            result.value2 = this.value2;
         }
         if ((bits & 4) != 0) {
            result.value3 = this.value3;
         }
         if ((bits & 8) != 0) {
            result.value4 = this.value4;
         }
      }

      this.S();
      return result;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // getClass() throws NullPointerException for a null registry before any tag is read, and
         // the outer catch rethrows it.
         extensionRegistry.getClass();
         boolean done = false;

         while (!done) {
            try {
               try {
                  if (false) {
                     throw (InvalidProtocolBufferException)null;
                  }
                  int tag = input.B();
                  // Tags 9, 17, 25 and 33 are fields 1 to 4 encoded as 64-bit doubles.
                  switch (tag) {
                     // Tag 0 ends the loop. Reading fields 1 to 4 sets the field's bit whatever
                     // the value, so an explicit 0.0 on the wire is marked present, unlike in
                     // mergeFrom. Any other tag is passed to U with the registry, and the loop
                     // stops when U returns false.
                     case 0:
                        done = true;
                        continue;
                     case 9:
                        this.value1 = input.k();
                        this.presenceBits |= 1;
                        continue;
                     case 17:
                        this.value2 = input.k();
                        this.presenceBits |= 2;
                        continue;
                     case 25:
                        this.value3 = input.k();
                        this.presenceBits |= 4;
                        continue;
                     case 33:
                        this.value4 = input.k();
                        this.presenceBits |= 8;
                        continue;
                     default:
                        if (!this.U(input, extensionRegistry, tag)) {
                           done = true;
                        }
                        break;
                  }
               } catch (InvalidProtocolBufferException e) {
                  throw e.i();
               }
            } catch (Throwable e) {
               // T() runs on every failure before the exception is rethrown, as it does after the
               // loop ends normally.
               this.T();
               throw e;
            }
         }
         this.T();
      } catch (Throwable e) {
         throw sneakyThrow(e);
      }
   }

   @Override
   public final Message build() {
      // QuadMessage.c() answers true whenever memoizedIsInitialized is -1, which d() has just set,
      // so this check does not throw for a result fresh from d().
      QuadMessage result = this.d();
      if (!result.c()) {
         throw AbstractMessage.Builder.C(result);
      }
      return result;
   }

   @Override
   public final boolean c() {
      return true;
   }

   @Override
   public final Object clone() {
      return (QuadMessageBuilder)super.I_2();
   }

   @Override
   public final Message j() {
      return QuadMessage.DEFAULT_INSTANCE;
   }

   @Override
   public final Descriptors.Descriptor q() {
      return BytesDescriptors.quadDescriptor;
   }

   @Override
   public final AbstractMessageLite.Builder t_3() {
      return (QuadMessageBuilder)super.I_2();
   }

   @Override
   public final AbstractMessageLite.Builder u_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final AbstractMessage.Builder v_2() {
      return (QuadMessageBuilder)super.I_2();
   }

   @Override
   public final MessageLite.Builder w0(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final AbstractMessage.Builder z_2(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final MessageLite j_3() {
      return QuadMessage.DEFAULT_INSTANCE;
   }

   /**
    * This is the only constructor; QuadMessage.a() passes null as the parent.
    */
   public QuadMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Type erasure leaves the cast to T unchecked, so any Throwable, checked or not, is rethrown as
    * is without being declared or wrapped.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
