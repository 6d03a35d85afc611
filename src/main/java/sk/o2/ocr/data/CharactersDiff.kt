package sk.o2.ocr.data

/**
 * Computes the characters of [s1] and [s2] that are left over after removing a longest common
 * subsequence. Results are cached in [memo] by the remaining lengths of both strings.
 */
fun computeDiff(s1: String, s2: String, memo: HashMap<Long, Diff<String>>): Diff<String> {
    // Recursion only drops leading characters, so the two remaining lengths identify the suffix
    // pair; a memo map must therefore serve a single (s1, s2) pair.
    val memoKey = (s1.length.toLong() shl 32) or s2.length.toLong()
    return memo.getOrPut(memoKey) {
        if (s1.isNotEmpty() && s2.isNotEmpty()) {
            if (s1[0] == s2[0]) {
                computeDiff(s1.substring(1), s2.substring(1), memo)
            } else {
                val firstDiff = computeDiff(s1.substring(1), s2, memo)
                val secondDiff = computeDiff(s1, s2.substring(1), memo)
                // On a tie the second branch wins. Example: "abc" and "abd" give Diff("c", "d").
                if (firstDiff.first.length + firstDiff.second.length < secondDiff.first.length + secondDiff.second.length) {
                    Diff("" + s1[0] + firstDiff.first, firstDiff.second)
                } else {
                    Diff(secondDiff.first, "" + s2[0] + secondDiff.second)
                }
            }
        } else {
            Diff(s1, s2)
        }
    }
}
