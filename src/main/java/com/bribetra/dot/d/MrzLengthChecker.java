/*
 * Decides whether a list of text lines looks like a machine-readable zone by line lengths alone.
 * For each of three inclusive length ranges, checkLengths marks which lines fall inside it and
 * maxConsecutiveTrue finds the longest run of marked lines. hasValidMrzLength accepts the list
 * when, for any one range, that run equals the count paired with the range.
 */
package com.bribetra.dot.d;

import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.text.StringsKt;

public final class MrzLengthChecker implements MrzChecker {
    public static final int longLineCount;
    /**
     * Inclusive bounds 32 to 50 with step 1; paired with longLineCount.
     */
    public static final IntRange longLengthRange = new IntRange(32, 50, 1);
    public static final int midLineCount;
    public static final IntRange midLengthRange = new IntRange(26, 40, 1);
    public static final int shortLineCount;
    public static final IntRange shortLengthRange = new IntRange(20, 35, 1);

    static {
        // Expected run lengths: three lines for the short range, two each for the mid and long
        // ranges.
        shortLineCount = 3;
        midLineCount = 2;
        longLineCount = 2;
    }

    // Length of the longest run of true values.
    public static int maxConsecutiveTrue(ArrayList<Boolean> arrayList) {
        // Example: [true, true, false, true] gives 2; an empty list or one with no true values
        // gives 0.
        int maxCount = 0;
        int currentCount = 0;
        for (boolean currentValue : arrayList) {
            if (currentValue) {
                currentCount++;
                if (currentCount > maxCount) {
                    maxCount = currentCount;
                }
            } else {
                currentCount = 0;
            }
        }
        return maxCount;
    }

    public static ArrayList<Boolean> checkLengths(List<String> list, IntRange range) {
        // Output keeps input order, one flag per line, so run lengths map to adjacent lines.
        ArrayList<Boolean> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (String line : list) {
            // Both ends are inclusive: a line of length 34 is true for all three ranges, while 45
            // is true only for the long one.
            results.add(Boolean.valueOf(range.w <= line.length() && line.length() <= range.x));
        }
        return results;
    }

    // Valid when, for one of the length ranges, the longest run of lines within it has the expected line count.
    public static boolean hasValidMrzLength(List<String> lines) {
        int parseInt = Integer.parseInt("60");
        byte b = (byte) (parseInt + 54);
        StringsKt.q(new byte[]{});

        ArrayList<Boolean> veryShort = checkLengths(lines, shortLengthRange);
        ArrayList<Boolean> veryDll = checkLengths(lines, midLengthRange);
        ArrayList<Boolean> veryEll = checkLengths(lines, longLengthRange);

        // The runs must match exactly, not reach at least: three short-range lines in a row pass
        // this test, but four in a row fail it.
        boolean isVerySmallOk = maxConsecutiveTrue(veryShort) == shortLineCount;
        boolean isDllOk = maxConsecutiveTrue(veryDll) == midLineCount;
        boolean isEllOk = maxConsecutiveTrue(veryEll) == longLineCount;

        // Example: two adjacent lines of length 30 give a mid run of 2, which matches
        // midLineCount, so the list is valid.
        return isVerySmallOk || isDllOk || isEllOk;
    }
}
