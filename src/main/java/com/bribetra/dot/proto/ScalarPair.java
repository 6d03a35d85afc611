/*
 * Holds a message of two int values, field 1 and field 2, with a shared default instance and
 * parser. Zero counts as absent: o() and f() skip a value of 0, while equals and hashCode use the
 * numbers directly. a() returns an IntPairMessageBuilder that is empty for the default instance
 * and otherwise filled from this message.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class ScalarPair extends GeneratedMessageV3 implements MessageOrBuilder {
  public static final ScalarPair defaultInstance;
  public static final ScalarPairParser parser;

  public int secondValue_;
  /**
   * -1 means not yet checked; c() then stores 1 and returns true, and it returns false only when 0
   * was stored.
   */
  public byte initialized;
  public int firstValue_;

  static {
    defaultInstance = new ScalarPair();
    defaultInstance.firstValue_ = 0;
    defaultInstance.secondValue_ = 0;
    defaultInstance.initialized = -1;
    parser = new ScalarPairParser();
  }

  @Override
  public final UnknownFieldSet p() {
    return y;
  }

  @Override
  public final GeneratedMessageV3.FieldAccessorTable E() {
    GeneratedMessageV3.FieldAccessorTable table = BytesDescriptors.intPairFieldAccessorTable;
    table.c(ScalarPair.class, IntPairMessageBuilder.class);
    return table;
  }

  @Override
  public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
    return new IntPairMessageBuilder(parent);
  }

  @Override
  public final IntPairMessageBuilder a() {
    if (this == defaultInstance) {
      return new IntPairMessageBuilder(null);
    }
    IntPairMessageBuilder builder = new IntPairMessageBuilder(null);
    builder.mergeFrom(this);
    return builder;
  }

  @Override
  public final boolean c() {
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
  public final void o(CodedOutputStream output) {
    // Zero values are not written, so a pair of zeros produces only the unknown fields.
    if (firstValue_ != 0) {
      output.h(1, firstValue_);
    }
    if (secondValue_ != 0) {
      output.h(2, secondValue_);
    }
    y.o(output);
  }

  @Override
  public final int f() {
    // x caches the sum, with -1 meaning not yet computed. Each nonzero value adds its part, and
    // then y.f() is added.
    int m = this.x;
    if (m != -1) {
      return m;
    }
    m = 0;
    if (firstValue_ != 0) {
      m = CodedOutputStream.d0(1, firstValue_);
    }
    if (secondValue_ != 0) {
      m += CodedOutputStream.d0(2, secondValue_);
    }
    m += y.f();
    this.x = m;
    return m;
  }

  @Override
  public final boolean equals(Object obj) {
    if (obj == this) {
      return true;
    }
    if (!(obj instanceof ScalarPair)) {
      return super.equals(obj);
    }
    ScalarPair other = (ScalarPair)obj;
    if (firstValue_ != other.firstValue_) return false;
    if (secondValue_ != other.secondValue_) return false;
    if (!y.equals(other.y)) return false;
    return true;
  }

  @Override
  public final Message.Builder g() {
    return defaultInstance.a();
  }

  @Override
  public final int hashCode() {
    // w caches the hash with 0 meaning not computed, so a hash of 0 is recomputed on every call.
    int m = w;
    if (m != 0) {
      return m;
    }
    // seeds with the descriptor hash and the tag of field 1
    m = com.google.android.exoplayer2.b_2.e(BytesDescriptors.intPairDescriptor, 779, 37, 1, 53);
    // Example with seed S, firstValue_ 5 and secondValue_ 0: m becomes S + 5, then 37 * (S + 5) +
    // 2, then 53 times that.
    m = m + firstValue_;
    m = (37 * m) + 2;
    m = (53 * m) + secondValue_;
    m = (29 * m) + y.hashCode();
    w = m;
    return m;
  }

  @Override
  public final Message j() {
    return defaultInstance;
  }

  @Override
  public final Parser r() {
    return parser;
  }

  @Override
  public final MessageLite j_3() {
    return defaultInstance;
  }

  public ScalarPair() {
  }

  public ScalarPair(GeneratedMessageV3.Builder builder) {
    super(builder);
  }
}
