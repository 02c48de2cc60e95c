/*
 * Keeps the outgoing call UI flags in one shared, mutable instance.
 */
package com.zoho.livechat.android.utils

class SalesIQCache {
    var waitingForOutgoingCallUI = false
    var isOutgoingCallUIShown = false
    var isOutgoingCallUICleared = false

    companion object {
        val instance = SalesIQCache()
    }
}
