/*
 * Maps each UIConversationEntry in the conversation list to a layout resource ID that serves as
 * its view type, builds the matching view holder for that ID, and binds the entry into it along
 * with the view model. getItemViewType, onCreateViewHolder and onBindViewHolder must make the same
 * choices. The layout ID picked for an entry decides the holder class, and binding casts the
 * holder back to that class, so any drift between them throws ClassCastException. After binding,
 * most message, participant and system entries are announced to accessibility services. Insert and
 * visibility notices are passed straight through to the ConversationAdapterDataObserver.
 */
package com.salesforce.android.smi.ui.internal.conversation.view

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.salesforce.android.smi.network.data.domain.conversationEntry.ConversationEntry
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.Message
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.component.attachment.FileAsset
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.ChoicesFormat
import com.salesforce.android.smi.network.data.domain.conversationEntry.entryPayload.message.format.StaticContentFormat
import com.salesforce.android.smi.ui.R
import com.salesforce.android.smi.ui.internal.conversation.ConversationAdapterDataObserver
import com.salesforce.android.smi.ui.internal.conversation.ConversationViewModel
import com.salesforce.android.smi.ui.internal.conversation.model.UIConversationEntry
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.DateBreakViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.EntryPlaceholderViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.InboundAttachmentsViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.InboundListPickerViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.InboundMessageViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.InboundQuickRepliesViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.InboundUnknownAttachmentViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.InboundUrlPreviewViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.InboundWebViewViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.OutboundImageAttachmentViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.OutboundMessageViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.OutboundUrlPreviewViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.ParticipantChangedViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.PreChatSubmissionCardViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.SystemMessageViewHolder
import com.salesforce.android.smi.ui.internal.conversation.viewHolder.TypingIndicatorViewHolder
import com.salesforce.android.smi.ui.internal.util.DateUtils

import kotlin.Pair

/**
 * Holds the view model that is handed to every holder needing it, and the observer that receives
 * the list change notices.
 */
