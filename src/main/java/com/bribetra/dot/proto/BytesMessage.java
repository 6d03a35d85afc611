/*
 * Holds one ByteString, data, as protobuf field 1 next to the inherited unknown-field set y, with
 * one static DEFAULT_INSTANCE and one MessageParser2 shared by all instances. o writes field 1 and
 * f sizes it only when data is non-empty, followed by the unknown fields. f and hashCode cache
 * their results in the inherited x and w. Builders come from a and K, and the accessor table comes
 * from BytesDescriptors.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.ByteString;
import com.bribetra.dot.protobuf.CodedOutputStream;
import com.bribetra.dot.protobuf.GeneratedMessageV3;
import com.bribetra.dot.protobuf.Message;
import com.bribetra.dot.protobuf.MessageLite;
import com.bribetra.dot.protobuf.Parser;
import com.bribetra.dot.protobuf.UnknownFieldSet;

public final class BytesMessage extends GeneratedMessageV3 implements BytesMessageOrBuilder
{
    public static final BytesMessage DEFAULT_INSTANCE;
    public static final MessageParser2 PARSER;
    public byte memoizedIsInitialized;
    public ByteString data;

    @Override
    public final FieldAccessorTable E()
    {
        FieldAccessorTable fieldAccessorTable = BytesDescriptors.fieldAccessorTable;
        fieldAccessorTable.c(BytesMessage.class, BytesMessageBuilder.class);
        return fieldAccessorTable;
    }

    public BytesMessage()
    {
    }

    public BytesMessage(Builder b)
    {
        super(b);
    }

    @Override
    public final boolean c()
    {
        // 1 and 0 are cached answers; any other value, such as the -1 given to DEFAULT_INSTANCE,
        // is replaced by 1 and reported as true.
        byte b = this.memoizedIsInitialized;

        if (b == 1)
        {
            return true;
        }
        else if (b == 0)
        {
            return false;
        }
        else
        {
            this.memoizedIsInitialized = (byte)1;
            return true;
        }
    }

    @Override
    public final void o(CodedOutputStream codedOutputStream)
    {

        if (!this.data.isEmpty())
        {
            codedOutputStream.M(1, this.data);
        }

        super.y.o(codedOutputStream);
    }

    @Override
    public final Message.Builder K(BuilderParent b)
    {
        BytesMessageBuilder builder = new BytesMessageBuilder(b);
        builder.payload = ByteString.x;
        
        return builder;
    }

    @Override
    public final int f()
    {
        // A cached x other than -1 is returned as is; otherwise W(1, data), counted only for
        // non-empty data, is added to the unknown-field size and stored in x.
        int i = this.x;
        if (i != -1)
        {
            return i;
        }
        else
        {
            int i2 = 0;

            if (!this.data.isEmpty())
            {
                i2 += CodedOutputStream.W(1, this.data);
            }

            i2 += super.y.f();
            this.x = i2;
            return i2;
        }
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (obj != this)
        {
            if (!(obj instanceof BytesMessage))
            {
                return super.equals(obj);
            }
            else
            {
                BytesMessage message = (BytesMessage)obj;
                if (!this.data.equals(message.data))
                {
                    return false;
                }
                else if (!super.y.equals(message.y))
                {
                    return false;
                }
                else
                {
                    return true;
                }
            }
        }
        else    
        {
            return true;
        }
    }

    @Override
    public final int hashCode()
    {
        // A w of 0 means the hash is not yet computed, so a hash that comes out as 0 is recomputed
        // on every call.
        int i = this.w;
        if (i != 0)
        {
            return i;
        }
        else
        {
            i = com.google.android.exoplayer2.b_2.e(BytesDescriptors.descriptor, 779, 37, 1, 53);
            // The seed from b_2.e plus the data hash is multiplied by 29 and the unknown-field
            // hash is then added, with int overflow wrapping.
            int j = (this.data.hashCode() + i) * 29;
            this.w = super.y.hashCode() + j;
            return this.w;
        }
    }

    @Override
    public final BytesMessageBuilder a()
    {
        BytesMessage defaultInstance = DEFAULT_INSTANCE;
        // The default instance yields a new builder with nothing merged into it; any other
        // instance copies itself in through mergeFromOther.
        if (this == defaultInstance)
        {
            return new BytesMessageBuilder();
        }
        else
        {
            BytesMessageBuilder b = new BytesMessageBuilder();
            b.mergeFromOther(this);
            return b;
        }
    }

    @Override
    public final MessageLite j_3()
    {
        return DEFAULT_INSTANCE;
    }

    @Override
    public final Parser r()
    {
        return PARSER;
    }

    @Override
    public final UnknownFieldSet p()
    {
        return super.y;
    }

    @Override
    public final Message.Builder g() {
        return DEFAULT_INSTANCE.a();
    }

    @Override
    public final Message j() {
        return DEFAULT_INSTANCE;
    }
    
    static
    {
        // The constructor leaves data unset, so the block assigns ByteString.x and sets the cache
        // to -1 before publishing DEFAULT_INSTANCE; PARSER is created once it exists.
        BytesMessage message = new BytesMessage();
        ByteString empty = ByteString.x;
        message.memoizedIsInitialized = -1;
        message.data = empty;
        DEFAULT_INSTANCE = message;
        PARSER = new MessageParser2();
    }
}
