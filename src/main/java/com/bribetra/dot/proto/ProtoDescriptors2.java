package com.bribetra.dot.proto;

import com.bribetra.dot.protobuf.Descriptors;
import com.bribetra.dot.protobuf.GeneratedMessageV3;

import kotlin.text.StringsKt;

/**
 * Holds one message descriptor and its field accessor table, both built once in the static block
 * when the class is first initialized. If that block throws, the first use fails with
 * ExceptionInInitializerError and every later use fails with NoClassDefFoundError, so
 * initialization can't be retried.
 */
public abstract class ProtoDescriptors2 {

    /**
     * Assigned once in the static block, before the accessor table that depends on it is built.
     */
    public static final Descriptors.Descriptor descriptor;

    /**
     * Built last, from descriptor and the eight names below, so both must exist by then.
     */
    public static final GeneratedMessageV3.FieldAccessorTable fieldAccessorTable;

    static {
        // Every byte of descriptorData is base plus a fixed offset. Changing base changes every
        // byte, so base and the offsets must be edited together.
        var base = Integer.parseInt("-81");
        // The cast to byte keeps only the low eight bits, so a sum outside -128..127 wraps; a sum
        // of 200, for instance, becomes -56. decodeToString reads the bytes as UTF-8 and by
        // default replaces malformed sequences instead of throwing. A wrong offset therefore gives
        // a quietly altered string, not an error here.
        var descriptorData = StringsKt.decodeToString(new byte[]{
                (byte) (base + 91), (byte) (base + 125), (byte) (base + 180), (byte) (base + 192),
                (byte) (base + 190), (byte) (base + 128), (byte) (base + 186), (byte) (base + 191), (byte) (base + 191), (byte) (base + 192), (byte) (base + 199), (byte) (base + 178), (byte) (base + 197), (byte) (base + 195), (byte) (base + 186), (byte) (base + 180), (byte) (base + 196), (byte) (base + 128), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 128), (byte) (base + 196), (byte) (base + 182), (byte) (base + 195), (byte) (base + 186), (byte) (base + 178),
                (byte) (base + 189), (byte) (base + 186), (byte) (base + 203), (byte) (base + 178), (byte) (base + 197), (byte) (base + 186), (byte) (base + 192), (byte) (base + 191), (byte) (base + 128), (byte) (base + 179), (byte) (base + 189), (byte) (base + 192), (byte) (base + 179), (byte) (base + 127), (byte) (base + 193), (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 99), (byte) (base + 84), (byte) (base + 181),
                (byte) (base + 192), (byte) (base + 197), (byte) (base + 107), (byte) (base + 129), (byte) (base + 180), (byte) (base + 192), (byte) (base + 190), (byte) (base + 128), (byte) (base + 186), (byte) (base + 191), (byte) (base + 191), (byte) (base + 192), (byte) (base + 199), (byte) (base + 178), (byte) (base + 197), (byte) (base + 195), (byte) (base + 186), (byte) (base + 180), (byte) (base + 196), (byte) (base + 128), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 128),
                (byte) (base + 196), (byte) (base + 182), (byte) (base + 195), (byte) (base + 186), (byte) (base + 178), (byte) (base + 189), (byte) (base + 186), (byte) (base + 203), (byte) (base + 178), (byte) (base + 197), (byte) (base + 186), (byte) (base + 192), (byte) (base + 191), (byte) (base + 128), (byte) (base + 181), (byte) (base + 192), (byte) (base + 180), (byte) (base + 198), (byte) (base + 190), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 127),
                (byte) (base + 193), (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 107), (byte) (base + 136), (byte) (base + 180), (byte) (base + 192), (byte) (base + 190), (byte) (base + 128), (byte) (base + 186), (byte) (base + 191), (byte) (base + 191), (byte) (base + 192), (byte) (base + 199), (byte) (base + 178), (byte) (base + 197), (byte) (base + 195), (byte) (base + 186), (byte) (base + 180), (byte) (base + 196), (byte) (base + 128),
                (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 128), (byte) (base + 196), (byte) (base + 182), (byte) (base + 195), (byte) (base + 186), (byte) (base + 178), (byte) (base + 189), (byte) (base + 186), (byte) (base + 203), (byte) (base + 178), (byte) (base + 197), (byte) (base + 186), (byte) (base + 192), (byte) (base + 191), (byte) (base + 128), (byte) (base + 182), (byte) (base + 202), (byte) (base + 182), (byte) (base + 184),
                (byte) (base + 178), (byte) (base + 203), (byte) (base + 182), (byte) (base + 189), (byte) (base + 186), (byte) (base + 199), (byte) (base + 182), (byte) (base + 191), (byte) (base + 182), (byte) (base + 196), (byte) (base + 196), (byte) (base + 127), (byte) (base + 193), (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 107), (byte) (base + 125), (byte) (base + 180), (byte) (base + 192), (byte) (base + 190), (byte) (base + 128),
                (byte) (base + 186), (byte) (base + 191), (byte) (base + 191), (byte) (base + 192), (byte) (base + 199), (byte) (base + 178), (byte) (base + 197), (byte) (base + 195), (byte) (base + 186), (byte) (base + 180), (byte) (base + 196), (byte) (base + 128), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 128), (byte) (base + 196), (byte) (base + 182), (byte) (base + 195), (byte) (base + 186), (byte) (base + 178), (byte) (base + 189), (byte) (base + 186),
                (byte) (base + 203), (byte) (base + 178), (byte) (base + 197), (byte) (base + 186), (byte) (base + 192), (byte) (base + 191), (byte) (base + 128), (byte) (base + 183), (byte) (base + 178), (byte) (base + 180), (byte) (base + 182), (byte) (base + 127), (byte) (base + 193), (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 107), (byte) (base + 138), (byte) (base + 180), (byte) (base + 192), (byte) (base + 190), (byte) (base + 128),
                (byte) (base + 186), (byte) (base + 191), (byte) (base + 191), (byte) (base + 192), (byte) (base + 199), (byte) (base + 178), (byte) (base + 197), (byte) (base + 195), (byte) (base + 186), (byte) (base + 180), (byte) (base + 196), (byte) (base + 128), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 128), (byte) (base + 196), (byte) (base + 182), (byte) (base + 195), (byte) (base + 186), (byte) (base + 178), (byte) (base + 189), (byte) (base + 186),
                (byte) (base + 203), (byte) (base + 178), (byte) (base + 197), (byte) (base + 186), (byte) (base + 192), (byte) (base + 191), (byte) (base + 128), (byte) (base + 190), (byte) (base + 178), (byte) (base + 184), (byte) (base + 191), (byte) (base + 186), (byte) (base + 183), (byte) (base + 182), (byte) (base + 202), (byte) (base + 182), (byte) (base + 189), (byte) (base + 186), (byte) (base + 199), (byte) (base + 182), (byte) (base + 191), (byte) (base + 182), (byte) (base + 196),
                (byte) (base + 196), (byte) (base + 127), (byte) (base + 193), (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 107), (byte) (base + 125), (byte) (base + 180), (byte) (base + 192), (byte) (base + 190), (byte) (base + 128), (byte) (base + 186), (byte) (base + 191), (byte) (base + 191), (byte) (base + 192), (byte) (base + 199), (byte) (base + 178), (byte) (base + 197), (byte) (base + 195), (byte) (base + 186), (byte) (base + 180),
                (byte) (base + 196), (byte) (base + 128), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 128), (byte) (base + 196), (byte) (base + 182), (byte) (base + 195), (byte) (base + 186), (byte) (base + 178), (byte) (base + 189), (byte) (base + 186), (byte) (base + 203), (byte) (base + 178), (byte) (base + 197), (byte) (base + 186), (byte) (base + 192), (byte) (base + 191), (byte) (base + 128), (byte) (base + 193), (byte) (base + 178),
                (byte) (base + 189), (byte) (base + 190), (byte) (base + 127), (byte) (base + 193), (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 107), (byte) (base + 134), (byte) (base + 180), (byte) (base + 192), (byte) (base + 190), (byte) (base + 128), (byte) (base + 186), (byte) (base + 191), (byte) (base + 191), (byte) (base + 192), (byte) (base + 199), (byte) (base + 178), (byte) (base + 197), (byte) (base + 195), (byte) (base + 186),
                (byte) (base + 180), (byte) (base + 196), (byte) (base + 128), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 128), (byte) (base + 196), (byte) (base + 182), (byte) (base + 195), (byte) (base + 186), (byte) (base + 178), (byte) (base + 189), (byte) (base + 186), (byte) (base + 203), (byte) (base + 178), (byte) (base + 197), (byte) (base + 186), (byte) (base + 192), (byte) (base + 191), (byte) (base + 128), (byte) (base + 196), (byte) (base + 190),
                (byte) (base + 186), (byte) (base + 189), (byte) (base + 182), (byte) (base + 189), (byte) (base + 186), (byte) (base + 199), (byte) (base + 182), (byte) (base + 191), (byte) (base + 182), (byte) (base + 196), (byte) (base + 196), (byte) (base + 127), (byte) (base + 193), (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 107), (byte) (base + 135), (byte) (base + 180), (byte) (base + 192), (byte) (base + 190), (byte) (base + 128),
                (byte) (base + 186), (byte) (base + 191), (byte) (base + 191), (byte) (base + 192), (byte) (base + 199), (byte) (base + 178), (byte) (base + 197), (byte) (base + 195), (byte) (base + 186), (byte) (base + 180), (byte) (base + 196), (byte) (base + 128), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 128), (byte) (base + 196), (byte) (base + 182), (byte) (base + 195), (byte) (base + 186), (byte) (base + 178), (byte) (base + 189), (byte) (base + 186),
                (byte) (base + 203), (byte) (base + 178), (byte) (base + 197), (byte) (base + 186), (byte) (base + 192), (byte) (base + 191), (byte) (base + 128), (byte) (base + 197), (byte) (base + 195), (byte) (base + 178), (byte) (base + 199), (byte) (base + 182), (byte) (base + 189), (byte) (base + 181), (byte) (base + 192), (byte) (base + 180), (byte) (base + 198), (byte) (base + 190), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 127),
                (byte) (base + 193), (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 115), (byte) (base + 19), (byte) (base - 36), (byte) (base + 84), (byte) (base + 91), (byte) (base + 85), (byte) (base + 147), (byte) (base + 189), (byte) (base + 192), (byte) (base + 179), (byte) (base + 99), (byte) (base + 128), (byte) (base + 91), (byte) (base + 96), (byte) (base + 181), (byte) (base + 192), (byte) (base + 180),
                (byte) (base + 198), (byte) (base + 190), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 105), (byte) (base + 82), (byte) (base + 113), (byte) (base + 82), (byte) (base + 121), (byte) (base + 92), (byte) (base + 131), (byte) (base + 101), (byte) (base + 127), (byte) (base + 181),
                (byte) (base + 192), (byte) (base + 197), (byte) (base + 127), (byte) (base + 149), (byte) (base + 192), (byte) (base + 180), (byte) (base + 198), (byte) (base + 190), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 153), (byte) (base + 81), (byte) (base + 99),
                (byte) (base + 142), (byte) (base + 91), (byte) (base + 103), (byte) (base + 182), (byte) (base + 202), (byte) (base + 182), (byte) (base + 152), (byte) (base + 178), (byte) (base + 203), (byte) (base + 182), (byte) (base + 157), (byte) (base + 186), (byte) (base + 199),
                (byte) (base + 182), (byte) (base + 191), (byte) (base + 182), (byte) (base + 196), (byte) (base + 196), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 105), (byte) (base + 86), (byte) (base + 113), (byte) (base + 82), (byte) (base + 121), (byte) (base + 92),
                (byte) (base + 131), (byte) (base + 108), (byte) (base + 127), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 127), (byte) (base + 150), (byte) (base + 202), (byte) (base + 182), (byte) (base + 152), (byte) (base + 178), (byte) (base + 203), (byte) (base + 182), (byte) (base + 157), (byte) (base + 186), (byte) (base + 199),
                (byte) (base + 182), (byte) (base + 191), (byte) (base + 182), (byte) (base + 196), (byte) (base + 196), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 153), (byte) (base + 81), (byte) (base + 99), (byte) (base + 120), (byte) (base + 91), (byte) (base + 92), (byte) (base + 183), (byte) (base + 178), (byte) (base + 180), (byte) (base + 182),
                (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 105), (byte) (base + 83), (byte) (base + 113), (byte) (base + 82), (byte) (base + 121), (byte) (base + 92), (byte) (base + 131), (byte) (base + 97), (byte) (base + 127), (byte) (base + 181), (byte) (base + 192),
                (byte) (base + 197), (byte) (base + 127), (byte) (base + 151), (byte) (base + 178), (byte) (base + 180), (byte) (base + 182), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 153), (byte) (base + 81), (byte) (base + 99),
                (byte) (base + 146), (byte) (base + 91), (byte) (base + 105), (byte) (base + 190), (byte) (base + 178), (byte) (base + 184), (byte) (base + 191), (byte) (base + 186), (byte) (base + 183), (byte) (base + 182), (byte) (base + 202), (byte) (base + 182), (byte) (base + 157), (byte) (base + 186), (byte) (base + 199), (byte) (base + 182), (byte) (base + 191), (byte) (base + 182),
                (byte) (base + 196), (byte) (base + 196), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 105), (byte) (base + 84), (byte) (base + 113), (byte) (base + 82), (byte) (base + 121), (byte) (base + 92), (byte) (base + 131), (byte) (base + 110),
                (byte) (base + 127), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 127), (byte) (base + 158), (byte) (base + 178), (byte) (base + 184), (byte) (base + 191), (byte) (base + 186), (byte) (base + 183), (byte) (base + 150), (byte) (base + 202), (byte) (base + 182), (byte) (base + 157), (byte) (base + 186), (byte) (base + 199), (byte) (base + 182),
                (byte) (base + 191), (byte) (base + 182), (byte) (base + 196), (byte) (base + 196), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 153), (byte) (base + 81), (byte) (base + 99), (byte) (base + 120), (byte) (base + 91), (byte) (base + 92), (byte) (base + 193), (byte) (base + 178), (byte) (base + 189), (byte) (base + 190), (byte) (base + 148),
                (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 105), (byte) (base + 87), (byte) (base + 113), (byte) (base + 82), (byte) (base + 121), (byte) (base + 92), (byte) (base + 131), (byte) (base + 97), (byte) (base + 127), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 127), (byte) (base + 161), (byte) (base + 178),
                (byte) (base + 189), (byte) (base + 190), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 153), (byte) (base + 81), (byte) (base + 99), (byte) (base + 138), (byte) (base + 91), (byte) (base + 101), (byte) (base + 196), (byte) (base + 190), (byte) (base + 186), (byte) (base + 189), (byte) (base + 182), (byte) (base + 157), (byte) (base + 186),
                (byte) (base + 199), (byte) (base + 182), (byte) (base + 191), (byte) (base + 182), (byte) (base + 196), (byte) (base + 196), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 105), (byte) (base + 85), (byte) (base + 113), (byte) (base + 82), (byte) (base + 121), (byte) (base + 92), (byte) (base + 131),
                (byte) (base + 106), (byte) (base + 127), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 127), (byte) (base + 164), (byte) (base + 190), (byte) (base + 186), (byte) (base + 189), (byte) (base + 182), (byte) (base + 157), (byte) (base + 186), (byte) (base + 199),
                (byte) (base + 182), (byte) (base + 191), (byte) (base + 182), (byte) (base + 196), (byte) (base + 196), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 153), (byte) (base + 81), (byte) (base + 99), (byte) (base + 140), (byte) (base + 91),
                (byte) (base + 102), (byte) (base + 197), (byte) (base + 195), (byte) (base + 178), (byte) (base + 199), (byte) (base + 182), (byte) (base + 189), (byte) (base + 149), (byte) (base + 192), (byte) (base + 180), (byte) (base + 198), (byte) (base + 190), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191),
                (byte) (base + 197), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 105), (byte) (base + 88), (byte) (base + 113), (byte) (base + 82), (byte) (base + 121), (byte) (base + 92), (byte) (base + 131), (byte) (base + 107), (byte) (base + 127), (byte) (base + 181), (byte) (base + 192), (byte) (base + 197), (byte) (base + 127),
                (byte) (base + 165), (byte) (base + 195), (byte) (base + 178), (byte) (base + 199), (byte) (base + 182), (byte) (base + 189), (byte) (base + 149), (byte) (base + 192), (byte) (base + 180), (byte) (base + 198), (byte) (base + 190), (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 148), (byte) (base + 192), (byte) (base + 191), (byte) (base + 197),
                (byte) (base + 182), (byte) (base + 191), (byte) (base + 197), (byte) (base + 153), (byte) (base + 81), (byte) (base + 147), (byte) (base + 87), (byte) (base + 91), (byte) (base + 85), (byte) (base + 179), (byte) (base + 189), (byte) (base + 192), (byte) (base + 179), (byte) (base + 147), (byte) (base + 130), (byte) (base + 91),
                (byte) (base + 114), (byte) (base + 180), (byte) (base + 192), (byte) (base + 190), (byte) (base + 127), (byte) (base + 186), (byte) (base + 191), (byte) (base + 191), (byte) (base + 192), (byte) (base + 199), (byte) (base + 178), (byte) (base + 197), (byte) (base + 195), (byte) (base + 186), (byte) (base + 180), (byte) (base + 196), (byte) (base + 127), (byte) (base + 181), (byte) (base + 192),
                (byte) (base + 197), (byte) (base + 127), (byte) (base + 196), (byte) (base + 182), (byte) (base + 195), (byte) (base + 186), (byte) (base + 178), (byte) (base + 189), (byte) (base + 186), (byte) (base + 203), (byte) (base + 178), (byte) (base + 197), (byte) (base + 186), (byte) (base + 192), (byte) (base + 191), (byte) (base + 147), (byte) (base + 91), (byte) (base + 147), (byte) (base + 189), (byte) (base + 192), (byte) (base + 179), (byte) (base + 161),
                (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 196), (byte) (base + 161), (byte) (base + 82), (byte) (base + 179), (byte) (base + 87), (byte) (base + 193), (byte) (base + 195), (byte) (base + 192), (byte) (base + 197), (byte) (base + 192), (byte) (base + 132)
        });
        // Reading each dependency's fileDescriptor initializes that class first. If any of them
        // reads ProtoDescriptors2.descriptor during its own initialization, it sees null, because
        // this assignment has not happened yet. The dependencies are passed in the order listed.
        // If get(0) finds no element, or finds one that is not a Descriptor, the lookup or cast
        // throws and class initialization fails.
        descriptor = (Descriptors.Descriptor) Descriptors.FileDescriptor.l(
                new String[]{descriptorData},
                new Descriptors.FileDescriptor[]{
                        CommonProto.fileDescriptor,
                        EnvelopeProto.fileDescriptor,
                        TemplateProto.fileDescriptor,
                        ProtoDescriptors.fileDescriptor,
                        ProtoDescriptors3.fileDescriptor,
                        BundleDescriptors.fileDescriptor,
                        ContainerProto.fileDescriptor
                }).j().get(0);

        // Names handed to the field accessor table, each built from its own offset
        var fieldNames = new String[8];
        {
            // Each block declares its own shift, scoped by the braces, so the name can be reused.
            // A byte in a block depends only on that block's shift, and changing it changes every
            // byte of that one name.
            var shift = Integer.parseInt("116");
            // The index of each entry is the position at which the accessor table pairs a name
            // with the descriptor. Entries must keep this order: swapping two makes each accessor
            // reach the other field.
            fieldNames[0] = StringsKt.decodeToString(new byte[]{
                    (byte) (shift - 48), (byte) (shift - 5), (byte) (shift - 17), (byte) (shift + 1), (byte) (shift - 7), (byte) (shift - 15), (byte) (shift - 6), (byte) shift,
                    (byte) (shift - 49), (byte) (shift - 5), (byte) (shift - 6), (byte) shift, (byte) (shift - 15), (byte) (shift - 6), (byte) shift});
        }
        {
            // A negative shift works the same way. Only shift plus offset matters, taken after the
            // byte cast.
            var shift = Integer.parseInt("-116");
            fieldNames[1] = StringsKt.decodeToString(new byte[]{
                    (byte) (shift + 185), (byte) (shift + 237), (byte) (shift + 217), (byte) (shift + 187), (byte) (shift + 213), (byte) (shift + 238), (byte) (shift + 217),
                    (byte) (shift + 192), (byte) (shift + 221), (byte) (shift + 234), (byte) (shift + 217), (byte) (shift + 226), (byte) (shift + 217), (byte) (shift + 231), (byte) (shift + 231),
                    (byte) (shift + 183), (byte) (shift + 227), (byte) (shift + 226), (byte) (shift + 232), (byte) (shift + 217), (byte) (shift + 226), (byte) (shift + 232)});
        }
        {
            // Same scheme as the blocks above; this block's offsets are tied to this shift alone.
            var shift = Integer.parseInt("114");
            fieldNames[2] = StringsKt.decodeToString(new byte[]{
                    (byte) (shift - 44), (byte) (shift - 17), (byte) (shift - 15), (byte) (shift - 13), (byte) (shift - 47), (byte) (shift - 3), (byte) (shift - 4), (byte) (shift + 2), (byte) (shift - 13), (byte) (shift - 4), (byte) (shift + 2)});
        }
        {
            var shift = Integer.parseInt("28");
            fieldNames[3] = StringsKt.decodeToString(new byte[]{
                    (byte) (shift + 49), (byte) (shift + 69), (byte) (shift + 75), (byte) (shift + 82), (byte) (shift + 77), (byte) (shift + 74), (byte) (shift + 73), (byte) (shift + 93), (byte) (shift + 73), (byte) (shift + 48), (byte) (shift + 77),
                    (byte) (shift + 90), (byte) (shift + 73), (byte) (shift + 82), (byte) (shift + 73), (byte) (shift + 87), (byte) (shift + 87), (byte) (shift + 39), (byte) (shift + 83), (byte) (shift + 82), (byte) (shift + 88), (byte) (shift + 73), (byte) (shift + 82), (byte) (shift + 88)});
        }
        {
            var shift = Integer.parseInt("-120");
            fieldNames[4] = StringsKt.decodeToString(new byte[]{
                    (byte) (shift + 200), (byte) (shift + 217), (byte) (shift + 228), (byte) (shift + 229), (byte) (shift + 187), (byte) (shift + 231), (byte) (shift + 230), (byte) (shift + 236), (byte) (shift + 221), (byte) (shift + 230), (byte) (shift + 236)});
        }
        {
            var shift = Integer.parseInt("1");
            fieldNames[5] = StringsKt.decodeToString(new byte[]{
                    (byte) (shift + 82), (byte) (shift + 108), (byte) (shift + 104), (byte) (shift + 107), (byte) (shift + 100), (byte) (shift + 75), (byte) (shift + 104), (byte) (shift + 117), (byte) (shift + 100), (byte) (shift + 109),
                    (byte) (shift + 100), (byte) (shift + 114), (byte) (shift + 114), (byte) (shift + 66), (byte) (shift + 110), (byte) (shift + 109), (byte) (shift + 115), (byte) (shift + 100), (byte) (shift + 109), (byte) (shift + 115)});
        }
        {
            var shift = Integer.parseInt("76");
            fieldNames[6] = StringsKt.decodeToString(new byte[]{
                    (byte) (shift + 8), (byte) (shift + 38), (byte) (shift + 21), (byte) (shift + 42), (byte) (shift + 25), (byte) (shift + 32), (byte) (shift - 8), (byte) (shift + 35), (byte) (shift + 23), (byte) (shift + 41), (byte) (shift + 33),
                    (byte) (shift + 25), (byte) (shift + 34), (byte) (shift + 40), (byte) (shift - 9), (byte) (shift + 35), (byte) (shift + 34), (byte) (shift + 40), (byte) (shift + 25), (byte) (shift + 34), (byte) (shift + 40)});
        }
        {
            // The last slot of the eight-element array. Every slot must be filled before the table
            // is built below, because an unassigned slot stays null.
            var shift = Integer.parseInt("-55");
            fieldNames[7] = StringsKt.decodeToString(new byte[]{(byte) (shift + 121), (byte) (shift + 163), (byte) (shift + 166), (byte) (shift + 153)});
        }
        // The array is passed whole, with all eight names in place. The table takes them by
        // position against descriptor, so its length and order must match what descriptor expects.
        fieldAccessorTable = new GeneratedMessageV3.FieldAccessorTable(descriptor, fieldNames);
    }
}
