/*
 * Adapts a one-argument Boolean callback to a two-argument handler by forwarding the checked value
 * together with the channel string fixed at construction.
 */
package sk.o2.radost.settings.consent.management;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class BooleanChangeHandler implements Function1 {
	public final Function2 onChange;
	public final String channel;

	public BooleanChangeHandler(String channel, Function2 onChange) {
		this.onChange = onChange;
		this.channel = channel;
	}

	@Override
	public final Object invoke(Object p) {
		// A null or non-Boolean argument throws here, before onChange runs.
		boolean checked = ((Boolean) p).booleanValue();
		onChange.invoke(checked, channel);
		return Unit.INSTANCE;
	}
}
