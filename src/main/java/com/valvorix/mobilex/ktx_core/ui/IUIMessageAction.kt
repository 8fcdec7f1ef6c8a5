/*
 * Caller-supplied message stream: a StateFlow of optional toast or snackbar text.
 */
package com.valvorix.mobilex.ktx_core.ui

import kotlinx.coroutines.flow.StateFlow

// Implemented by the library's caller.
interface IUIMessageAction {
    val uiMessage: StateFlow<UIMessageState>
}

/**
 * Plain class, so StateFlow treats every new instance as a change, even with repeated text.
 */
class UIMessageState(val value: UIMessage? = null)

sealed class UIMessage(val uiText: UIText) {
    class Toast(uiText: UIText) : UIMessage(uiText)
    class SnackBar(uiText: UIText) : UIMessage(uiText)
}

class UIText(private val text: String) {
    fun asString() = text
}
