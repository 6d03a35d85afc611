package com.sun.jna;

import androidx.compose.foundation.text.selection.p_2;

import java.lang.reflect.Array;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang3.stream.Streams;

/**
 * Function whose behaviour is chosen by the kind given at construction; b is cast to a different
 * type in each branch, so each kind must be paired with a target of the matching type.
 */
public final class b_2 implements java.util.function.Function {

	public final int a;
	public final Object b;

	public b_2(final int kind, final Object target) {
		this.a = kind;
		this.b = target;
	}

	@Override
	public final Object apply(final Object t) {
		// Kind 1 ignores t and returns whatever the provider's x yields. Kind 2 and any other kind
		// treat t as a List and copy it into an array of the same size, whose component type is the
		// collector's element type.
		switch (a) {
			case 0:
				return Structure.a((Class) b, (Class) t);

			case 1:
				final p_2 provider1 = (p_2) this.b;
				return provider1.x.invoke();

			case 2: {
				final Streams.ArrayCollector arrayCollector = (Streams.ArrayCollector) b;
				final List list = (List) t;
				Set characteristics = Streams.ArrayCollector.a;
				arrayCollector.getClass();
				return list.toArray((Object[]) Array.newInstance(arrayCollector.b, list.size()));
			}
			default: {
				final org.apache.commons.lang3.Streams.ArrayCollector arrayCollector = (org.apache.commons.lang3.Streams.ArrayCollector) b;
				final List list = (List) t;
				Set characteristics = org.apache.commons.lang3.Streams.ArrayCollector.a;
				arrayCollector.getClass();
				return list.toArray((Object[]) Array.newInstance(arrayCollector.b, list.size()));
			}
		}
	}
}
