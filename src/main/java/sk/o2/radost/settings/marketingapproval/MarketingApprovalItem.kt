/*
 * Models one marketing consent row. Both variants carry the same four fields and differ only in
 * type, so code can branch on which approval a row is.
 */
package sk.o2.radost.settings.marketingapproval

import sk.o2.approvals.ApprovalId
import sk.o2.url.Url

public sealed class MarketingApprovalItem {
  public abstract val approvalId: ApprovalId

  public abstract val approved: Boolean

  public abstract val titleResId: Int

  public abstract val url: Url

  /**
   * As data classes, two rows with the same approval but different approved flags are not equal.
   */
  public data class Mkt21(
    public override val approvalId: ApprovalId,
    public override val approved: Boolean,
    public override val titleResId: Int,
    public override val url: Url,
  ) : MarketingApprovalItem()

  public data class Mkt31(
    public override val approvalId: ApprovalId,
    public override val approved: Boolean,
    public override val titleResId: Int,
    public override val url: Url,
  ) : MarketingApprovalItem()
}