internal class ConversationAdapterDelegate(
    private val viewModel: ConversationViewModel,
    private val adapterDataObserver: ConversationAdapterDataObserver,
) : AdapterDelegate<UIConversationEntry> {
    /**
     * Created once per delegate and passed to every list picker and quick reply holder at bind
     * time, so all of those holders receive the same pool instance.
     */
    private val viewPool = RecyclerView.RecycledViewPool()

    /**
     * The layout resource ID doubles as the view type, so one value names both the layout and the
     * holder class; any subtype not matched below gets the placeholder layout.
     */
    override fun getItemViewType(item: UIConversationEntry): Int {
        // For attachments only the first file asset decides: Image or Pdf gives the attachments
        // layout, anything else the unknown attachment layout, and an empty fileAssets list throws
        // here. For inbound messages a payload that is not a Message yields a null format and
        // falls to the plain inbound message layout, the same result as TextFormat.
        return when (item) {
            is UIConversationEntry.TypingIndicator -> R.layout.smi_typing_indicator
            is UIConversationEntry.PreChatSubmissionCard -> R.layout.smi_prechat_submission_card
            is UIConversationEntry.InboundUrlPreview -> R.layout.smi_inbound_url_preview
            is UIConversationEntry.OutboundUrlPreview -> R.layout.smi_outbound_url_preview
            is UIConversationEntry.InboundWebView -> R.layout.smi_inbound_web_view
            is UIConversationEntry.InboundAttachments -> item.fileAssets[0].let { fileAsset ->
                when (fileAsset) {
                    is FileAsset.ImageAsset, is FileAsset.PdfAsset -> R.layout.smi_inbound_attachments
                    else -> R.layout.smi_inbound_unknown_attachment
                }
            }
            is UIConversationEntry.OutboundAttachment -> R.layout.smi_outbound_image_attachment
            is UIConversationEntry.OutboundMessage -> R.layout.smi_outbound_message
            is UIConversationEntry.InboundMessage -> (item.payload as? Message)?.content.let { format ->
                when (format) {
                    is ChoicesFormat.DisplayableOptionsFormat -> R.layout.smi_inbound_list_picker
                    is ChoicesFormat.QuickRepliesFormat -> R.layout.smi_inbound_quick_replies
                    is StaticContentFormat.TextFormat -> R.layout.smi_inbound_message
                    else -> R.layout.smi_inbound_message
                }
            }
            is UIConversationEntry.DateBreakHeader -> R.layout.smi_date_break_header
            is UIConversationEntry.ParticipantChanged -> R.layout.smi_participant_changed
            is UIConversationEntry.SystemMessage -> R.layout.smi_system_message
            else -> R.layout.smi_entry_placeholder
        }
    }

    /**
     * viewType is the layout ID returned by getItemViewType; an ID not listed here builds a
     * placeholder holder rather than failing.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            R.layout.smi_typing_indicator -> TypingIndicatorViewHolder.from(parent)
            R.layout.smi_prechat_submission_card -> PreChatSubmissionCardViewHolder.from(parent)
            R.layout.smi_inbound_url_preview -> InboundUrlPreviewViewHolder.from(parent)
            R.layout.smi_outbound_url_preview -> OutboundUrlPreviewViewHolder.from(parent)
            R.layout.smi_inbound_web_view -> InboundWebViewViewHolder.from(parent)
            // Both this holder and the unknown attachment holder serve the InboundAttachments
            // subtype; which one an entry gets depends on its first file asset.
            R.layout.smi_inbound_attachments -> InboundAttachmentsViewHolder.from(parent)
            R.layout.smi_inbound_unknown_attachment -> InboundUnknownAttachmentViewHolder.from(parent)
            R.layout.smi_outbound_image_attachment -> OutboundImageAttachmentViewHolder.from(parent)
            R.layout.smi_outbound_message -> OutboundMessageViewHolder.from(parent)
            R.layout.smi_inbound_message -> InboundMessageViewHolder.from(parent)
            R.layout.smi_inbound_list_picker -> InboundListPickerViewHolder.from(parent)
            R.layout.smi_inbound_quick_replies -> InboundQuickRepliesViewHolder.from(parent)
            R.layout.smi_date_break_header -> DateBreakViewHolder.from(parent)
            R.layout.smi_participant_changed -> ParticipantChangedViewHolder.from(parent)
            R.layout.smi_system_message -> SystemMessageViewHolder.from(parent)
            else -> EntryPlaceholderViewHolder.from(parent)
        }
    }

    /**
     * Each cast assumes the holder was created from this same item's view type; if the two
     * disagree, the cast throws ClassCastException.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: UIConversationEntry) {
        when (item) {
            is UIConversationEntry.TypingIndicator -> (holder as TypingIndicatorViewHolder).bind(item)
            is UIConversationEntry.PreChatSubmissionCard -> (holder as PreChatSubmissionCardViewHolder).bind(viewModel)
            is UIConversationEntry.InboundUrlPreview -> (holder as InboundUrlPreviewViewHolder).bind(item, viewModel)
            is UIConversationEntry.OutboundUrlPreview -> (holder as OutboundUrlPreviewViewHolder).bind(item, viewModel)
            is UIConversationEntry.InboundWebView -> (holder as InboundWebViewViewHolder).bind(item, viewModel)

            is UIConversationEntry.InboundAttachments -> when (holder) {
                is InboundAttachmentsViewHolder -> holder.bind(item, viewModel)
                else -> (holder as InboundUnknownAttachmentViewHolder).bind(item, viewModel)
            }
            is UIConversationEntry.OutboundAttachment -> (holder as OutboundImageAttachmentViewHolder).bind(item, viewModel)

            is UIConversationEntry.OutboundMessage -> (holder as OutboundMessageViewHolder).let {
                // The holder is bound before the announcement, and the announcement text is the
                // fixed "sending" string rather than anything the holder set.
                it.bind(viewModel, item)
                it.itemView.sendAccessibilityAnnouncement(
                    item,
                    it.itemView.context.getString(R.string.smi_message_sending_event_accessibility)
                )
            }

            is UIConversationEntry.InboundMessage -> {
                // Recomputes the format exactly as getItemViewType did, so each branch matches the
                // holder built for that layout: DisplayableOptionsFormat maps to the list picker,
                // QuickRepliesFormat to the quick replies holder, and every other case, null
                // included, to the plain message holder.
                val format = (item.payload as? Message)?.content
                when (format) {
                    is ChoicesFormat.DisplayableOptionsFormat -> {
                        (holder as InboundListPickerViewHolder)
                            .let {
                                // Receives the delegate-wide viewPool, the same instance given to
                                // the quick replies holder.
                                it.bind(viewModel, item, viewPool)
                                // The received-message string is formatted with senderDisplayName,
                                // so the spoken text names the sender.
                                it.itemView.sendAccessibilityAnnouncement(
                                    item,
                                    it.itemView.context.getString(
                                        R.string.smi_message_received_event_accessibility,
                                        item.senderDisplayName
                                    )
                                )
                            }
                    }
                    is ChoicesFormat.QuickRepliesFormat -> {
                        (holder as InboundQuickRepliesViewHolder)
                            .let {
                                // Receives the same shared viewPool as the list picker holder.
                                it.bind(viewModel, item, viewPool)
                                it.itemView.sendAccessibilityAnnouncement(
                                    item,
                                    it.itemView.context.getString(
                                        R.string.smi_message_received_event_accessibility,
                                        item.senderDisplayName
                                    )
                                )
                            }
                    }
                    else -> {
                        (holder as InboundMessageViewHolder)
                            .let {
                                // Covers TextFormat, any other format and payloads that are not a
                                // Message.
                                it.bind(item, viewModel)
                                it.itemView.sendAccessibilityAnnouncement(
                                    item,
                                    it.itemView.context.getString(
                                        R.string.smi_message_received_event_accessibility,
                                        item.senderDisplayName
                                    )
                                )
                            }
                    }
                }
            }

            is UIConversationEntry.DateBreakHeader -> (holder as DateBreakViewHolder).bind(item.timestamp, true)
            is UIConversationEntry.ParticipantChanged -> (holder as ParticipantChangedViewHolder).let {
                // Binding must run first, because the announcement below reads the
                // contentDescription as the holder leaves it.
                it.bind(item)
                // If bind left contentDescription null, the helper skips the announcement.
                it.itemView.sendAccessibilityAnnouncement(item, it.itemView.contentDescription)
            }
            is UIConversationEntry.SystemMessage -> (holder as SystemMessageViewHolder).let {
                // As with participant changes, bind runs before contentDescription is read for the
                // announcement.
                it.bind(item)
                it.itemView.sendAccessibilityAnnouncement(item, it.itemView.contentDescription)
            }
            else -> (holder as EntryPlaceholderViewHolder).bind()
        }
    }

    // Only announces entries that arrived within the last few seconds
    private fun View.sendAccessibilityAnnouncement(item: UIConversationEntry, text: CharSequence?) {
        // Both checks must pass. An entry rebound while scrolling back through older history fails
        // the timestamp test and stays silent, and a null text, such as an unset
        // contentDescription, is never announced.
        if (DateUtils.isWithinFiveSeconds(item.timestamp) && text != null) {
            this.announceForAccessibility(text)
        }
    }

    /**
     * Each pair holds a ConversationEntry and an Int, and visibleRange holds two Ints; none of
     * these values is read or changed here.
     */
    override fun itemsInserted(
        items: List<Pair<ConversationEntry, Int>>,
        visibleRange: Pair<Int, Int>,
    ) {
        // The delegate keeps no list state of its own, so the observer alone reacts to insertions.
        adapterDataObserver.itemsInserted(items, visibleRange)
    }

    /**
     * Forwards the changed visible entries without filtering or reordering them.
     */
    override fun visibleItemsChanged(items: List<Pair<ConversationEntry, Int>>) {
        // Like itemsInserted, the call goes straight to the shared observer, which does all of the
        // handling.
        adapterDataObserver.visibleItemsChanged(items)
    }
}
