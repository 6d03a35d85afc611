/*
 * Defines a message with an int kind_ as field 1, a string label_ as field 5 whose presence is
 * tracked by bit 0b1 of bitField, a string tag_ as field 6, and a oneof that the methods here
 * recognize only in case 3, a RecordMessage. Size and serialization share the same presence rules:
 * kind_ is included only when it differs from PropertySide.DEFAULT.h(), label_ only when its bit
 * is set, tag_ only when GeneratedMessageV3.I(tag_) is false, and the record only when valueCase
 * is 3. Size and hash are cached after the first computation, and builders are DetailsBuilder
 * instances.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import kotlin.text.StringsKt;

public final class Settings extends GeneratedMessageV3 implements SettingsOrBuilder {
   
   public static final Settings DEFAULT_INSTANCE;
   
   public static final SettingsParser PARSER;
   
   // number of the oneof field that is set, 0 when none is
   public int valueCase;
   
   /**
    * Holds the oneof's payload, which is cast to RecordMessage only when valueCase is 3.
    */
   public AbstractMessage value;
   
   public int kind_;
   
   /**
    * Consulted by equals, f, hashCode and o only when bitField has 0b1 set; tag_ has no such bit
    * and is always consulted.
    */
   public volatile String label_;
   
   public volatile String tag_;
   
   /**
    * -1 means not yet checked and 1 means initialized; c() reads and fills this cache as in
    * Container.
    */
   public byte memoizedIsInitialized;
   
   public int bitField;
   
   static {
      // The default instance starts with no oneof case, kind_ 0, and both strings taken from
      // StringsKt.q on an empty array.
      Settings instance = new Settings();
      instance.valueCase = 0;
      instance.kind_ = 0;
      Integer.parseInt("59");
      instance.label_ = StringsKt.q(new byte[0]);
      Integer.parseInt("-104");
      instance.tag_ = StringsKt.q(new byte[0]);
      instance.memoizedIsInitialized = (byte) -1;
      instance.kind_ = 0;
      Integer.parseInt("125");
      instance.label_ = StringsKt.q(new byte[0]);
      Integer.parseInt("-36");
      instance.tag_ = StringsKt.q(new byte[0]);
      DEFAULT_INSTANCE = instance;
      PARSER = new SettingsParser();
   }
   
   @Override
   public final GeneratedMessageV3.FieldAccessorTable E() {
      GeneratedMessageV3.FieldAccessorTable table = CommonProto2.fieldAccessorTable;
      table.c(Settings.class, DetailsBuilder.class);
      return table;
   }
   
   @Override
   public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
      // A builder made for a parent starts with the oneof cleared and kind_ 0, like the default
      // instance.
      DetailsBuilder builder = new DetailsBuilder(parent);
      builder.valueCase = 0;
      builder.kind_ = 0;
      Integer.parseInt("-117");
      builder.label_ = StringsKt.q(new byte[0]);
      Integer.parseInt("87");
      builder.tag_ = StringsKt.q(new byte[0]);
      return builder;
   }
   
   @Override
   public final DetailsBuilder a() {
      // Non-default messages are copied into a new DetailsBuilder by mergeFrom, while the default
      // instance gets an empty one.
      if (this == DEFAULT_INSTANCE) {
         return new DetailsBuilder();
      }
      DetailsBuilder builder = new DetailsBuilder();
      builder.mergeFrom(this);
      return builder;
   }
   
   @Override
   public final boolean c() {
      // Nothing here can fail, so the first check caches 1.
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
      if (!(obj instanceof Settings)) {
         return super.equals(obj);
      }
      Settings other = (Settings) obj;
      
      if (kind_ != other.kind_) {
         return false;
      }
      // The presence of label_ must match, and its contents are compared only when both messages
      // have it set; tag_ is compared unconditionally.
      if (((bitField & 0b1) != 0)
         != ((other.bitField & 0b1) != 0)) {
         return false;
      }
      if ((bitField & 0b1) != 0) {
         String label = label_;
         if (label == null) {
            label = ((ByteString) (Object) label).x();
            label_ = label;
         }
         String otherLabel = other.label_;
         if (otherLabel == null) {
            otherLabel = ((ByteString) (Object) otherLabel).x();
            other.label_ = otherLabel;
         }
         if (!label.equals(otherLabel)) {
            return false;
         }
      }
      String tag = tag_;
      if (tag == null) {
         tag = ((ByteString) (Object) tag).x();
         tag_ = tag;
      }
      String otherTag = other.tag_;
      if (otherTag == null) {
         otherTag = ((ByteString) (Object) otherTag).x();
         other.tag_ = otherTag;
      }
      if (!tag.equals(otherTag)) {
         return false;
      }
      
      // Only cases 0 and 3 map to a ValueCase; both messages must have the same case, and the
      // records are compared only in case 3.
      ValueCase thisCase;
      if (valueCase == 0) {
         thisCase = ValueCase.VALUE_NOT_SET;
      } else if (valueCase == 3) {
         thisCase = ValueCase.RECORD;
      } else {
         thisCase = null;
      }
      ValueCase otherCase = null;
      if (other.valueCase == 0) {
         otherCase = ValueCase.VALUE_NOT_SET;
      } else if (other.valueCase == 3) {
         otherCase = ValueCase.RECORD;
      }
      if (!thisCase.equals(otherCase)) {
         return false;
      }
      if (valueCase == 3) {
         if (!(valueCase == 3 ? (RecordMessage) value : RecordMessage.DEFAULT_INSTANCE)
            .equals(other.valueCase == 3 ? (RecordMessage) other.value : RecordMessage.DEFAULT_INSTANCE)) {
            return false;
         }
      }
      // Unknown fields take part in equality as well.
      if (!y.equals(other.y)) {
         return false;
      }
      return true;
   }
   
   @Override
   public final int f() {
      int size = this.x;
      if (size != -1) {
         return size;
      }
      int total;
      if (kind_ != PropertySide.DEFAULT.h()) {
         total = CodedOutputStream.Z(1, kind_);
      } else {
         total = 0;
      }
      if (valueCase == 3) {
         total += CodedOutputStream.h0(3, (RecordMessage) value);
      }
      if ((bitField & 0b1) != 0) {
         total += GeneratedMessageV3.z(5, label_);
      }
      if (!GeneratedMessageV3.I(tag_)) {
         total += GeneratedMessageV3.z(6, tag_);
      }
      return this.x = y.f() + total;
   }
   
   @Override
   public final Message.Builder g() {
      return DEFAULT_INSTANCE.a();
   }
   
   @Override
   public final int hashCode() {
      int memoized = this.w;
      if (memoized != 0) {
         return memoized;
      }
      // kind_ is added to the hash even when it equals the default, although f() and o() skip it
      // in that case.
      int hash = com.google.android.exoplayer2.b_2.e(CommonProto2.descriptor, 779, 37, 1, 53) + kind_;
      if ((bitField & 0b1) != 0) {
         int labelHash = ProtoHash.mixField(hash, 5);
         String label = label_;
         if (label == null) {
            label = ((ByteString) (Object) label).x();
            label_ = label;
         }
         hash = labelHash + label.hashCode();
      }
      // tag_ is always mixed in, matching equals, which always compares it.
      int tagHash = ProtoHash.mixField(hash, 6);
      String tag = tag_;
      if (tag == null) {
         tag = ((ByteString) (Object) tag).x();
         tag_ = tag;
      }
      hash = tag.hashCode() + tagHash;
      // The record contributes only in case 3, and the multiply by 29 applies in every case before
      // the unknown fields' hash is added.
      hash = (valueCase == 3
         ? ProtoHash.mixField(hash, 3)
            + (valueCase == 3 ? (RecordMessage) value : RecordMessage.DEFAULT_INSTANCE).hashCode()
         : hash) * 29;
      return this.w = y.hashCode() + hash;
   }
   
   @Override
   public final Message j() {
      return DEFAULT_INSTANCE;
   }
   
   @Override
   public final void o(CodedOutputStream output) {
      // Writes fields 1, 3, 5 and 6 in that order, then the unknown fields, under exactly the
      // conditions f() counts, so the two methods must change together.
      if (kind_ != PropertySide.DEFAULT.h()) {
         output.h(1, kind_);
      }
      if (valueCase == 3) {
         output.y0(3, (RecordMessage) value);
      }
      if ((bitField & 0b1) != 0) {
         GeneratedMessageV3.N(output, 5, label_);
      }
      if (!GeneratedMessageV3.I(tag_)) {
         GeneratedMessageV3.N(output, 6, tag_);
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
   
   public Settings() {
   }
   
   public Settings(GeneratedMessageV3.Builder<?> builder) {
      super(builder);
   }
}
