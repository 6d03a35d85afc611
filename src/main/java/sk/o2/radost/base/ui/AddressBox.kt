/*
 * Declares AddressBox as a ConstraintLayout subtype with only a protected constructor.
 */
package sk.o2.radost.base.ui

import androidx.constraintlayout.widget.ConstraintLayout

class AddressBox protected constructor() : ConstraintLayout(null)
