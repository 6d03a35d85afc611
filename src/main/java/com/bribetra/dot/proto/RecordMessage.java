/*
 * Holds an immutable protobuf-style record made of a repeated string list, an optional name, a
 * string-keyed map, a repeated message list, two optional sub-messages, optional bytes and one
 * more optional sub-message, and sizes, writes, compares and hashes it. Optional singular fields
 * record presence in bitField0 (1 name, 2 info, 4 details, 8 payload, 16 extra), and equals,
 * hashCode, getSerializedSize and writeTo all test those bits, using the sub-message's default
 * instance when a set field is null. getSerializedSize and hashCode cache their results, so an
 * instance must not change after either is first called. New builders come from toBuilder, which
 * copies through RecordBuilder.mergeRecord.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.LazyStringArrayList;
import com.bribetra.dot.protobuf.LazyStringList;
import com.bribetra.dot.protobuf.MapEntry;
import com.bribetra.dot.protobuf.MapField;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.MessageOrBuilder;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

public final class RecordMessage extends GeneratedMessageV3 implements MessageOrBuilder {
   /**
    * Shared empty message built in the static block; toBuilder tests for it by identity, and
    * newBuilderForType, getDefaultInstanceForType and j_3 hand it out.
    */
   public static final RecordMessage DEFAULT_INSTANCE;
   public static final RequestParser PARSER;
   /**
    * Cached isInitialized result: 1 means true, 0 false, and any other value (the default instance
    * starts at -1) means not yet computed.
    */
   public byte memoizedIsInitialized;
   /**
    * Repeated string field 1, which is sized and written element by element through getRaw.
    */
   public LazyStringList tags;
   /**
    * Optional string field 2; it is sized, written, compared and hashed only while bit 1 of
    * bitField0 is set.
    */
   public volatile String name;
   /**
    * Map field 4; while it is null, getMetadata falls back to a MapField obtained from
    * MapEntryDefaults.defaultEntry.
    */
   public MapField metadata;
   /**
    * Optional sub-message field 6, guarded by bit 2.
    */
   public Frame info;
   /**
    * Optional sub-message field 7, guarded by bit 4.
    */
   public QuadMessage details;
   /**
    * Repeated message field 5, which has no presence bit and is judged by its contents.
    */
   public List items;
   /**
    * Optional bytes field 8, guarded by bit 8.
    */
   public ByteString payload;
   /**
    * Optional sub-message field 9, guarded by bit 16.
    */
   public BinaryPayload extra;
   /**
    * Presence bits for the optional singular fields only; the repeated and map fields have none.
    */
   public int bitField0;

   @Override
   public final GeneratedMessageV3.FieldAccessorTable internalGetFieldAccessorTable() {
      GeneratedMessageV3.FieldAccessorTable table = DescriptorHolder.recordMessageFieldAccessorTable;
      table.ensureFieldAccessorsInitialized(RecordMessage.class, RecordBuilder.class);
      return table;
   }

   @Override
   public final MapField internalGetMapField(int i) {
      // Field 4 is the only map field, so any other number ends in a RuntimeException whose
      // message ends with the requested number.
      if(i == 4) {
         return this.getMetadata();
      } else {
         int offset = Integer.parseInt("-53");
         byte[] bytes = new byte[]{
               (byte)(offset + 126),
               (byte)(offset + 163),
               (byte)(offset + 171),
               (byte)(offset + 150),
               (byte)(offset + 161),
               (byte)(offset + 158),
               (byte)(offset + 153),
               (byte)(offset + 85),
               (byte)(offset + 162),
               (byte)(offset + 150),
               (byte)(offset + 165),
               (byte)(offset + 85),
               (byte)(offset + 155),
               (byte)(offset + 158),
               (byte)(offset + 154),
               (byte)(offset + 161),
               (byte)(offset + 153),
               (byte)(offset + 85),
               (byte)(offset + 163),
               (byte)(offset + 170),
               (byte)(offset + 162),
               (byte)(offset + 151),
               (byte)(offset + 154),
               (byte)(offset + 167),
               (byte)(offset + 111),
               (byte)(offset + 85)
         };
         throw new RuntimeException(StringsKt.q(bytes) + i);
      }
   }

   @Override
   public final Message.Builder newBuilderForType(GeneratedMessageV3.BuilderParent b) {
      // Child builder attached to parent b; its list, string, repeated and bytes fields are set to
      // empty values before it is returned.
      RecordBuilder builder = new RecordBuilder(b);
      builder.names = LazyStringArrayList.EMPTY;

      Integer.parseInt("57");
      builder.label = StringsKt.q(new byte[] {});
      builder.items = Collections.EMPTY_LIST;
      builder.payload = ByteString.EMPTY;
      return builder;
   }

   public final MapField getMetadata() {
      MapField field = this.metadata;
      return field == null ? MapField.d(MapEntryDefaults.defaultEntry) : field;
   }

   @Override
   public final RecordBuilder toBuilder() {
      // The default instance has nothing to copy, so a fresh builder is enough; any other message
      // is merged into a new builder through mergeRecord.
      if(this == DEFAULT_INSTANCE) {
         return new RecordBuilder();
      } else {
         RecordBuilder builder = new RecordBuilder();
         builder.mergeRecord(this);
         return builder;
      }
   }

   @Override
   public final boolean isInitialized() {
      // No field is required here, so the first check stores 1 and later calls return it at once.
      byte b = this.memoizedIsInitialized;
      if(b == 1) {
         return true;
      } else if(b == 0) {
         return false;
      } else {
         this.memoizedIsInitialized = 1;
         return true;
      }
   }

   @Override
   public final boolean equals(Object o) {
      // Objects of another type go to the superclass comparison; RecordMessage instances are
      // compared field by field, matching each presence bit before the value it guards.
      if(o != this) {
         if(!(o instanceof RecordMessage)) {
            return super.equals(o);
         } else {
            RecordMessage other = (RecordMessage)o;
            if(this.tags.equals(other.tags) && (this.bitField0 & 1) == (other.bitField0 & 1)) {
               if((this.bitField0 & 1) != 0) {
                  String name = this.name;
                  if(name == null) {
                     name = ((ByteString)(Object)name).toStringUtf8();
                     this.name = name;
                  }

                  String otherName = other.name;
                  if(otherName == null) {
                     otherName = ((ByteString)(Object)otherName).toStringUtf8();
                     other.name = otherName;
                  }

                  if(!name.equals(otherName)) {
                     return false;
                  }
               }

               if((this.bitField0 & 2) == (other.bitField0 & 2)) {
                  if((this.bitField0 & 2) != 0) {
                     // A set but null sub-message is treated as Frame.DEFAULT_INSTANCE, so a null
                     // value and the default instance compare equal.
                     Frame info = this.info;
                     if(info == null) {
                        info = Frame.DEFAULT_INSTANCE;
                     }

                     Frame otherInfo = other.info;
                     if(otherInfo == null) {
                        otherInfo = Frame.DEFAULT_INSTANCE;
                     }

                     if(!info.equals(otherInfo)) {
                        return false;
                     }
                  }

                  if((this.bitField0 & 4) == (other.bitField0 & 4)) {
                     if((this.bitField0 & 4) != 0) {
                        QuadMessage details = this.details;
                        if(details == null) {
                           details = QuadMessage.DEFAULT_INSTANCE;
                        }

                        QuadMessage otherDetails = other.details;
                        if(otherDetails == null) {
                           otherDetails = QuadMessage.DEFAULT_INSTANCE;
                        }

                        if(!details.equals(otherDetails)) {
                           return false;
                        }
                     }

                     // Items and metadata are compared by content whether empty or not, payload
                     // only when bit 8 is set on both sides, and then the extra bit must match.
                     if(this.items.equals(other.items)
                        && this.getMetadata().equals(other.getMetadata())
                        && (this.bitField0 & 8) == (other.bitField0 & 8)
                        && ((this.bitField0 & 8) == 0 || this.payload.equals(other.payload))
                        && (this.bitField0 & 16) == (other.bitField0 & 16)) {
                        if((this.bitField0 & 16) != 0) {
                           BinaryPayload extra = this.extra;
                           if(extra == null) {
                              extra = BinaryPayload.defaultInstance;
                           }

                           BinaryPayload otherExtra = other.extra;
                           if(otherExtra == null) {
                              otherExtra = BinaryPayload.defaultInstance;
                           }

                           if(!extra.equals(otherExtra)) {
                              return false;
                           }
                        }

                        // Unknown fields count too, so two messages that differ only in
                        // unrecognised data are unequal.
                        if(this.unknownFields.equals(other.unknownFields)) {
                           return true;
                        }
                     }
                  }
               }
            }

            // Reached whenever any field or presence check above failed.
            return false;
         }
      } else {
         return true;
      }
   }

   @Override
   public final int getSerializedSize() {
      // -1 marks a size not yet computed; the first call computes and stores it.
      int serializedSize = this.memoizedSize;
      if(serializedSize != -1) {
         return serializedSize;
      } else {
         int nameSerialSize = 0;

         int i;
         for(i = 0; i < this.tags.size(); ++i) {
            nameSerialSize += GeneratedMessageV3.computeStringSizeNoTag(this.tags.getRaw(i));
         }

         // Each tag string adds its length-prefixed size plus one byte for the field-1 key; for
         // tags "ab" and "c" this gives (1+2)+(1+1)+2 = 7.
         int totalSize = this.tags.size() + nameSerialSize + 0;
         if((this.bitField0 & 1) != 0) {
            totalSize += GeneratedMessageV3.computeStringSize(2, this.name);
         }

         // Each map entry is turned into a MapEntry from the default entry's builder, with key and
         // value both marked present, so its serialized size can be measured and added under field
         // 4.
         Iterator iterator = this.getMetadata().g().entrySet().iterator();

         while(iterator.hasNext()) {
            Map.Entry entry = (Map.Entry)iterator.next();
            MapEntry.Builder builder = MapEntryDefaults.defaultEntry.newBuilderForType();
            builder.key = (String)entry.getKey();
            builder.hasKey = true;
            builder.value = (MetadataValue)entry.getValue();
            builder.hasValue = true;
            MapEntry metadataEntry = builder.build();
            int tagSize = CodedOutputStream.j0(4);
            int entrySize = metadataEntry.getSerializedSize();
            totalSize = com.google.android.exoplayer2.b_2.C(entrySize, entrySize, tagSize, totalSize);
         }

         for(i = 0; i < this.items.size(); ++i) {
            totalSize += CodedOutputStream.h0(5, (MessageLite)this.items.get(i));
         }

         // Set but null sub-messages are sized as their default instance, the same substitution
         // writeTo makes when it writes them.
         if((this.bitField0 & 2) != 0) {
            Frame info = this.info;
            if(info == null) {
               info = Frame.DEFAULT_INSTANCE;
            }

            totalSize += CodedOutputStream.h0(6, info);
         }

         if((this.bitField0 & 4) != 0) {
            QuadMessage details = this.details;
            if(details == null) {
               details = QuadMessage.DEFAULT_INSTANCE;
            }

            totalSize += CodedOutputStream.h0(7, details);
         }

         if((this.bitField0 & 8) != 0) {
            totalSize += CodedOutputStream.W(8, this.payload);
         }

         if((this.bitField0 & 16) != 0) {
            BinaryPayload extra = this.extra;
            if(extra == null) {
               extra = BinaryPayload.defaultInstance;
            }

            totalSize += CodedOutputStream.h0(9, extra);
         }

         // Unknown fields are counted last, just as writeTo emits them last.
         totalSize += this.unknownFields.getSerializedSize();
         this.memoizedSize = totalSize;
         return totalSize;
      }
   }

   @Override
   public final Message.Builder newBuilderForType() {
      // Starts from an empty builder, because toBuilder on DEFAULT_INSTANCE skips merging.
      return DEFAULT_INSTANCE.toBuilder();
   }

   @Override
   public final int hashCode() {
      // 0 marks a hash not yet computed; a computed hash that is itself 0 is therefore recomputed
      // on every call.
      int w = this.memoizedHashCode;
      if(w != 0) {
         return w;
      } else {
         // Seeded from the message descriptor; each present field then mixes in its field number
         // through HashUtil.combineHash before its value's hash is added.
         w = DescriptorHolder.recordMessageDescriptor.hashCode() + 779;
         if(this.tags.size() > 0) {
            w = HashUtil.combineHash(w, 1) + this.tags.hashCode();
         }

         if((this.bitField0 & 1) != 0) {
            w = HashUtil.combineHash(w, 2);
            String name = this.name;
            if(name == null) {
               name = ((ByteString)(Object)name).toStringUtf8();
               this.name = name;
            }

            w += name.hashCode();
         }

         if((this.bitField0 & 2) != 0) {
            w = HashUtil.combineHash(w, 6);
            Frame info = this.info;
            if(info == null) {
               info = Frame.DEFAULT_INSTANCE;
            }

            w += info.hashCode();
         }

         if((this.bitField0 & 4) != 0) {
            w = HashUtil.combineHash(w, 7);
            QuadMessage details = this.details;
            if(details == null) {
               details = QuadMessage.DEFAULT_INSTANCE;
            }

            w += details.hashCode();
         }

         // The repeated and map fields contribute only when non-empty, since they carry no
         // presence bit.
         if(this.items.size() > 0) {
            w = HashUtil.combineHash(w, 5);
            w += this.items.hashCode();
         }

         if(!this.getMetadata().g().isEmpty()) {
            w = HashUtil.combineHash(w, 4);
            w += this.getMetadata().hashCode();
         }

         if((this.bitField0 & 8) != 0) {
            w = HashUtil.combineHash(w, 8);
            w += this.payload.hashCode();
         }

         if((this.bitField0 & 16) != 0) {
            w = HashUtil.combineHash(w, 9);
            BinaryPayload extra = this.extra;
            if(extra == null) {
               extra = BinaryPayload.defaultInstance;
            }

            w += extra.hashCode();
         }

         w = w * 29 + this.unknownFields.hashCode();
         this.memoizedHashCode = w;
         return w;
      }
   }

   @Override
   public final Message getDefaultInstanceForType() {
      return DEFAULT_INSTANCE;
   }

   @Override
   public final void writeTo(CodedOutputStream codedoutputstream) {
      int i;
      // Fields are written in the order 1, 2, 4, 5, 6, 7, 8, 9 and then the unknown fields, under
      // the same presence rules and default-instance substitutions as getSerializedSize.
      for(i = 0; i < this.tags.size(); ++i) {
         GeneratedMessageV3.writeString(codedoutputstream, 1, this.tags.getRaw(i));
      }

      if((this.bitField0 & 1) != 0) {
         GeneratedMessageV3.writeString(codedoutputstream, 2, this.name);
      }

      GeneratedMessageV3.serializeStringMapTo(codedoutputstream, this.getMetadata(), MapEntryDefaults.defaultEntry, 4);

      for(i = 0; i < this.items.size(); ++i) {
         codedoutputstream.y0(5, (MessageLite)this.items.get(i));
      }

      if((this.bitField0 & 2) != 0) {
         Frame info = this.info;
         if(info == null) {
            info = Frame.DEFAULT_INSTANCE;
         }

         codedoutputstream.y0(6, info);
      }

      if((this.bitField0 & 4) != 0) {
         QuadMessage details = this.details;
         if(details == null) {
            details = QuadMessage.DEFAULT_INSTANCE;
         }

         codedoutputstream.y0(7, details);
      }

      if((this.bitField0 & 8) != 0) {
         codedoutputstream.M(8, this.payload);
      }

      if((this.bitField0 & 16) != 0) {
         BinaryPayload extra = this.extra;
         if(extra == null) {
            extra = BinaryPayload.defaultInstance;
         }

         codedoutputstream.y0(9, extra);
      }

      this.unknownFields.writeTo(codedoutputstream);
   }

   @Override
   public final UnknownFieldSet getUnknownFields() {
      return this.unknownFields;
   }

   @Override
   public final Parser getParserForType() {
      return PARSER;
   }

   @Override
   public final MessageLite j_3() {
      return DEFAULT_INSTANCE;
   }

   public RecordMessage() {
   }

   public RecordMessage(GeneratedMessageV3.Builder builder) {
      super(builder);
   }

   static {
      // The default instance gets empty list, string and bytes values and memoizedIsInitialized
      // -1, and it is stored in DEFAULT_INSTANCE before PARSER is created.
      RecordMessage defaultInstance = new RecordMessage();
      Integer.parseInt("28");
      defaultInstance.name = StringsKt.q(new byte[] {});
      defaultInstance.payload = ByteString.EMPTY;
      defaultInstance.memoizedIsInitialized = -1;
      defaultInstance.tags = LazyStringArrayList.EMPTY;

      Integer.parseInt("-19");
      defaultInstance.name = StringsKt.q(new byte[] {});
      defaultInstance.items = Collections.EMPTY_LIST;
      defaultInstance.payload = ByteString.EMPTY;
      DEFAULT_INSTANCE = defaultInstance;
      PARSER = new RequestParser();
   }
}
