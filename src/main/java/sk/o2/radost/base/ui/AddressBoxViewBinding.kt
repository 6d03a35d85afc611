/*
 * Declares an empty ViewBinding implementation that is private to this file.
 */
package sk.o2.radost.base.ui

import sk.o2.base.view.ViewBinding

private class AddressBoxViewBinding : ViewBinding
