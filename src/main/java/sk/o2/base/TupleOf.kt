package sk.o2.base

/** Joins values into one tuple, e.g. as the transform of `combine(a, b, …, ::tupleOf)`. */
fun <A, B> tupleOf(first: A, second: B): Pair<A, B> = Pair(first, second)

fun <A, B, C> tupleOf(first: A, second: B, third: C): Triple<A, B, C> = Triple(first, second, third)

fun <A, B, C, D> tupleOf(first: A, second: B, third: C, fourth: D): Quadruple<A, B, C, D> =
    Quadruple(first, second, third, fourth)

fun <A, B, C, D, E> tupleOf(first: A, second: B, third: C, fourth: D, fifth: E): Quintuple<A, B, C, D, E> =
    Quintuple(first, second, third, fourth, fifth)
