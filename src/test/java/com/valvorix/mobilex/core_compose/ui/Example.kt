/*
 * Demo: each stdin line becomes a Toast set on the StateFlow the listener window observes.
 */
package com.valvorix.mobilex.core_compose.ui

import androidx.compose.ui.window.singleWindowApplication
import com.valvorix.mobilex.ktx_core.ui.*
import kotlinx.coroutines.flow.MutableStateFlow
import kotlin.concurrent.thread

class MessageAction : IUIMessageAction {
    override val uiMessage = MutableStateFlow(UIMessageState())
}

fun main() {
    val action = MessageAction()
    // Daemon, so a blocked read never keeps the process alive after the window closes.
    thread(isDaemon = true) {
        generateSequence(::readlnOrNull).forEach {
            action.uiMessage.value = UIMessageState(UIMessage.Toast(UIText(it)))
        }
    }
    singleWindowApplication(title = "mobilex") { UiMessageListener(action) }
}
