/*
 * Empty message type, passed through as the question entity.
 */
package com.zoho.livechat.android.modules.messages.domain.entities

class Message
