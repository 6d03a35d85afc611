package sk.o2.config

import sk.o2.base.ext.parseBoolean

/** Config key holding a boolean value */
public abstract class BooleanConfigKey : ConfigKey<Boolean> {
    /**
     * Final so boolean keys cannot change how stored strings are parsed.
     */
    final override fun parse(value: String): Boolean? = value.parseBoolean()
}
