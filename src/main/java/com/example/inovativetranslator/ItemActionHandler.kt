package com.example.inovativetranslator

import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.models.Conversation

class ItemActionHandler(
    private val fragment: MyConversationFregment
) : (Conversation?, Int, String) -> Unit {
    override fun invoke(conversation: Conversation?, p1: Int, p2: String) {
        onItemAction(conversation, p1, p2)
    }

    /**
     * Routes adapter item events by the name in p2; p1 goes straight to the adapter, and unmatched
     * names do nothing.
     */
    fun onItemAction(conversation: Conversation?, p1: Int, p2: String) {
        when (p2) {
            "CopyClick" -> {
                fragment.isAlive(CopyTextAction(conversation))
            }

            "SpeakerClick" -> {
                fragment.isAlive(SpeakAction(fragment, conversation))
            }

            "LongClick" -> {
                // The adapter state changes first so the title below reads the updated selection;
                // exceptions here are ignored.
                try {
                    fragment.adapter?.enableLongClick(p1, conversation)
                    // In selection mode the title shows the count, e.g. "(3) Selected"; otherwise
                    // the conversation title returns.
                    if (fragment.adapter?.longEanable == true) {
                        fragment.binding.toolbar.title =
                            "(${fragment.adapter?.getSeletedSize()}) Selected"
                    } else {
                        fragment.binding.toolbar.title = fragment.getString(R.string.conversation)
                    }
                } catch (e: Exception) {
                }
            }

            "DeleteClick" -> {
                try {
                    // Same title refresh as long click, applied after the delete-button toggle.
                    fragment.adapter?.enableLongClickDeleteButton(p1, conversation)
                    if (fragment.adapter?.longEanable == true) {
                        fragment.binding.toolbar.title =
                            "(${fragment.adapter?.getSeletedSize()}) Selected"
                    } else {
                        fragment.binding.toolbar.title = fragment.getString(R.string.conversation)
                    }
                } catch (e: Exception) {
                }
            }

            "SingleClick" -> {
                try {
                    fragment.adapter?.enableModeSingle(p1, conversation)
                    if (fragment.adapter?.longEanable == true) {
                        fragment.binding.toolbar.title =
                            "(${fragment.adapter?.getSeletedSize()}) Selected"
                    } else {
                        fragment.binding.toolbar.title = fragment.getString(R.string.conversation)
                    }
                } catch (e: Exception) {
                }
            }
        }
    }
}
