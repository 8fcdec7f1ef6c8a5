/*
 * Verifies messages display one at a time: the second stays hidden while the first shows, and
 * replaces it after 5000 ms.
 */
package com.valvorix.mobilex.core_compose.ui

import androidx.compose.runtime.*
import androidx.compose.ui.test.junit4.v2.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import com.valvorix.mobilex.ktx_core.ui.*
import org.junit.Rule
import org.junit.Test

class UiMessageListenerTest {
    @get:Rule
    val rule = createComposeRule()

    @Test
    fun showsEachMessageInTurn() {
        val action = MessageAction()
        // Held in Compose state so changing it recomposes the listener with a new zIndex mid-test.
        var zIndex by mutableStateOf(0f)
        rule.setContent { UiMessageListener(action, zIndex) }
        action.uiMessage.value = UIMessageState(UIMessage.Toast(UIText("first")))
        rule.onNodeWithText("first").assertExists()
        zIndex = 1f
        rule.waitForIdle()
        action.uiMessage.value = UIMessageState(UIMessage.SnackBar(UIText("second")))
        rule.onNodeWithText("second").assertDoesNotExist()
        // Advancing the virtual clock lets the first message expire without real waiting.
        rule.mainClock.advanceTimeBy(5_000)
        rule.onNodeWithText("first").assertDoesNotExist()
        rule.onNodeWithText("second").assertExists()
    }
}
