/*
 * Declares an empty repository interface whose type parameter is bounded by Nbo?.
 */
package sk.o2.nbo

interface NboRepository<T : Nbo?>
