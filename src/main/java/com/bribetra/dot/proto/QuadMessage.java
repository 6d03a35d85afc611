/*
 * Holds four double fields numbered 1 to 4 plus the UnknownFieldSet in y, with equality, hashing,
 * sizing and writing built on their bit patterns. f() and o() skip a field exactly when its raw
 * bits are zero, so only +0.0 is left out while -0.0 is still counted and written. The size is
 * cached in x and the hash in w after the first call, and DEFAULT_INSTANCE, all zeros, is what
 * g(), j() and j_3() start from.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Internal;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class QuadMessage extends GeneratedMessageV3 implements MessageOrBuilder {
   public static final QuadMessage DEFAULT_INSTANCE;
   public static final StatusMessageParser PARSER;
   public double value2;
   public double value3;
   public double value4;
   public byte memoizedIsInitialized;
   public double value1;

   static {
      QuadMessage message = new QuadMessage();
      message.value1 = 0.0;
      message.value2 = 0.0;
      message.value3 = 0.0;
      message.value4 = 0.0;
      message.memoizedIsInitialized = -1;
      DEFAULT_INSTANCE = message;
      PARSER = new StatusMessageParser();
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable E() {
      GeneratedMessageV3.FieldAccessorTable table = BytesDescriptors.quadFieldAccessorTable;
      table.c(QuadMessage.class, QuadMessageBuilder.class);
      return table;
   }

   @Override
   public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
      return new QuadMessageBuilder(parent);
   }

   @Override
   public final QuadMessageBuilder a() {
      if (this == DEFAULT_INSTANCE) {
         // The default instance has nothing to copy, so it gets a fresh builder with a null
         // parent; any other message is merged in through mergeFrom.
         return new QuadMessageBuilder(null);
      }
      QuadMessageBuilder builder = new QuadMessageBuilder(null);
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final boolean c() {
      // A cached 1 or 0 is returned as is; any other value, such as the initial -1, is replaced by
      // 1.
      byte isInitialized = this.memoizedIsInitialized;
      if (isInitialized == 1) {
         return true;
      }
      if (isInitialized == 0) {
         return false;
      }
      this.memoizedIsInitialized = 1;
      return true;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      }
      if (!(other instanceof QuadMessage)) {
         return super.equals(other);
      }
      QuadMessage message = (QuadMessage)other;
      // doubleToLongBits makes NaN equal NaN and keeps 0.0 and -0.0 apart, unlike a plain ==
      // comparison.
      if (Double.doubleToLongBits(this.value1) != Double.doubleToLongBits(message.value1)) {
         return false;
      }
      if (Double.doubleToLongBits(this.value2) != Double.doubleToLongBits(message.value2)) {
         return false;
      }
      if (Double.doubleToLongBits(this.value3) != Double.doubleToLongBits(message.value3)) {
         return false;
      }
      if (Double.doubleToLongBits(this.value4) != Double.doubleToLongBits(message.value4)) {
         return false;
      }
      if (!this.y.equals(message.y)) {
         return false;
      }
      return true;
   }

   @Override
   public final int f() {
      // x of -1 means the size is not yet cached. Each field with non-zero bits adds what
      // CodedOutputStream.Y gives for its field number alone, so the size does not depend on the
      // double's value.
      int size = this.x;
      if (size != -1) {
         return size;
      }
      int total;
      if (Double.doubleToRawLongBits(this.value1) != 0L) {
         total = CodedOutputStream.Y(1);
      } else {
         total = 0;
      }
      if (Double.doubleToRawLongBits(this.value2) != 0L) {
         total += CodedOutputStream.Y(2);
      }
      if (Double.doubleToRawLongBits(this.value3) != 0L) {
         total += CodedOutputStream.Y(3);
      }
      int withLast = Double.doubleToRawLongBits(this.value4) != 0L ? total + CodedOutputStream.Y(4) : total;
      return this.x = this.y.f() + withLast;
   }

   @Override
   public final Message.Builder g() {
      return DEFAULT_INSTANCE.a();
   }

   @Override
   public final int hashCode() {
      // w of 0 means not yet hashed. Each field hashes its doubleToLongBits through Internal.c,
      // then the running value is multiplied by 37, the next field number added and the result
      // multiplied by 53; after field 4 a multiply by 29 and y's hash finish it.
      int hash = this.w;
      if (hash != 0) {
         return hash;
      }
      int start = com.google.android.exoplayer2.b_2.e(BytesDescriptors.quadDescriptor, 779, 37, 1, 53);
      int afterFirst = ((Internal.c(Double.doubleToLongBits(this.value1)) + start) * 37 + 2) * 53;
      int afterSecond = ((Internal.c(Double.doubleToLongBits(this.value2)) + afterFirst) * 37 + 3) * 53;
      int afterThird = ((Internal.c(Double.doubleToLongBits(this.value3)) + afterSecond) * 37 + 4) * 53;
      int afterFourth = (Internal.c(Double.doubleToLongBits(this.value4)) + afterThird) * 29;
      return this.w = this.y.hashCode() + afterFourth;
   }

   @Override
   public final Message j() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final void o(CodedOutputStream output) {
      // Writes fields 1 to 4 in order and then y; these zero-bit skip tests must stay the same as
      // in f() or the cached size goes wrong.
      if (Double.doubleToRawLongBits(this.value1) != 0L) {
         output.i(this.value1, 1);
      }
      if (Double.doubleToRawLongBits(this.value2) != 0L) {
         output.i(this.value2, 2);
      }
      if (Double.doubleToRawLongBits(this.value3) != 0L) {
         output.i(this.value3, 3);
      }
      if (Double.doubleToRawLongBits(this.value4) != 0L) {
         output.i(this.value4, 4);
      }
      this.y.o(output);
   }

   @Override
   public final UnknownFieldSet p() {
      return this.y;
   }

   @Override
   public final Parser r() {
      return PARSER;
   }

   @Override
   public final MessageLite j_3() {
      return DEFAULT_INSTANCE;
   }

   public QuadMessage() {
   }

   public QuadMessage(GeneratedMessageV3.Builder builder) {
      super(builder);
   }
}
