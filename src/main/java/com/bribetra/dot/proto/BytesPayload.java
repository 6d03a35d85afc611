/*
 * Holds one bytes field as an immutable protobuf message, with a shared default instance and
 * parser created in the static block. Size and hash are computed on first use and cached in
 * inherited fields. The serializer o and the size method f both skip the field when it is empty,
 * so the two must change together. Builders come from a(), which copies this message's values, or
 * from K(), which starts one under a parent.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class BytesPayload extends GeneratedMessageV3 implements FrameOrBuilder {

	public static final DetailParser PARSER;
	public final static BytesPayload DEFAULT_INSTANCE;
	public ByteString data;
	public byte memoizedIsInitialized;

	@Override
	public final GeneratedMessageV3.FieldAccessorTable E() {
		GeneratedMessageV3.FieldAccessorTable table = BytesDescriptors.messageFieldAccessorTable;
		table.c(BytesPayload.class, BytesBuilder.class);
		return table;
	}

	@Override
	public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
		BytesBuilder builder = new BytesBuilder(parent);
		builder.data = ByteString.x;
		return builder;
	}

	@Override
	public final BytesBuilder a() {
		// The default instance has nothing to copy, so it gets a fresh builder instead of a merge.
		if (this == DEFAULT_INSTANCE) {
			return new BytesBuilder();
		}
		BytesBuilder builder = new BytesBuilder();
		builder.mergeFromBytes(this);
		return builder;
	}


	@Override
	public final boolean c() {
		// Value 1 means known true and 0 known false. Any other value, such as the -1 set in the
		// static block, is replaced by 1, since the answer here is always true.
		byte mif = this.memoizedIsInitialized;
		if (mif == 1) {
			return true;
		} else if (mif == 0) {
			return false;
		} else {
			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		} else if (!(other instanceof BytesPayload)) {
			// Objects of another type fall back to the superclass comparison rather than returning
			// false outright.
			return super.equals(other);
		} else {
			BytesPayload payload = (BytesPayload) other;
			if (!this.data.equals(payload.data)) {
				return false;
			} else {
				return this.y.equals(payload.y);
			}
		}
	}

	@Override
	public final int f() {
		int size = this.x;
		// -1 marks an uncomputed size, and the computed result is stored in x so later calls
		// return it directly.
		if (size != -1) {
			return size;
		} else {
			size = 0;
			// An empty data field is not written by o, so it adds nothing to the size.
			if (!this.data.isEmpty()) {
				size = CodedOutputStream.W(1, this.data);
			}

			size += this.y.f();
			this.x = size;
			return size;
		}
	}

	@Override
	public final Message.Builder g() {
		return DEFAULT_INSTANCE.a();
	}

	@Override
	public final int hashCode() {
		int hash = this.w;
		// Zero marks an uncomputed hash, so a computed hash of 0 is recomputed on every call.
		if (hash != 0) {
			return hash;
		} else {
			hash = com.google.android.exoplayer2.b_2.e(BytesDescriptors.messageDescriptor, 779, 37, 1, 53);
			// Data's hash is added to the seed and the sum scaled by 29 before y's hash is added,
			// so reordering these steps changes every hash value.
			hash = (this.data.hashCode() + hash) * 29;
			hash = this.y.hashCode() + hash;
			this.w = hash;
			return hash;
		}
	}

	@Override
	public final Message j() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final void o(CodedOutputStream stream) {
		if (!this.data.isEmpty()) {
			stream.M(1, this.data);
		}

		this.y.o(stream);
	}

	public BytesPayload() {
	}

	public BytesPayload(GeneratedMessageV3.Builder builder) {
		super(builder);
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

	static {
		BytesPayload defaultInstance = new BytesPayload();
		ByteString data = ByteString.x;
		// -1 leaves c() to resolve the flag on its first call.
		defaultInstance.memoizedIsInitialized = -1;
		defaultInstance.data = data;
		DEFAULT_INSTANCE = defaultInstance;
		PARSER = new DetailParser();
	}

}
