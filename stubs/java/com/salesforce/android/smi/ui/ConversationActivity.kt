// Stand-in for Salesforce In-App Messaging's conversation screen (SDK not served): shows the conversation id and the hidden pre-chat values the app supplied.
package com.salesforce.android.smi.ui

import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope

import com.salesforce.android.smi.core.CoreClient

import kotlinx.coroutines.launch

/**
 * Lists the conversation id, then each hidden pre-chat field as name: value; unlike the SDK's
 * screen, it offers no chat.
 */
class ConversationActivity : ComponentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(this).apply { setPadding(padding, padding, padding, padding) }
        setContentView(ScrollView(this).apply { addView(text) })
        val header = "Conversation ${intent.getStringExtra(EXTRA_CONVERSATION_ID).orEmpty()}"
        text.text = header
        lifecycleScope.launch {
            val fields = CoreClient.hiddenPreChatValues()
            text.text = (listOf(header) + fields.map { "${it.name}: ${it.userInput}" }).joinToString("\n")
        }
    }

    companion object {
        const val EXTRA_CONVERSATION_ID = "com.salesforce.android.smi.ui.CONVERSATION_ID"
    }
}
