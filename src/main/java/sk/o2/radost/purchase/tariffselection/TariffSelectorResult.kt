/*
 * Names the three destinations a tariff selector result can point to.
 */
package sk.o2.radost.purchase.tariffselection

enum class TariffSelectorResult {
    GO_TO_SIM_ORDER_SELECTION,
    GO_TO_SHIPPING_ADDRESS_CONFIRMATION,
    GO_TO_SHIPPING_ADDRESS_EDIT,
    ;
}
