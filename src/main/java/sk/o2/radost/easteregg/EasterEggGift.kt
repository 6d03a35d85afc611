package sk.o2.radost.easteregg

/**
 * The merchandise the easter egg offers; stored by name in the easterEgg table.
 */
enum class EasterEggGift(val analyticsName: String) {
    HOODIE("hoodie"),
    T_SHIRT("t_shirt"),
    SHOPPING_BAG("shopping_bag"),
}
