/*
 * Starts a conversation through the repository and, for audio conversations, reconciles
 * outgoing-call UI flags held in the shared SalesIQCache singleton. On success, flags set while
 * the start was pending are forwarded to ZSIQAVCallHelper as media actions and then reset. On
 * failure, all three audio flags are cleared. The repository result is returned unchanged either
 * way.
 */
package com.zoho.livechat.android.modules.conversations.domain.usecases

import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.SalesIQCache
import com.zoho.zsiqcore.av.listeners.ZSIQAVStartCallListener

class StartNewConversationUseCase(private val conversationsRepository: BaseConversationsRepository) {

    suspend operator fun invoke(
        acknowledgementKey: String?,
        question: String?,
        departmentId: String?,
        type: ConversationType = ConversationType.Chat,
        isTriggeredChat: Boolean,
        isBot: Boolean,
        attenderEmail: String?,
        attenderId: String?,
        pageTitle: String?,
        questionEntity:Message? = null,
        zsiqavStartCallListener: ZSIQAVStartCallListener?=null,
    ): SalesIQResult<Unit> {
        // Arguments are positional, and several are String? values that would still compile if
        // swapped, so their order must stay in step with startConversation; here pageTitle comes
        // before the attender fields.
        val result = conversationsRepository.startConversation(
            acknowledgementKey,
            question,
            departmentId,
            type,
            isTriggeredChat,
            isBot,
            pageTitle,
            attenderEmail,
            attenderId,
            questionEntity,
            zsiqavStartCallListener
        )

        if (result.isSuccess()) {
            // Replay outgoing call UI events that happened while the conversation was being started
            if (type==ConversationType.Audio){

                if (SalesIQCache.instance.isOutgoingCallUIShown){
                    ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioOutgoingUIShown)
                    // Resetting after forwarding means a later successful audio start will not
                    // send the same event again.
                    SalesIQCache.instance.isOutgoingCallUIShown = false
                }
                // This is checked separately from the shown flag, so if both are set, the shown
                // event is sent first and the cleared event second.
                if (SalesIQCache.instance.isOutgoingCallUICleared){
                    ZSIQAVCallHelper.updateCurrentCallActivity(MediaAction.AudioOutgoingUICleared)
                    SalesIQCache.instance.isOutgoingCallUICleared = false
                }
            }
        }
        // In this method, waitingForOutgoingCallUI is reset only on failure, so flags from a
        // failed audio attempt do not carry into the next call.
        if (!result.isSuccess()){
            if (type==ConversationType.Audio){
                SalesIQCache.instance.waitingForOutgoingCallUI = false
                SalesIQCache.instance.isOutgoingCallUIShown = false
                SalesIQCache.instance.isOutgoingCallUICleared = false
            }
        }


        return result
    }
}
