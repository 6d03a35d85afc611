/*
 * Defines a protobuf message with three optional sub-messages (header as field 1, payload as field
 * 2, options as field 3), together with its builder and a stream parser. Messages come from
 * MessageRecordBuilder.d(), which copies each field whose bit is set in bitField0. The builder
 * fills those fields either by typed merge (mergeFrom) or by reading wire tags (mergeFromStream),
 * and PARSER chains stream reading with d(). Header and payload count as present when non-null,
 * while options counts as present only through bit 1 of presenceBits. Serialization, size,
 * equality and hashing all test presence the same way, and size and hash are cached once computed.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.AbstractMessage;
import com.bribetra.dot.protobuf.AbstractMessageLite;
import com.bribetra.dot.protobuf.AbstractParser;
import com.bribetra.dot.protobuf.CodedInputStream;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.ExtensionRegistryLite;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.InvalidProtocolBufferException;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.SingleFieldBuilderV3;
import com.bribetra.dot.protobuf.UninitializedMessageException;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.io.IOException;

public final class MessageRecord extends GeneratedMessageV3 implements
	MessageRecordOrBuilder {

	/**
	 * Shared empty message: a() on it returns a new builder without merging, and mergeFrom returns
	 * at once when handed it.
	 */
	public static final MessageRecord DEFAULT_INSTANCE;
	/**
	 * Returned by r(); builds each message through a builder's mergeFromStream followed by d().
	 */
	public static final Parser PARSER;
	// field 1
	public BytesMessage header;
	// field 3, tracked by bit 1 of presenceBits
	public BytesPayload options;
	// field 2
	public Settings payload;
	/**
	 * Cache for c(): -1 means not yet computed, 1 means true and 0 means false; both the static
	 * block and d() start it at -1.
	 */
	public byte memoizedIsInitialized;
	/**
	 * Only bit 1 is used, and it marks options as present; presence of header and payload is
	 * judged by null instead.
	 */
	public int presenceBits;

	static {
		// The no-argument constructor leaves every field null and presenceBits at 0, so all three
		// fields are absent.
		MessageRecord instance = new MessageRecord();
		instance.memoizedIsInitialized = -1;
		DEFAULT_INSTANCE = instance;
		PARSER = new AbstractParser<MessageRecord>() {
			@Override
			public final Object b(CodedInputStream stream, ExtensionRegistryLite r) {
				try {
					// Because this is the default instance, a() returns an empty builder with
					// nothing merged into it.
					MessageRecordBuilder builder = MessageRecord.DEFAULT_INSTANCE.a();
					try {
						if (false) {
							throw (InvalidProtocolBufferException) null;
						}
						builder.mergeFromStream(stream, r);
					} catch (InvalidProtocolBufferException e) {
						// Even on failure, d() builds a message from whatever was merged so far;
						// that result is discarded and the original error is rethrown.
						builder.d();
						throw e;
					} catch (UninitializedMessageException e) {
						InvalidProtocolBufferException converted = e.a();
						builder.d();
						throw converted;
					} catch (IOException e) {
						// Plain I/O errors are wrapped, keeping their message and cause, so
						// callers only see protocol exceptions.
						InvalidProtocolBufferException converted = new InvalidProtocolBufferException(e.getMessage(), e);
						builder.d();
						throw converted;
					}
					return builder.d();
				} catch (Throwable undeclared) {
					// Going through sneakyThrow lets checked exceptions escape b(), whose
					// signature declares none.
					throw sneakyThrow(undeclared);
				}
			}

			// rethrows a checked exception without declaring it
			private <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
				// The cast to T is unchecked under erasure, so any Throwable is thrown as it is;
				// the method never returns normally.
				throw (T) thrown;
			}
		};
	}

	public MessageRecord(GeneratedMessageV3.Builder builder) {
		super(builder);
	}

	/**
	 * Each field is held either in its plain field or, once its getXFieldBuilder has been called,
	 * in the matching SingleFieldBuilderV3. Creating that builder nulls the plain field, and d()
	 * reads whichever of the two holds the value.
	 */
	public static final class MessageRecordBuilder extends GeneratedMessageV3.Builder<MessageRecordBuilder>
		implements MessageRecordOrBuilder {
		/**
		 * Set-field bits: 1 for header, 2 for options and 4 for payload, so the bits do not follow
		 * field numbers. Payload (field 2) uses 4, and options (field 3) uses 2.
		 */
		public int bitField0;
		public BytesMessage header;
		public SingleFieldBuilderV3 headerBuilder;

		public BytesPayload options;
		public SingleFieldBuilderV3 optionsBuilder;

		public Settings payload;
		public SingleFieldBuilderV3 payloadBuilder;

		public MessageRecordBuilder() {
			super(null);
			MessageRecord defaultInstance = MessageRecord.DEFAULT_INSTANCE;
		}

		public MessageRecordBuilder(GeneratedMessageV3.BuilderParent builderParent) {
			super(builderParent);
		}

		/**
		 * Input typed as MessageRecord goes to mergeFrom(MessageRecord); any other Message falls
		 * back to the superclass A_2.
		 */
		@Override
		public final AbstractMessage.Builder A_2(Message other) {
			if (other instanceof MessageRecord) {
				this.mergeFrom((MessageRecord) other);
				return this;
			}
			super.A_2(other);
			return this;
		}

		@Override
		public final void B(UnknownFieldSet unknownFields) {
			super.Q(unknownFields);
		}

		@Override
		public final Message.Builder F(Descriptors.FieldDescriptor field, Object value) {
			super.V_2(field, value);
			return this;
		}

		@Override
		public final GeneratedMessageV3.Builder G_2(Descriptors.FieldDescriptor field, Object value) {
			super.G_2(field, value);
			return this;
		}

		@Override
		public final Message.Builder G0(Message other) {
			if (other instanceof MessageRecord) {
				this.mergeFrom((MessageRecord) other);
				return this;
			}
			super.A_2(other);
			return this;
		}

		@Override
		public final Message.Builder H(Descriptors.FieldDescriptor field, Object value) {
			super.G_2(field, value);
			return this;
		}

		@Override
		public final GeneratedMessageV3.Builder I_2() {
			return (MessageRecordBuilder) super.I_2();
		}

		/**
		 * Replaces z with the given set and then calls T(), without going through super.Q as Q and
		 * B do.
		 */
		@Override
		public final Message.Builder M0(UnknownFieldSet unknownFields) {
			this.z = unknownFields;
			this.T();
			return this;
		}

		/**
		 * Registers both classes on the shared CommonProto table on every call and then returns
		 * that same table; E() does the same from the message side.
		 */
		@Override
		public final GeneratedMessageV3.FieldAccessorTable N() {
			GeneratedMessageV3.FieldAccessorTable table = CommonProto.fieldAccessorTable;
			table.c(MessageRecord.class, MessageRecordBuilder.class);
			return table;
		}

		@Override
		public final GeneratedMessageV3.Builder Q(UnknownFieldSet unknownFields) {
			super.Q(unknownFields);
			return this;
		}

		@Override
		public final GeneratedMessageV3.Builder V_2(Descriptors.FieldDescriptor field, Object value) {
			super.V_2(field, value);
			return this;
		}

		@Override
		public final GeneratedMessageV3.Builder W_2(UnknownFieldSet unknownFields) {
			this.z = unknownFields;
			this.T();
			return this;
		}

		/**
		 * Example: bitField0 = 6 copies options and payload, sets presenceBits to 1, and leaves
		 * header null so that getHeader() returns the default. With bitField0 = 0, every field
		 * stays absent.
		 */
		@Override
		public final MessageRecord d() {
			MessageRecord message = new MessageRecord(this);
			int fromBitField = this.bitField0;
			message.memoizedIsInitialized = (byte) -1;
			int toBitField = 0;
			if (fromBitField != 0) {
				if ((fromBitField & 1) != 0) {
					// When a field builder exists it holds the value in place of the plain field,
					// so its b() result is taken.
					if (this.headerBuilder == null) {
						message.header = this.header;
					} else {
						message.header = (BytesMessage) this.headerBuilder.b();
					}
				}

				if ((fromBitField & 2) != 0) {
					if (this.optionsBuilder == null) {
						message.options = this.options;
					} else {
						message.options = (BytesPayload) this.optionsBuilder.b();
					}
					//set the presence bit mask
					toBitField = 1;
				}

				if ((fromBitField & 4) != 0) {
					if (this.payloadBuilder == null) {
						message.payload = this.payload;
					} else {
						message.payload = (Settings) this.payloadBuilder.b();
					}
				}
				// A new message starts with presenceBits at 0, so this simply copies toBitField
				// into it.
				message.presenceBits |= toBitField;
			}
			this.S();
			return message;
		}

		/**
		 * Creates the header field builder on first use, seeded with the current header or with
		 * BytesMessage.DEFAULT_INSTANCE when header is null. It then nulls the plain field, so
		 * only the builder holds the value afterward.
		 */
		public final SingleFieldBuilderV3 getHeaderFieldBuilder() {
			if (this.headerBuilder == null) {
				BytesMessage newHeader;
				if (this.headerBuilder == null) {
					newHeader = this.header == null ? BytesMessage.DEFAULT_INSTANCE : this.header;
				} else {
					newHeader = (BytesMessage) this.headerBuilder.d();
				}
				GeneratedMessageV3.BuilderParent newParent = this.K();
				boolean clean = this.y;
				this.headerBuilder = new SingleFieldBuilderV3<>(newHeader, newParent,
					clean);
				this.header = null;
			}

			return this.headerBuilder;
		}

		/**
		 * For each field present in record: merges into a non-default value the builder already
		 * holds, or otherwise stores the incoming value by reference. It then sets that field's
		 * bit.
		 */
		public final void mergeFrom(MessageRecord record) {
			// The default instance has no present field, so nothing is merged; this early return
			// also skips the super.Q call below.
			if (record == MessageRecord.DEFAULT_INSTANCE) {
				return;
			}

			// Header presence is judged by non-null, the same test that o() and equals() use.
			if (record.header != null) {
				//handle the sub message
				BytesMessage incoming = record.getHeader();
				if (this.headerBuilder == null) {
					if ((this.bitField0 & 1) != 0 && this.header != null && this.header != BytesMessage.DEFAULT_INSTANCE) {
						this.bitField0 |= 1;
						this.T();
						((MessageBuilder) this.getHeaderFieldBuilder().c()).mergeFrom(incoming);
					} else {
						this.header = incoming;
					}
				} else {
					// Once a field builder exists, the incoming value is handed to its e().
					this.headerBuilder.e(incoming);
				}
				this.bitField0 |= 1;
				this.T();
			}

			// Options presence comes from presenceBits rather than a null test; d() sets that bit
			// only when the builder's bit 2 was set.
			if ((record.presenceBits & 1) != 0) {
				//handle the sub message
				BytesPayload incoming = record.getOptions();
				if (this.optionsBuilder == null) {
					if ((this.bitField0 & 2) != 0 && this.options != null && this.options != BytesPayload.DEFAULT_INSTANCE) {
						this.bitField0 |= 2;
						this.T();
						((BytesBuilder) this.getOptionsFieldBuilder().c()).mergeFrom(incoming);
					} else {
						this.options = incoming;
					}
				} else {
					this.optionsBuilder.e(incoming);
				}
				this.bitField0 |= 2;
				this.T();
			}

			if (record.payload != null) {
				//handle the sub message
				Settings incoming = record.getPayload();
				if (this.payloadBuilder == null) {
					// Same rule as for header, but with bit 4 and with Settings.DEFAULT_INSTANCE
					// as the default to compare against.
					if ((this.bitField0 & 4) != 0 && this.payload != null && this.payload != Settings.DEFAULT_INSTANCE) {
						this.bitField0 |= 4;
						this.T();
						((DetailsBuilder) this.getPayloadFieldBuilder().c()).mergeFrom(incoming);
					} else {
						this.payload = incoming;
					}
				} else {
					this.payloadBuilder.e(incoming);
				}
				this.bitField0 |= 4;
				this.T();
			}

			// After the three fields, record.y is passed to super.Q.
			super.Q(record.y);
			this.T();
		}

		/**
		 * Reads tag after tag until it gets a zero tag or U() returns false. Fields 1, 2 and 3 are
		 * routed into their field builders, and the matching bits are set.
		 */
		public final void mergeFromStream(CodedInputStream stream, ExtensionRegistryLite r) {
			try {
				// getClass() throws NullPointerException when r is null, so a null registry fails
				// before any tag is read.
				r.getClass();
				boolean done = false;
				while (!done) {
					try {
						try {
							if (false) {
								throw (InvalidProtocolBufferException) null;
							}
							int tag = stream.B();
							if (tag == 0) {
								done = true;
							} else {
								// Each tag is the field number times 8 plus wire type 2: 1*8+2 =
								// 10, 2*8+2 = 18 and 3*8+2 = 26.
								if (tag == 10) {
									//element in tag 1(header) with the length delimited type (2)
									stream.t(this.getHeaderFieldBuilder().c(),
										r);
									// The bit is set only after t() returns, so a read that throws
									// leaves the bit unchanged, although the field builder has
									// already been created.
									this.bitField0 |= 1;
								} else if (tag == 18) {
									//element in tag 2 (payload) with length delimited type (2)
									stream.t(this.getPayloadFieldBuilder().c(),
										r);
									// Field 2 maps to bit 4, not bit 2.
									this.bitField0 |= 4;
								} else if (tag == 26) {
									//element in tag 3(options) with length delimited type (2)
									stream.t(this.getOptionsFieldBuilder().c(),
										r);
									this.bitField0 |= 2;
								} else {
									// Any other tag goes to U(); a false return from U() ends
									// reading.
									if (!this.U(stream, r, tag)) {
										done = true;
									}
								}
							}
						} catch (InvalidProtocolBufferException e) {
							throw e.i();
						}
					} catch (Throwable e) {
						// T() runs before any error leaves the loop, just as it runs after a
						// normal finish.
						this.T();
						throw e;
					}
				}
				this.T();
			} catch (Throwable undeclared) {
				throw sneakyThrow(undeclared);
			}
		}

		/**
		 * Same lazy creation as getHeaderFieldBuilder, for payload, seeded with
		 * Settings.DEFAULT_INSTANCE when payload is null.
		 */
		public final SingleFieldBuilderV3 getPayloadFieldBuilder() {
			if (this.payloadBuilder == null) {
				Settings newPayload;
				if (this.payloadBuilder == null) {
					newPayload = this.payload == null ? Settings.DEFAULT_INSTANCE : this.payload;
				} else {
					newPayload = (Settings) this.payloadBuilder.d();
				}
				GeneratedMessageV3.BuilderParent newParent = this.K();
				boolean clean = this.y;
				this.payloadBuilder = new SingleFieldBuilderV3<>(newPayload, newParent, clean);
				this.payload = null;
			}

			return this.payloadBuilder;
		}

		/**
		 * Builds through d(), then throws the exception returned by C(message) if that message's
		 * c() reports false.
		 */
		@Override
		public final Message build() {
			MessageRecord message = this.d();
			if (!message.c()) {
				throw AbstractMessage.Builder.C(message);
			}
			return message;
		}

		/**
		 * Always returns true; no field of the builder is checked.
		 */
		@Override
		public final boolean c() {
			return true;
		}

		/**
		 * Creates the options field builder on first use, seeded with options or with
		 * BytesPayload.DEFAULT_INSTANCE, and then nulls the plain field.
		 */
		public final SingleFieldBuilderV3 getOptionsFieldBuilder() {
			if (this.optionsBuilder == null) {
				BytesPayload newOptions;
				if (this.optionsBuilder == null) {
					newOptions = this.options == null ? BytesPayload.DEFAULT_INSTANCE : this.options;
				} else {
					newOptions = (BytesPayload) this.optionsBuilder.d();
				}
				GeneratedMessageV3.BuilderParent newParent = this.K();
				boolean clean = this.y;
				this.optionsBuilder = new SingleFieldBuilderV3<>(newOptions, newParent,
					clean);
				this.options = null;
			}

			return this.optionsBuilder;
		}

		@Override
		public final Object clone() {
			// Same result as I_2, t_3 and v_2: the superclass copy, cast to this builder type.
			return (MessageRecordBuilder) super.I_2();
		}

		@Override
		public final Message j() {
			return MessageRecord.DEFAULT_INSTANCE;
		}

		@Override
		public final Descriptors.Descriptor q() {
			return CommonProto.messageDescriptor;
		}

		@Override
		public final AbstractMessageLite.Builder t_3() {
			return (MessageRecordBuilder) super.I_2();
		}

		@Override
		public final AbstractMessageLite.Builder u_3(CodedInputStream stream, ExtensionRegistryLite r) {
			this.mergeFromStream(stream, r);
			return this;
		}

		@Override
		public final AbstractMessage.Builder v_2() {
			return (MessageRecordBuilder) super.I_2();
		}

		@Override
		public final MessageLite.Builder w0(CodedInputStream stream, ExtensionRegistryLite r) {
			this.mergeFromStream(stream, r);
			return this;
		}

		@Override
		public final AbstractMessage.Builder z_2(CodedInputStream stream, ExtensionRegistryLite r) {
			this.mergeFromStream(stream, r);
			return this;
		}

		@Override
		public final MessageLite j_3() {
			return MessageRecord.DEFAULT_INSTANCE;
		}

		// rethrows a checked exception without declaring it
		private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
			throw (T) thrown;
		}
	}

	/**
	 * The getters never return null, because an absent field reads as its type's default instance.
	 * Presence must therefore be tested on the field itself, or on presenceBits for options, not
	 * on the getter's result.
	 */
	public final BytesMessage getHeader() {
		return this.header == null ? BytesMessage.DEFAULT_INSTANCE : this.header;
	}

	public final Settings getPayload() {
		return this.payload == null ? Settings.DEFAULT_INSTANCE : this.payload;
	}

	public final BytesPayload getOptions() {
		return this.options == null ? BytesPayload.DEFAULT_INSTANCE : this.options;
	}

	@Override
	public final boolean c() {
		// From -1 it records 1 and returns true; a stored 0 returns false.
		byte isInit = this.memoizedIsInitialized;
		if (isInit == 1) {
			return true;
		} else if (isInit == 0) {
			return false;
		} else {
			this.memoizedIsInitialized = 1;
			return true;
		}
	}

	@Override
	public final void o(CodedOutputStream stream) {
		// Writes the present fields in field-number order 1, 2, 3, using the same presence tests
		// as f(), and then writes y.
		if (this.header != null) {
			stream.y0(1, this.getHeader());
		}

		if (this.payload != null) {
			stream.y0(2, this.getPayload());
		}

		if ((this.presenceBits & 1) != 0) {
			stream.y0(3, this.getOptions());
		}

		this.y.o(stream);
	}

	@Override
	public final int f() {
		// x holds the cached size, with -1 meaning not yet computed. The size is the sum of h0 for
		// each present field plus y.f(); it is stored back so that later calls return it directly.
		int size = this.x;
		if (size != -1) {
			return size;
		} else {
			size = 0;
			if (this.header != null) {
				size += CodedOutputStream.h0(1, this.getHeader());
			}

			if (this.payload != null) {
				size += CodedOutputStream.h0(2, this.getPayload());
			}

			if ((this.presenceBits & 1) != 0) {
				size += CodedOutputStream.h0(3, this.getOptions());
			}

			size += this.y.f();
			this.x = size;
			return size;
		}
	}

	@Override
	public final boolean equals(Object other) {
		if (other == this) {
			return true;
		}
		if (!(other instanceof MessageRecord)) {
			return super.equals(other);
		}
		MessageRecord obj = (MessageRecord) other;
		// Each field is compared first by presence and then by value, so an absent header or
		// payload differs from one set to its default. Objects of any other type go to
		// super.equals.
		if ((this.header != null) != (obj.header != null)) {
			return false;
		}

		if (this.header != null && !this.getHeader().equals(obj.getHeader())) {
			return false;
		}

		if (((this.presenceBits & 1) != 0) != ((obj.presenceBits & 1) != 0)) {
			return false;
		}

		if ((this.presenceBits & 1) != 0 && !this.getOptions().equals(obj.getOptions())) {
			return false;
		}

		if ((this.payload != null) != (obj.payload != null)) {
			return false;
		}
		if (this.payload != null && !this.getPayload().equals(obj.getPayload())) {
			return false;
		}

		return this.y.equals(obj.y);
	}

	@Override
	public final int hashCode() {
		// w caches the hash, with 0 meaning not computed, so a hash that works out to exactly 0 is
		// recomputed on every call.
		int hash = this.w;
		if (hash != 0) {
			return hash;
		}

		// Present fields are folded in the order header (1), options (3), payload (2), each
		// through combineHash with its field number and then adding its value's hash. For an empty
		// message the result is (779 + descriptor hash) * 29 + y.hashCode().
		hash = 779 + CommonProto.messageDescriptor.hashCode();
		if (this.header != null) {
			hash = HashUtil.combineHash(hash, 1) + this.getHeader().hashCode();
		}

		if ((this.presenceBits & 1) != 0) {
			hash = HashUtil.combineHash(hash, 3) + this.getOptions().hashCode();
		}

		if (this.payload != null) {
			hash = HashUtil.combineHash(hash, 2) + this.getPayload().hashCode();
		}
		hash *= 29;
		hash += this.y.hashCode();

		this.w = hash;
		return hash;
	}

	@Override
	public final GeneratedMessageV3.FieldAccessorTable E() {
		GeneratedMessageV3.FieldAccessorTable table = CommonProto.fieldAccessorTable;
		table.c(MessageRecord.class, MessageRecordBuilder.class);
		return table;
	}

	@Override
	public final Message j() {
		return DEFAULT_INSTANCE;
	}

	@Override
	public final MessageLite j_3() {
		return DEFAULT_INSTANCE;
	}

	public MessageRecord() {
	}

	@Override
	public final Parser r() {
		return PARSER;
	}

	/**
	 * Returns a builder attached to the given parent, whereas a() uses the no-argument
	 * constructor.
	 */
	@Override
	public final Message.Builder K(GeneratedMessageV3.BuilderParent parent) {
		return new MessageRecordBuilder(parent);
	}

	@Override
	public final UnknownFieldSet p() {
		return this.y;
	}

	@Override
	public final MessageRecordBuilder a() {
		// The default instance skips mergeFrom, which would return at once anyway. Otherwise the
		// new builder receives every present field of this message by reference.
		if (this == DEFAULT_INSTANCE) {
			return new MessageRecordBuilder();
		} else {
			MessageRecordBuilder builder = new MessageRecordBuilder();
			builder.mergeFrom(this);
			return builder;
		}
	}

	@Override
	public final Message.Builder g() {
		// Always returns a fresh, empty builder, whatever this message holds.
		return DEFAULT_INSTANCE.a();
	}
}
