/*
 * Parses a MetadataValue by merging the stream into a builder taken from MetadataValue's default
 * instance, then returning that builder's d(). Failures are normalised to
 * InvalidProtocolBufferException, and d() is still called on each failure path before the
 * exception is rethrown. The outer catch lets any of these checked exceptions leave b(), which
 * declares none.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class RecordParser extends AbstractParser {
  @Override
  public final Object b(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
    try {
      MetadataValueBuilder builder = MetadataValue.defaultInstance.a();
      try {
        if (false) {
          throw (InvalidProtocolBufferException) null;
        }
        builder.mergeFieldsFrom(stream, extensionRegistry);
      } catch (InvalidProtocolBufferException err) {
        builder.d();
        throw err;
      } catch (UninitializedMessageException err) {
        InvalidProtocolBufferException converted = err.a();
        builder.d();
        throw converted;
      } catch (IOException err) {
        // An IOException is wrapped with its own message and kept as the cause.
        InvalidProtocolBufferException converted = new InvalidProtocolBufferException(err.getMessage(), err);
        builder.d();
        throw converted;
      }
      return builder.d();
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows checked exceptions without declaring them
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
