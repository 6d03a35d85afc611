package sk.o2.approvals

/** One consent of the subscriber as the backend holds it: approved or not, on which channels. */
data class Approval(
    val id: ApprovalId,
    val checkBoxName: String?,
    val channels: List<Channel>,
    val isApproved: Boolean,
    val groupId: ApprovalGroupId?,
) {
    companion object {
        /** Own (operator) marketing offers. */
        val MKT_21 = ApprovalId("MKT_21")

        /** Partners' marketing offers. */
        val MKT_31 = ApprovalId("MKT_31")
        val OFFERS = MKT_21
        val PARTNERS_OFFERS = MKT_31
    }
}
