/*
 * Builds a protobuf file descriptor once, at class load, from a serialized descriptor held as a
 * byte array. It then exposes the file's first message type and a reflection accessor table for
 * that type through three public static final fields. The static block fixes the order of these
 * steps: the file descriptor must exist before its message list is read, and the message
 * descriptor must exist before the accessor table is built. The file is linked against the file
 * descriptors of BytesDescriptors and CommonProto2, so reading them here initializes those classes
 * first.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

/**
 * Holds only static members, and its fields are read directly rather than through an instance.
 */
public abstract class ProtoDescriptors {

    /**
     * Assigned once in the static block and covers the whole built file, including its links to
     * the two dependency files.
     */
    public static final Descriptors.FileDescriptor fileDescriptor;
    /**
     * The message type at index 0 of fileDescriptor's message list.
     */
    public static final Descriptors.Descriptor descriptor;
    /**
     * Pairs the four names in names with reflective accessors for descriptor's fields.
     */
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    static {
        // The descriptor data and field names are kept as encoded bytes.
        int base = Integer.parseInt("61");
        // Each byte is base plus a fixed offset, cast to byte so that only the low eight bits are
        // kept. The array below repeats these locals in the order the serialized data needs.
        byte b1 = (byte) (base - 51);
        byte b2 = (byte) (base - 4);
        byte b3 = (byte) (base + 38);
        byte b4 = (byte) (base + 50);
        byte b5 = (byte) (base + 48);
        byte b6 = (byte) (base - 14);
        byte b7 = (byte) (base + 44);
        byte b8 = (byte) (base + 49);
        byte b9 = (byte) (base + 57);
        byte b10 = (byte) (base + 36);
        byte b11 = (byte) (base + 55);
        byte b12 = (byte) (base + 53);
        byte b13 = (byte) (base + 54);
        byte b14 = (byte) (base + 39);
        byte b15 = (byte) (base + 40);
        byte b16 = (byte) (base + 47);
        byte b17 = (byte) (base + 61);
        byte b18 = (byte) (base + 42);
        byte b19 = (byte) (base + 41);
        byte b20 = (byte) (base + 60);
        byte b21 = (byte) (base - 15);
        byte b22 = (byte) (base + 51);
        byte b23 = (byte) (base - 43);
        byte b24 = (byte) (base - 58);
        byte b25 = (byte) (base - 35);
        byte b26 = (byte) (base - 16);
        byte b27 = (byte) (base - 13);
        byte b28 = (byte) (base - 27);
        byte b29 = (byte) (base - 123);
        byte b30 = (byte) (base - 188);
        byte b31 = (byte) (base - 60);
        byte b32 = (byte) (base - 37);
        byte b33 = (byte) (base + 16);
        byte b34 = (byte) (base + 8);
        byte b35 = (byte) (base + 15);
        byte b36 = (byte) (base - 55);
        byte b37 = (byte) (base - 29);
        byte b38 = (byte) (base - 21);
        byte b39 = (byte) (base - 50);
        byte b40 = (byte) (base - 11);
        byte b41 = (byte) (base - 53);
        byte b42 = (byte) (base + 5);
        byte b43 = (byte) (base + 19);
        // The serialized descriptor is passed as a single string chunk along with the dependency
        // descriptors. Any exception thrown in this static block ends class initialization with
        // ExceptionInInitializerError.
        fileDescriptor = Descriptors.FileDescriptor.l(
                new String[]{StringsKt.q(new byte[]{b1, b2, b3, b4, b5, b6, b7, b8, b8, b4, b9,
                        b10, b11, b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12, b7, b10, b16, b7, b17, b10, b11, b7,
                        b4, b8, b6, b5, b10, b18, b8, b7, b19, b15, b20, b15, b16, b7, b9, b15, b8, b15, b13, b13, b21, b22,
                        b12, b4, b11, b4, b23, b24, b14, b4, b11, b25, b26, b3, b4, b5, b6, b7, b8, b8, b4, b9, b10, b11, b12,
                        b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12, b7, b10, b16, b7, b17, b10, b11, b7, b4, b8, b6, b11,
                        b20, b22, b15, b13, b21, b22, b12, b4, b11, b4, b25, b27, b3, b4, b5, b6, b7, b8, b8, b4, b9, b10, b11,
                        b12, b7, b3, b13, b6, b14, b4, b11, b6, b13, b15, b12, b7, b10, b16, b7, b17, b10, b11, b7, b4, b8, b6,
                        b5, b15, b11, b10, b14, b10, b11, b10, b21, b22, b12, b4, b11, b4, b28, b29, b30, b31, b1, b32, b33,
                        b10, b18, b8, b7, b19, b34, b20, b15, b35, b7, b9, b15, b8, b15, b13, b13, (byte) (base + 6), b4,
                        b8, b11, b15, b8, b11, b23, b25, b1, b36, b7, b5, b10, b18, b15, b13, b32, b31, b37, b24, b38, b39, b40,
                        b1, b21, b14, b4, b11, b21, (byte) (base + 12), b5, b10, b18, b15, b23, (byte) (base - 31), b1,
                        (byte) (base - 56), b9, b7, b14, b15, b4, b32, b24, b37, b31, b38, b39, b40, b1, b21, b14, b4, b11,
                        b21, (byte) (base + 25), b7, b14, b15, b4, (byte) (base + 11), (byte) (base - 61), b29,
                        (byte) (base - 181), b31, b31, b23, (byte) (base - 30), b1, b41, b5, b15, b11, b10, b14, b10,
                        b11, b10, b32, (byte) (base - 59), b37, b31, b38, b39, b40, (byte) (base - 48), b21, b14, b4,
                        b11, b21, b33, b15, b11, b10, b14, b10, b11, b10, b42, b41, b1, b36, (byte) (base + 34), b9, b7,
                        b14, b15, b4, b42, (byte) (base + 1), b1, (byte) (base - 28), b3, b4, b5, b21, b7, b8, b8, b4,
                        b9, b10, b11, b12, b7, b3, b13, b21, b14, b4, b11, b21, b13, b15, b12, b7, b10, b16, b7, b17, b10, b11,
                        b7, b4, b8, b42, (byte) (base - 38), b33, b10, b18, b8, b7, b19, b34, b20, b15, b35, b7, b9, b15,
                        b8, b15, b13, b13, b43, b12, b4, b11, b4, b13, b43, b31, (byte) (base + 37), b36, b22, b12, b4, b11,
                        b4, (byte) (base - 10)})
                },
                new Descriptors.FileDescriptor[]{
                        BytesDescriptors.fileDescriptor,
                        CommonProto2.fileDescriptor,
                }
        );
        // Relies on the serialized data declaring at least one message type, since get(0) on an
        // empty list throws.
        descriptor = (Descriptors.Descriptor) ProtoDescriptors.fileDescriptor.j().get(0);
        int firstNameBase = Integer.parseInt("32");
        // One slot per field, in field order; the accessor table matches each name to the field at
        // the same index.
        String[] names = new String[4];
        names[0] = StringsKt.q(new byte[]{});
        int secondNameBase = Integer.parseInt("-82");
        names[1] = StringsKt.q(new byte[]{});
        int thirdNameBase = Integer.parseInt("-110");
        byte b44 = (byte) (thirdNameBase + 226);
        byte b45 = (byte) (thirdNameBase + 207);
        // Uses the same scheme as the descriptor bytes: thirdNameBase plus an offset, cast to
        // byte.
        names[2] = StringsKt.q(new byte[]{(byte) (thirdNameBase + 187), (byte) (thirdNameBase + 211), b44, b45,
                (byte) (thirdNameBase + 210), b45, b44, b45});
        int fourthNameBase = Integer.parseInt("42");
        names[3] = StringsKt.q(new byte[]{});
        // Placed last because it needs descriptor, which is set above.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(
                ProtoDescriptors.descriptor,
                names
        );
    }
}
