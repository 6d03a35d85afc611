package sk.o2.radost.settings.promocodes

/** The list's title row. */
data object HeaderItem : Item()
