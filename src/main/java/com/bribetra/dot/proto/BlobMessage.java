/*
 * Holds three byte-string fields (numbers 1, 2 and 4), one int field (number 3) and the
 * UnknownFieldSet in y, and supplies equality, hashing, sizing and writing for them. f() and o()
 * visit the fields in the same order with the same skip tests and then append y, so the size f()
 * caches in x matches what o() writes. DEFAULT_INSTANCE, built in the static block, is what g(),
 * j() and j_3() start from.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class BlobMessage extends GeneratedMessageV3 implements MessageOrBuilder {
   public static final BlobMessage DEFAULT_INSTANCE;
   public static final RecordMessageParser PARSER;
   public ByteString bytesField2;
   public int intField3;
   public ByteString bytesField4;
   public byte memoizedIsInitialized;
   public ByteString bytesField1;

   static {
      BlobMessage message = new BlobMessage();
      // Every field of the default instance starts at ByteString.x or 0, and memoizedIsInitialized
      // starts at -1 so that c() decides on its first call.
      ByteString empty = ByteString.x;
      message.intField3 = 0;
      message.memoizedIsInitialized = -1;
      message.bytesField1 = empty;
      message.bytesField2 = empty;
      message.bytesField4 = empty;
      DEFAULT_INSTANCE = message;
      PARSER = new RecordMessageParser();
   }

   @Override
   public final GeneratedMessageV3.FieldAccessorTable E() {
      GeneratedMessageV3.FieldAccessorTable table = BlobProtoTables.blobFieldAccessorTable;
      table.c(BlobMessage.class, RecordMessageBuilder.class);
      return table;
   }

   @Override
   public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
      RecordMessageBuilder builder = new RecordMessageBuilder(parent);
      ByteString empty = ByteString.x;
      builder.bytesField1 = empty;
      builder.bytesField2 = empty;
      builder.bytesField4 = empty;
      return builder;
   }

   @Override
   public final RecordMessageBuilder a() {
      // The default instance has nothing to copy, so it gets a bare builder; any other message is
      // copied in through mergeFrom.
      if (this == DEFAULT_INSTANCE) {
         return new RecordMessageBuilder();
      }
      RecordMessageBuilder builder = new RecordMessageBuilder();
      builder.mergeFrom(this);
      return builder;
   }

   @Override
   public final boolean c() {
      // A cached 1 or 0 is returned as is; any other value, such as the initial -1, is replaced by
      // 1, so this method itself only ever stores 1.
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
      if (!(other instanceof BlobMessage)) {
         return super.equals(other);
      }
      BlobMessage message = (BlobMessage)other;
      if (!this.bytesField1.equals(message.bytesField1)) {
         return false;
      }
      if (!this.bytesField2.equals(message.bytesField2)) {
         return false;
      }
      if (this.intField3 != message.intField3) {
         return false;
      }
      if (!this.bytesField4.equals(message.bytesField4)) {
         return false;
      }
      if (!this.y.equals(message.y)) {
         return false;
      }
      return true;
   }

   @Override
   public final int f() {
      // A value of -1 in x means no size is cached yet; once computed the total stays in x, so the
      // public fields must not change after the first call or the cached size no longer matches
      // what o() writes.
      int size = this.x;
      if (size != -1) {
         return size;
      }
      int total;
      if (!this.bytesField1.isEmpty()) {
         total = CodedOutputStream.W(1, this.bytesField1);
      } else {
         total = 0;
      }
      if (!this.bytesField2.isEmpty()) {
         total += CodedOutputStream.W(2, this.bytesField2);
      }
      int intValue = this.intField3;
      if (intValue != 0) {
         total += CodedOutputStream.d0(3, intValue);
      }
      int withLast = !this.bytesField4.isEmpty() ? total + CodedOutputStream.W(4, this.bytesField4) : total;
      return this.x = this.y.f() + withLast;
   }

   @Override
   public final Message.Builder g() {
      return DEFAULT_INSTANCE.a();
   }

   @Override
   public final int hashCode() {
      // 0 in w means not yet hashed, so a hash that works out to 0 is recomputed on each call.
      // Each step adds a field's hash, multiplies by 37, adds the next field number and multiplies
      // by 53; field 3 adds the int itself, so with running value v and intField3 = 5 that step is
      // (v*37 + 3)*53 + 5.
      int hash = this.w;
      if (hash != 0) {
         return hash;
      }
      int start = com.google.android.exoplayer2.b_2.e(BlobProtoTables.blobDescriptor, 779, 37, 1, 53);
      int afterFirst = ((this.bytesField1.hashCode() + start) * 37 + 2) * 53;
      int afterThird = ((((this.bytesField2.hashCode() + afterFirst) * 37 + 3) * 53 + this.intField3) * 37 + 4) * 53;
      // Field 4 ends with a multiply by 29 instead of the 37/53 step, and then y's hash is added.
      int afterFourth = (this.bytesField4.hashCode() + afterThird) * 29;
      return this.w = this.y.hashCode() + afterFourth;
   }

   @Override
   public final Message j() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final void o(CodedOutputStream output) {
      // Fields go out in ascending number order and then y; any skip test changed here must change
      // in f() too.
      if (!this.bytesField1.isEmpty()) {
         output.M(1, this.bytesField1);
      }
      if (!this.bytesField2.isEmpty()) {
         output.M(2, this.bytesField2);
      }
      int intValue = this.intField3;
      if (intValue != 0) {
         output.h(3, intValue);
      }
      if (!this.bytesField4.isEmpty()) {
         output.M(4, this.bytesField4);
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

   public BlobMessage() {
   }

   public BlobMessage(GeneratedMessageV3.Builder builder) {
      super(builder);
   }
}
