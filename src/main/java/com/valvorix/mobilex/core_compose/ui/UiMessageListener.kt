/*
 * Shows each message from the action's uiMessage state as a snackbar, in a full-size transparent
 * box that puts the snackbar at the bottom center and above sibling content.
 */
package com.valvorix.mobilex.core_compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.zIndex
import com.valvorix.mobilex.ktx_core.ui.IUIMessageAction
import com.valvorix.mobilex.ktx_core.ui.UIMessage
import kotlinx.coroutines.launch

@Composable
fun UiMessageListener(
    action: IUIMessageAction,
    snackbarZIndex: Float = Float.MAX_VALUE,
) {
    // This scope belongs to the composition, so any snackbar still pending is cancelled when the
    // listener leaves it.
    val scope = rememberCoroutineScope()
    val snackbarHostState = remember { SnackbarHostState() }
    // Each new state recomposes this function; a null value inside it shows nothing.
    val uiMessageState by action.uiMessage.collectAsState()
    uiMessageState
        .value
        ?.let {
            // Toasts and snackbars are both shown as a snackbar
            val message = when (it) {
                is UIMessage.Toast, is UIMessage.SnackBar -> it.uiText.asString()
            }
            // Keyed on the state, so the effect runs again only when a different state object is
            // emitted, not on every recomposition.
            LaunchedEffect(uiMessageState) {
                scope.launch {
                    // showSnackbar suspends until the snackbar is dismissed, and a later message
                    // waits behind the current one.
                    snackbarHostState.showSnackbar(message)
                }
            }
        }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Transparent)
            .zIndex(snackbarZIndex),
        contentAlignment = Alignment.BottomCenter,
    ) {
        SnackbarHost(snackbarHostState)
    }
}
