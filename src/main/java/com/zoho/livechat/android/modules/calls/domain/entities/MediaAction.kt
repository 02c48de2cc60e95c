/*
 * Lists the outgoing audio call UI events sent to call callbacks.
 */
package com.zoho.livechat.android.modules.calls.domain.entities

enum class MediaAction { AudioOutgoingUIShown, AudioOutgoingUICleared }
