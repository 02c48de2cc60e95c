/*
 * Forwards media actions to one global callback; updates are dropped while none is set.
 */
package com.zoho.livechat.android.modules.calls.domain

import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction

object ZSIQAVCallHelper {
    var currentCallActivity: ((MediaAction) -> Unit)? = null

    fun updateCurrentCallActivity(action: MediaAction) = currentCallActivity?.invoke(action)
}
