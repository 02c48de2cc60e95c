/*
 * Checks that StartNewConversationUseCase reorders its arguments for the repository, returns the
 * repository's result unchanged, and updates the cache flags. A reflection proxy implements the
 * repository and records each call's arguments. A global call callback collects any media actions
 * that are replayed. Each test starts with all three shared flags set.
 */
package com.zoho.livechat.android.modules.conversations.domain.usecases

import com.zoho.livechat.android.modules.calls.domain.ZSIQAVCallHelper
import com.zoho.livechat.android.modules.calls.domain.entities.MediaAction.*
import com.zoho.livechat.android.modules.common.result.SalesIQResult
import com.zoho.livechat.android.modules.conversations.domain.entities.ConversationType
import com.zoho.livechat.android.modules.conversations.domain.repositories.BaseConversationsRepository
import com.zoho.livechat.android.modules.messages.domain.entities.Message
import com.zoho.livechat.android.utils.SalesIQCache
import java.lang.reflect.Proxy
import kotlinx.coroutines.runBlocking
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test

class StartNewConversationUseCaseTest {
    val cache = SalesIQCache.instance
    val sent = mutableListOf<Any>()
    val message = Message()
    var args = listOf<Any?>()

    /**
     * The cache is a singleton shared across tests, so each test resets all three flags to true
     * first.
     */
    @Before
    fun setFlags() = cache.run { waitingForOutgoingCallUI = true; isOutgoingCallUIShown = true; isOutgoingCallUICleared = true }

    fun flags() = listOf(cache.waitingForOutgoingCallUI, cache.isOutgoingCallUIShown, cache.isOutgoingCallUICleared)

    fun start(type: ConversationType, result: SalesIQResult<Unit> = SalesIQResult.Success(Unit)) = runBlocking {
        ZSIQAVCallHelper.currentCallActivity = { sent += it }
        // Keeps its arguments, less the continuation.
        val repository = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(BaseConversationsRepository::class.java)) { _, _, a ->
            args = a.dropLast(1); result } as BaseConversationsRepository
        // The use case takes email, id and then title, and must return the repository's own result
        // object.
        assertSame(result, StartNewConversationUseCase(repository)("key", "q", "dep", type, true, false, "mail", "id", "title", message))
    }

    @Test
    fun chatPassesEachValueAndSendsNoEvent() {
        start(ConversationType.Chat)
        // Title moves ahead of mail and id to match the repository order, and the listener arrives
        // as null.
        assertEquals(listOf("key", "q", "dep", ConversationType.Chat, true, false, "title", "mail", "id", message, null), args)
        assertEquals(listOf(true, true, true), flags())
        assertTrue(sent.isEmpty())
    }

    @Test
    fun audioReplaysShownThenClearedOnce() {
        start(ConversationType.Audio)
        // The second start finds both flags already false, so it sends nothing.
        start(ConversationType.Audio)
        assertEquals(listOf(AudioOutgoingUIShown, AudioOutgoingUICleared), sent)
        assertEquals(listOf(true, false, false), flags())
    }

    @Test
    fun failedAudioResetsAllFlags() {
        start(ConversationType.Audio, SalesIQResult.Error(Exception()))
        // An error result also clears the waiting flag.
        assertEquals(listOf(false, false, false), flags())
        assertTrue(sent.isEmpty())
    }
}
