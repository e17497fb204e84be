/*
 * Handles click events from the conversation list. Copy and speak wrap the conversation in an
 * action object and pass it to the fragment's isAlive helper. Long-click, delete and single-click
 * change the adapter's selection and then set the toolbar title: the selected count while the
 * adapter's longEanable is true, the plain conversation title otherwise.
 */
package com.example.inovativetranslator

import com.example.inovativetranslator.Utils.isAlive
import com.example.inovativetranslator.models.Conversation

class ItemActionHandler(
    private val fragment: MyConversationFregment
) : (Conversation?, Int, String) -> Unit {
    /**
     * Fits the three-argument callback shape and forwards the call unchanged.
     */
    override fun invoke(conversation: Conversation?, position: Int, action: String) {
        onItemAction(conversation, position, action)
    }

    /**
     * Routes adapter item events by the name in action; position goes straight to the adapter, and
     * unmatched names do nothing.
     */
    fun onItemAction(conversation: Conversation?, position: Int, action: String) {
        when (action) {
            "CopyClick" -> {
                // The action object takes the conversation now, and the activity it needs comes
                // from whatever isAlive passes in.
                fragment.isAlive(CopyTextAction(conversation))
            }

            "SpeakerClick" -> {
                fragment.isAlive(SpeakAction(fragment, conversation))
            }

            "LongClick" -> {
                // The selection changes first, so the title below reads the new mode and count. If
                // getSeletedSize returns 3, the title reads "(3) Selected". Any exception is
                // swallowed and the title keeps its old text.
                try {
                    fragment.adapter?.enableLongClick(position, conversation)
                    // Comparing with true sends a null adapter to the else branch.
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
                    // Uses the same title rule as long-click, with the adapter's delete-button
                    // call instead.
                    fragment.adapter?.enableLongClickDeleteButton(position, conversation)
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
                    // Uses the same title rule, updated after the adapter's single-selection
                    // change.
                    fragment.adapter?.enableModeSingle(position, conversation)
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
