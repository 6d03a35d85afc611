package sk.o2.base

data class Quadruple<out A, out B, out C, out D>(
    public val first: A,
    public val second: B,
    public val third: C,
    public val fourth: D,
) {
    public override fun toString(): String = "($first, $second, $third, $fourth)"
}
