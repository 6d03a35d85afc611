/*
 * Accumulates the two fields of a NestedPayload, a nested IntPairProto and an int count, and turns
 * them into an immutable message in d(). Bit 1 of bitField0 records that the payload was set and
 * bit 2 that count was set, and d() copies only flagged fields. The payload lives either in the
 * payload field or, once a nested builder is needed, in payloadBuilder, which then owns it while
 * payload is nulled. Values arrive by merging another message in mergeFromValue or by reading wire
 * tags in parseStreamInto. Most of the other overrides delegate to the superclass and return this.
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
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class NestedPayloadBuilder extends GeneratedMessageV3.Builder implements MessageOrBuilder {
	public IntPairProto payload;
	public SingleFieldBuilderV3 payloadBuilder;
	public int count;
	/**
	 * Presence flags: bit 1 for payload, bit 2 for count.
	 */
	public int bitField0;

	@Override
	public final GeneratedMessageV3.FieldAccessorTable N() {
		GeneratedMessageV3.FieldAccessorTable table = DescriptorHolder.fieldAccessorTable;
		table.c(NestedPayload.class, NestedPayloadBuilder.class);
		return table;
	}

	@Override
	public final Message.Builder G0(Message message) {
		if (message instanceof NestedPayload) {
			this.mergeFromValue((NestedPayload) message);
			return this;
		} else {
			super.A_2(message);
			return this;
		}
	}

	/**
	 * Copies only non-default values from other: a default instance contributes nothing, and a
	 * zero count is treated as unset and skipped.
	 */
	public final void mergeFromValue(NestedPayload other) {
		if (other == NestedPayload.DEFAULT_INSTANCE) {
			return;
		} else {
			if (other.payload != null) {
				if (this.payloadBuilder == null) {
					// When this builder already holds a non-default payload, the incoming one is
					// merged into it through a new nested builder; otherwise it simply replaces
					// the stored one.
					if ((this.bitField0 & 1) != 0 && this.payload != null && this.payload != IntPairProto.defaultInstance) {
						this.bitField0 |= 1;
						this.T();
						if (this.payloadBuilder == null) {
							IntPairProto value = this.payload;
							if (value == null) {
								value = IntPairProto.defaultInstance;
							}

							this.payloadBuilder = new SingleFieldBuilderV3<>(value, K(), this.y);
							// Once payloadBuilder exists it owns the value, so payload is cleared
							// to keep a single source.
							this.payload = null;
						}

						((IntPairMessageBuilder) this.payloadBuilder.c()).mergeFromMessage(other.payload);
					} else {
						this.payload = other.payload;
					}
				} else {
					this.payloadBuilder.e(other.payload);
				}

				this.bitField0 |= 1;
				this.T();
			}

			if (other.count != 0) {
				this.count = other.count;
				this.bitField0 |= 2;
				this.T();
			}

			// Unknown fields of other are merged after the known fields.
			super.Q(other.y);
			this.T();
		}
	}

	@Override
	public final void B(UnknownFieldSet set) {
		super.Q(set);
	}

	@Override
	public final GeneratedMessageV3.Builder Q(UnknownFieldSet set) {
		super.Q(set);
		return this;
	}

	@Override
	public final Descriptors.Descriptor q() {
		return DescriptorHolder.messageDescriptor;
	}

	@Override
	public final MessageLite j_3() {
		return NestedPayload.DEFAULT_INSTANCE;
	}

	@Override
	public final Message.Builder H(Descriptors.FieldDescriptor field, Object value) {
		super.G_2(field, value);
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder G_2(Descriptors.FieldDescriptor field, Object value) {
		super.G_2(field, value);
		return this;
	}

	@Override
	public final Message.Builder F(Descriptors.FieldDescriptor field, Object v) {
		super.V_2(field, v);
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor field, Object v) {
		super.V_2(field, v);
		return this;
	}

	@Override
	public final Message.Builder M0(UnknownFieldSet set) {
		this.z = set;
		this.T();
		return this;
	}

	@Override
	public final GeneratedMessageV3.Builder W_2(UnknownFieldSet set) {
		this.z = set;
		this.T();
		return this;
	}



	@Override
	public final AbstractMessage.Builder A_2(Message message) {
		if (message instanceof NestedPayload) {
			this.mergeFromValue((NestedPayload) message);
			return this;
		} else {
			super.A_2(message);
			return this;
		}
	}

	@Override
	public final AbstractMessageLite.Builder u_3(CodedInputStream stream, ExtensionRegistryLite registry) {
		this.parseStreamInto(stream, registry);
		return this;
	}

	@Override
	public final AbstractMessage.Builder z_2(CodedInputStream stream, ExtensionRegistryLite registry) {
		this.parseStreamInto(stream, registry);
		return this;
	}

	@Override
	public final MessageLite.Builder w0(CodedInputStream stream, ExtensionRegistryLite registry) {
		this.parseStreamInto(stream, registry);
		return this;
	}

	/**
	 * These copy methods all delegate to super.I_2 and cast the result to this builder type.
	 */
	@Override
	public final GeneratedMessageV3.Builder I_2() {
		return (NestedPayloadBuilder) super.I_2();
	}

	@Override
	public final AbstractMessageLite.Builder t_3() {
		return (NestedPayloadBuilder) super.I_2();
	}

	@Override
	public final AbstractMessage.Builder v_2() {
		return (NestedPayloadBuilder) super.I_2();
	}

	@Override
	public final Object clone() {
		return (NestedPayloadBuilder) super.I_2();
	}

	public NestedPayloadBuilder(GeneratedMessageV3.BuilderParent parent) {
		super(parent);
	}

	@Override
	public final boolean c() {
		// The builder always reports itself initialized here.
		return true;
	}

	@Override
	public final Message j() {
		return NestedPayload.DEFAULT_INSTANCE;
	}

	@Override
	public final Message build() {
		NestedPayload built = this.d();
		// build differs from d only in throwing, through AbstractMessage.Builder.C, when the new
		// message reports itself uninitialized.
		if (!built.c()) {
			throw AbstractMessage.Builder.C(built);
		} else {
			return built;
		}
	}

	@Override
	public final NestedPayload d() {
		NestedPayload built = new NestedPayload(this);
		// count starts at 0 so an unset count in this builder yields the default value.
		built.count = 0;
		built.memoizedIsInitialized = -1;
		int bits = this.bitField0;
		if (bits != 0) {
			if ((bits & 1) != 0) {
				if (this.payloadBuilder == null) {
					built.payload = this.payload;
				} else {
					built.payload = (IntPairProto) this.payloadBuilder.b();
				}
			}

			if ((bits & 2) != 0) {
				built.count = this.count;
			}
		}

		this.S();
		return built;
	}

	public final void parseStreamInto(CodedInputStream stream, ExtensionRegistryLite registry) {
		try {
			// Forces a NullPointerException up front if registry is null.
			registry.getClass();
			boolean done = false;

			try {
				while (!done) {
					try {
						int tag = stream.B();
						// Tag 0 ends the input. Under the protobuf wire format, tag 10 is field 1
						// with length-delimited type (1 << 3 | 2) and tag 16 is field 2 as a
						// varint (2 << 3 | 0).
						if (tag != 0) {
							if (tag == 10) {
								// The payload is read through payloadBuilder, which is created
								// here from the current payload, or from the default instance if
								// none is set yet.
								if (this.payloadBuilder == null) {
									IntPairProto value;

									if (payloadBuilder == null) {
										value = this.payload;
										if (value == null) {
											value = IntPairProto.defaultInstance;
										}
									} else {
										value = (IntPairProto) this.payloadBuilder.d();
									}

									payloadBuilder = new SingleFieldBuilderV3<>(value, K(), this.y);
									this.payload = null;
								}

								stream.t(this.payloadBuilder.c(), registry);
								this.bitField0 |= 1;
								continue;
							}

							if (tag == 16) {
								this.count = stream.q();
								this.bitField0 |= 2;
								continue;
							}

							// Any other tag goes to U, and when U returns false, parsing stops as
							// if the input had ended.
							if ((this).U(stream, registry, tag)) {
								continue;
							}
						}
						done = true;
					} catch (InvalidProtocolBufferException e) {
						throw e.i();
					}
				}
			} finally {
				// Runs on both normal exit and failure, so T is still called after an error and
				// fields read before it stay in the builder.
				this.T();
			}
		} catch (Throwable thrown) {
			// Every throwable, checked or not, leaves through sneakyThrow, so callers see the
			// original exception without this method declaring it.
			throw sneakyThrow(thrown);
		}

	}

	// Rethrows any throwable, checked ones included, without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
