/*
 * Empty internal class with no members or state.
 */
package com.dynatrace.agent.events.enrichment

internal class SanitationContext
