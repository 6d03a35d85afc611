/*
 * Parses a BytesPayload from a CodedInputStream: a builder from the default instance merges the
 * stream, and that builder's d() gives the result. On failure d() is still called before the error
 * leaves, plain I/O errors are wrapped as InvalidProtocolBufferException, and every throwable is
 * rethrown through sneakyThrow.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.UninitializedMessageException;

import java.io.IOException;

public final class DetailParser extends AbstractParser {

	@Override
	public final Object b(CodedInputStream stream, ExtensionRegistryLite r) {
		try {
			BytesBuilder builder = BytesPayload.DEFAULT_INSTANCE.a();

			try {
				if (false) {
					throw (InvalidProtocolBufferException) null;
				}
				builder.mergeFromStream(stream, r);
			} catch (InvalidProtocolBufferException e) {
				builder.d();
				throw e;
			} catch (UninitializedMessageException x) {
				InvalidProtocolBufferException converted = x.a();
				builder.d();
				throw converted;
			} catch (IOException e) {
				InvalidProtocolBufferException converted = new InvalidProtocolBufferException(e.getMessage(), e);
				builder.d();
				throw converted;
			}
			return builder.d();
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	// rethrows a checked exception without declaring it
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked under erasure, so any Throwable passes through unchanged; the
		// method never returns, and its return type only lets callers write throw.
		throw (T) thrown;
	}
}
