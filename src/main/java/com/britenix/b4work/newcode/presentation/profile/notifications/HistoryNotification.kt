/*
 * Turns notification DTOs into rows for the notification history list. fromDto copies the DTO's
 * fields, with a logo taken from the company list passed in. The shared title value is a header
 * row that carries no data.
 */
package com.britenix.b4work.newcode.presentation.profile.notifications

import com.britenix.b4work.domain.model.CompanyUngruped
import com.britenix.b4work.domain.profile.dto.InvitationStatus
import com.britenix.b4work.domain.profile.dto.NotificationContentPropertiesDto
import com.britenix.b4work.domain.profile.dto.NotificationDto

data class HistoryNotification(
    val id: String,
    val logoUrl: String,
    val title: String,
    val subtitle: String,
    val elapsedTime: Long,
    val companyId: String,
    val invitationStatus: InvitationStatus? = null,
    val properties: NotificationContentPropertiesDto? = null,
    val viewed: Boolean = true,
    val isTitle: Boolean = false,
) {
    /**
     * False when no status is set. Any other status than PENDING counts as an error, so ACCEPTED
     * and REJECTED both give true.
     */
    val hasInvitationError: Boolean =
        invitationStatus != null && invitationStatus!! != InvitationStatus.PENDING

    companion object {
        /**
         * A header row: every text field is empty, elapsedTime is 0 and isTitle is true. The
         * fragment starts its list with only this row.
         */
        val title: HistoryNotification = HistoryNotification("", "", "", "", 0, "", isTitle = true)

        /**
         * The copied properties take the DTO's top-level type, so each row keeps its type inside
         * its properties.
         */
        fun fromDto(dto: NotificationDto, companyList: List<CompanyUngruped>): HistoryNotification {
            return HistoryNotification(
                id = dto.id,
                logoUrl = getLogo(dto, companyList),
                title = dto.content.title,
                subtitle = dto.content.message,
                elapsedTime = dto.sentDate,
                companyId = dto.companyId,
                invitationStatus = dto.invitationStatus,
                properties = dto.content.properties.copy(type = dto.type),
                viewed = dto.viewed,
            )
        }

        private fun getLogo(dto: NotificationDto, companyList: List<CompanyUngruped>): String {
            // Uses the smallLogoUrl of the first company whose companyId matches. If no company
            // matches, the logo is an empty string.
            return companyList.find { it.companyId == dto.companyId }?.smallLogoUrl ?: ""
        }
    }
}
