package sk.o2.radost.settings.promocodes

/** The row about the trial SIM's promotion. */
data object TrialItem : Item()
