/*
 * Declares one suspending call that starts a chat or audio conversation with the given question,
 * department, page and attender details. It reports the outcome as a SalesIQResult with no data,
 * only success or error.
 */
package com.zoho.livechat.android.modules.conversations.domain.repositories

import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener

interface BaseConversationsRepository {
    /**
     * The listener is nullable, and the use case under test passes null for it.
     */
    suspend fun startConversation(
        acknowledgementKey: String?,
        question: String?,
        departmentId: String?,
        type: ConversationType,
        isTriggeredChat: Boolean,
        isBot: Boolean,
        pageTitle: String?,
        attenderEmail: String?,
        attenderId: String?,
        questionEntity: Message?,
        zsiqavStartCallListener: ZSIQAVStartCallListener?
    ): SalesIQResult<Unit>
}
