/*
 * Collects the two int fields of a ScalarPair, recording in presenceBits which ones were set (bit
 * 1 for field 1, bit 2 for field 2), and turns them into a ScalarPair in d() or build(). Values
 * arrive either from another ScalarPair through mergeFrom or from a CodedInputStream through
 * mergeFromStream, which the u_3, w0 and z_2 overrides all forward to. Most other overrides pass
 * straight to the superclass and return this so calls can be chained.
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

public final class IntPairMessageBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
   public int presenceBits;
   public int value1;
   public int value2;

   @Override
   public final AbstractMessage.Builder A_2(Message message) {
      // A_2 and G0 share this logic: a ScalarPair is merged field by field, anything else goes to
      // super.A_2.
      if (message instanceof ScalarPair) {
         this.mergeFrom((ScalarPair)message);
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
      if (message instanceof ScalarPair) {
         this.mergeFrom((ScalarPair)message);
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
      return (IntPairMessageBuilder)super.I_2();
   }

   @Override
   public final Message.Builder M0(UnknownFieldSet unknownFields) {
      // M0 and W_2 both replace z outright with the given set before calling T(), unlike Q and B,
      // which hand the set to super.Q.
      this.z = unknownFields;
      this.T();
      return this;
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable N() {
      GeneratedMessageV3.FieldAccessorTable table = BytesDescriptors.intPairFieldAccessorTable;
      table.c(ScalarPair.class, IntPairMessageBuilder.class);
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

   @Override
   public final ScalarPair build() {
      // build() adds to d() only the c() check on the new ScalarPair, throwing whatever
      // AbstractMessage.Builder.C returns when that check fails.
      ScalarPair result = this.d();
      if (!result.c()) {
         throw AbstractMessage.Builder.C(result);
      }
      return result;
   }

   public final void mergeFrom(ScalarPair other) {
      // Merging the default instance is skipped by identity. Otherwise only non-zero values
      // overwrite this builder and set their bit, so a 0 in other never clears a value already
      // held; e.g. merging firstValue = 0, secondValue = 7 into a builder holding value1 = 3
      // leaves value1 = 3, sets value2 = 7 and ORs 2 into presenceBits. Unknown fields in other.y
      // are then passed to super.Q.
      if (other == ScalarPair.DEFAULT_INSTANCE) {
         return;
      }
      int otherFirst = other.firstValue;
      if (otherFirst != 0) {
         this.value1 = otherFirst;
         this.presenceBits |= 1;
         this.T();
      }
      int otherSecond = other.secondValue;
      if (otherSecond != 0) {
         this.value2 = otherSecond;
         this.presenceBits |= 2;
         this.T();
      }
      super.Q(other.y);
      this.T();
   }

   @Override
   public final ScalarPair d() {
      // The new ScalarPair gets 0 for both values and -1 for initialized, then takes each value
      // whose presence bit is set; with presenceBits = 2 only secondValue is copied and firstValue
      // stays 0.
      ScalarPair result = new ScalarPair(this);
      result.firstValue = 0;
      result.secondValue = 0;
      result.initialized = -1;
      int bits = this.presenceBits;
      if (bits != 0) {
         if ((bits & 1) != 0) {
            result.firstValue = this.value1;
         }
         if ((bits & 2) != 0) {
            result.secondValue = this.value2;
         }
      }

      this.S();
      return result;
   }

   public final void mergeFromStream(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      try {
         // getClass() throws NullPointerException for a null registry before any input is read,
         // and the outer catch rethrows it unchanged.
         extensionRegistry.getClass();
         boolean done = false;

         while (!done) {
            try {
               try {
                  if (false) {
                     throw (InvalidProtocolBufferException)null;
                  }
                  int tag = input.B();
                  // Tags 8 and 16 are fields 1 and 2 encoded as varints.
                  switch (tag) {
                     // A tag of 0 ends the loop. A read for field 1 or 2 sets its bit even when
                     // the value is 0, unlike mergeFrom. Any other tag goes to U with the
                     // registry, and the loop ends when U returns false.
                     case 0:
                        done = true;
                        continue;
                     case 8:
                        this.value1 = input.q();
                        this.presenceBits |= 1;
                        continue;
                     case 16:
                        this.value2 = input.q();
                        this.presenceBits |= 2;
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
               // On any failure T() runs before the exception is rethrown, as it does after the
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
   public final boolean c() {
      return true;
   }

   @Override
   public final Object clone() {
      return (IntPairMessageBuilder)super.I_2();
   }

   @Override
   public final Message j() {
      return ScalarPair.DEFAULT_INSTANCE;
   }

   @Override
   public final Descriptors.Descriptor q() {
      return BytesDescriptors.intPairDescriptor;
   }

   @Override
   public final AbstractMessageLite.Builder t_3() {
      return (IntPairMessageBuilder)super.I_2();
   }

   @Override
   public final AbstractMessageLite.Builder u_3(CodedInputStream input, ExtensionRegistryLite extensionRegistry) {
      this.mergeFromStream(input, extensionRegistry);
      return this;
   }

   @Override
   public final AbstractMessage.Builder v_2() {
      return (IntPairMessageBuilder)super.I_2();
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
      return ScalarPair.DEFAULT_INSTANCE;
   }

   public IntPairMessageBuilder(GeneratedMessageV3.BuilderParent parent) {
      super(parent);
   }

   /**
    * Type erasure leaves the cast to T unchecked, so any Throwable, checked ones included, is
    * rethrown as is without being declared or wrapped.
    */
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
