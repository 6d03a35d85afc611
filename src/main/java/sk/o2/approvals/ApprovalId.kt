package sk.o2.approvals

import kotlinx.serialization.Serializable
import sk.o2.base.Id

/** A consent (approval) as the backend names it. */
@Serializable
@JvmInline
value class ApprovalId(override val value: String) : Id

/** The group a consent is shown in. */
@Serializable
@JvmInline
value class ApprovalGroupId(override val value: String) : Id
