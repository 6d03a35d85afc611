package sk.o2.base.ext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import sk.o2.base.Loading
import sk.o2.base.Signal

/** Shares the flow in [scope] while it has collectors, replaying the latest item to new ones. */
fun <T> Flow<T>.shareCold(scope: CoroutineScope): Flow<T> =
    shareIn(scope, SharingStarted.WhileSubscribed(), 1)

/** With [loading], the signals start with [Loading] (once); without, [Loading] is left out. */
fun <T> Flow<Signal<T>>.withLoading(loading: Boolean): Flow<Signal<T>> =
    if (loading) onStart { emit(Loading) }.distinctUntilChanged() else filter { it !is Loading }
