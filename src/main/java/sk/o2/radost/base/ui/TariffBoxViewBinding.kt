/*
 * Internal ViewBinding implementation that declares no members.
 */
package sk.o2.radost.base.ui

import sk.o2.base.view.ViewBinding

internal class TariffBoxViewBinding : ViewBinding
