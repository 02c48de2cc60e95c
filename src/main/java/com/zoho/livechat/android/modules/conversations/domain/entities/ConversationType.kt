/*
 * Separates text chat conversations from audio call conversations when one starts.
 */
package com.zoho.livechat.android.modules.conversations.domain.entities

enum class ConversationType { Chat, Audio }
