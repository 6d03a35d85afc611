/*
 * Parses a BinaryPayload from a coded stream: a blank builder from the default instance merges the
 * bytes, and d() turns its state into the result.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class ResultParser extends AbstractParser {

   @Override
   public final Object b(CodedInputStream stream, ExtensionRegistryLite extensionRegistry) {
      try {
         BinaryPayloadBuilder builder = BinaryPayload.defaultInstance.a();
         try {
            if (false) {
               throw (InvalidProtocolBufferException) null;
            }
            // On failure, d() still runs, and IOException or UninitializedMessageException becomes
            // InvalidProtocolBufferException before the rethrow; the outer catch lets checked
            // exceptions leave b(), which declares none.
            builder.mergeFromStream(stream, extensionRegistry);
         } catch (InvalidProtocolBufferException e) {
            builder.d();
            throw e;
         } catch (UninitializedMessageException e) {
            InvalidProtocolBufferException converted = e.asInvalidProtocolBufferException();
            builder.d();
            throw converted;
         } catch (IOException e) {
            InvalidProtocolBufferException converted = new InvalidProtocolBufferException(e.getMessage(), e);
            builder.d();
            throw converted;
         }
         return builder.d();
      } catch (Throwable undeclared) {
         throw rethrow(undeclared);
      }
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
