package sk.o2.dynamiclink

import sk.o2.config.BooleanConfigKey

/**
 * Whether dynamic links are resolved through the backend; on until the configuration says off.
 */
object DynamicLinkResolvedEnabledConfigKey : BooleanConfigKey() {
    override val key: String = "dynamic_link_resolve_enabled"
    override val defaultValue: Boolean = true
}
