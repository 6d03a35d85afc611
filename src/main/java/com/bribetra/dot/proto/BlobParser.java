/*
 * Parses an Item2 from a coded stream. It takes a fresh builder from
 * Item2.DEFAULT_INSTANCE.toBuilder(), merges the stream into it with mergeFromStream, and returns
 * buildPartial, so fields missing from the input come back as defaults. Failures leave as
 * InvalidProtocolBufferException: UninitializedMessageException and plain IOException are both
 * converted to it.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class BlobParser
  extends AbstractParser {

  @Override
  public final Object parsePartialFrom(CodedInputStream input,
      ExtensionRegistryLite extensionRegistry) {
    try {
      BlobBuilder builder = Item2.DEFAULT_INSTANCE.toBuilder();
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
        // mergeFromStream unwraps I/O failures, so a raw IOException can arrive here. It is
        // wrapped again, keeping its message and cause.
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
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
