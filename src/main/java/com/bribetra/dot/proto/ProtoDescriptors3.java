/*
 * Builds the file descriptor, a descriptor taken from it and a field accessor table once during
 * class initialization, and exposes them as three static finals. The file descriptor comes from
 * Descriptors.FileDescriptor.l, which is given two things: one string produced by StringsKt.q from
 * a computed byte array, and the file descriptors of BytesDescriptors and CommonProto2. descriptor
 * is element 0 of that file descriptor's j() result. The table is built from descriptor plus a
 * four-string array, so the three assignments must stay in this order.
 */
package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

/**
 * Declared abstract and given only static members, so it serves as a holder and cannot be
 * instantiated directly.
 */
public abstract class ProtoDescriptors3 {

    /**
     * Built from the byte array and two dependency descriptors; descriptor and fieldAccessorTable
     * are both derived from it.
     */
    public static final Descriptors.FileDescriptor fileDescriptor;
    public static final Descriptors.Descriptor descriptor;
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;
    static
    {
        // The descriptor data is stored as byte offsets from a parsed base value.
        int base = Integer.parseInt("18");
        // Each cast keeps only the low 8 bits of the int sum, so an offset that takes base past
        // 127 or below -128 wraps around instead of failing.
        byte minus8 = (byte) (base - 8);
        byte plus26 = (byte) (base + 26);
        byte plus81 = (byte) (base + 81);
        byte plus93 = (byte) (base + 93);
        byte plus91 = (byte) (base + 91);
        byte plus29 = (byte) (base + 29);
        byte plus87 = (byte) (base + 87);
        byte plus92 = (byte) (base + 92);
        byte plus100 = (byte) (base + 100);
        byte plus79 = (byte) (base + 79);
        byte plus98 = (byte) (base + 98);
        byte plus96 = (byte) (base + 96);
        byte plus97 = (byte) (base + 97);
        byte plus82 = (byte) (base + 82);
        byte plus83 = (byte) (base + 83);
        byte plus90 = (byte) (base + 90);
        byte plus104 = (byte) (base + 104);
        byte plus94 = (byte) (base + 94);
        byte plus28 = (byte) (base + 28);
        byte plus0 = (byte) base;
        byte minus15 = (byte) (base - 15);
        byte plus8 = (byte) (base + 8);
        byte plus27 = (byte) (base + 27);
        byte plus103 = (byte) (base + 103);
        byte plus30 = (byte) (base + 30);
        byte plus16 = (byte) (base + 16);
        byte minus7 = (byte) (base - 7);
        byte plus62 = (byte) (base + 62);
        byte minus13 = (byte) (base - 13);
        byte plus85 = (byte) (base + 85);
        byte plus6 = (byte) (base + 6);
        byte minus17 = (byte) (base - 17);
        byte plus14 = (byte) (base + 14);
        byte plus22 = (byte) (base + 22);
        byte plus32 = (byte) (base + 32);
        byte minus10 = (byte) (base - 10);
        byte plus48 = (byte) (base + 48);
        byte minus12 = (byte) (base - 12);

        // Reading BytesDescriptors.fileDescriptor and CommonProto2.fileDescriptor here runs those
        // classes' static initializers first if they have not run yet, so their descriptors exist
        // before this one is built. The byte array mixes the named locals with a few inline
        // offsets computed from the same base.
        fileDescriptor = Descriptors.FileDescriptor.l(new String[]{StringsKt.q(new byte[]{
                minus8, plus26, plus81, plus93, plus91, plus29, plus87, plus92, plus92, plus93, plus100,
                plus79, plus98, plus96, plus87, plus81, plus97, plus29, plus82, plus93, plus98, plus29, plus97, plus83, plus96, plus87, plus79, plus90, plus87, plus104, plus79, plus98, plus87,
                plus93, plus92, plus29, plus94, plus79, plus90, plus91, plus28, plus94, plus96, plus93, plus98, plus93, plus0, minus15, plus82, plus93, plus98, plus8, plus27, plus81, plus93, plus91,
                plus29, plus87, plus92, plus92, plus93, plus100, plus79, plus98, plus96, plus87, plus81, plus97, plus29, plus82, plus93, plus98, plus29, plus97, plus83, plus96, plus87, plus79, plus90,
                plus87, plus104, plus79, plus98, plus87, plus93, plus92, plus29, plus98, plus103, plus94, plus83, plus97, plus28, plus94, plus96, plus93, plus98, plus93, plus8, plus30, plus81,
                plus93, plus91, plus29, plus87, plus92, plus92, plus93, plus100, plus79, plus98, plus96, plus87, plus81, plus97, plus29, plus82, plus93, plus98, plus29, plus97, plus83, plus96, plus87,
                plus79, plus90, plus87, plus104, plus79, plus98, plus87, plus93, plus92, plus29, plus91, plus83, plus98, plus79, plus82, plus79, plus98, plus79, plus28, plus94, plus96, plus93,
                plus98, plus93, plus16, plus97, minus8, minus7, plus62, plus79, plus90, plus91, (byte) (base + 49), plus93, plus92, plus98, plus83, plus92, plus98, plus0,
                (byte) (base + 7), minus8, minus13, plus87, plus91, plus79, plus85, plus83, plus6, minus17, plus14, minus17, plus22, minus7, plus32, minus8, plus28, plus82,
                plus93, plus98, plus28, (byte) (base + 55), plus91, plus79, plus85, plus83, plus0, (byte) (base + 12), minus8, minus13, plus100, plus87,
                plus82, plus83, plus93, plus6, minus15, plus14, minus17, plus22, minus7, plus32, minus8, plus28, plus82, plus93, plus98, plus28, (byte) (base + 68), plus87,
                plus82, plus83, plus93, (byte) (base + 54), (byte) (base - 18), (byte) (base - 80),
                (byte) (base - 138), minus17, minus17, plus0, (byte) (base + 13), minus8, minus10, plus91, plus83, plus98, plus79, plus82, plus79,
                plus98, plus79, plus6, (byte) (base - 16), plus14, minus17, plus22, minus7, plus32, (byte) (base - 5), plus28, plus82, plus93,
                plus98, plus28, (byte) (base + 59), plus83, plus98, plus79, plus82, plus79, plus98, plus79, plus48, minus10, minus8, minus12,
                (byte) (base + 77), plus100, plus87, plus82, plus83, plus93, plus48, (byte) (base + 31), minus8, (byte) (base + 15),
                plus81, plus93, plus91, plus28, plus87, plus92, plus92, plus93, plus100, plus79, plus98, plus96, plus87, plus81, plus97, plus28, plus82, plus93, plus98, plus28, plus97, plus83, plus96,
                plus87, plus79, plus90, plus87, plus104, plus79, plus98, plus87, plus93, plus92, plus48, minus8, plus62, plus79, plus90, plus91, plus62, plus96, plus93, plus98, plus93, plus97,
                plus62, minus17, (byte) (base + 80), minus12, plus94, plus96, plus93, plus98, plus93, (byte) (base + 33)})},
                new Descriptors.FileDescriptor[]{
                    BytesDescriptors.fileDescriptor, CommonProto2.fileDescriptor});
        // An exception here, such as a ClassCastException when element 0 is not a
        // Descriptors.Descriptor, surfaces as ExceptionInInitializerError and leaves the class
        // unusable for the rest of the run.
        descriptor = (Descriptors.Descriptor) fileDescriptor.j().get(0);

        int unusedBase1 = Integer.parseInt("65");
        // The four slots are filled in index order: slots 0, 1 and 3 come from StringsKt.q on
        // empty byte arrays, and slot 2 comes from an eight-byte array.
        String[] ss = new String[4];
        ss[0] = StringsKt.q(new byte[]{});
        int unusedBase2 = Integer.parseInt("-58");
        ss[1] = StringsKt.q(new byte[]{});
        int tableBase = Integer.parseInt("96");
        // These are shared by slot 2, where tablePlus20 appears twice and tablePlus1 three times;
        // like the bytes above, each is tableBase plus an offset truncated to 8 bits.
        byte tablePlus20 = (byte) (tableBase + 20);
        byte tablePlus1 = (byte) (tableBase + 1);
        ss[2] = StringsKt.q(new byte[]{(byte) (tableBase - 19), (byte) (tableBase + 5), tablePlus20, tablePlus1,
                (byte) (tableBase + 4), tablePlus1, tablePlus20, tablePlus1});
        int unusedBase3 = Integer.parseInt("40");
        ss[3] = StringsKt.q(new byte[]{});

        // Assigned last because it needs descriptor; ss is handed over whole, so its slot order is
        // the order the table receives.
        fieldAccessorTable =
            new GeneratedMessageV3.FieldAccessorTable(
                    descriptor,
                    ss);
    }
}
