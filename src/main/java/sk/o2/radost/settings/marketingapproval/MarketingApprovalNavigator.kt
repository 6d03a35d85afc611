/*
 * Marker type that MarketingApprovalController implements. It declares no members.
 */
package sk.o2.radost.settings.marketingapproval

public interface MarketingApprovalNavigator {
}
