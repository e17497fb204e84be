/*
 * Checks ConversationAdapter's selection state, which decides what its delete hands on. Two
 * conversations are added when the adapter is built. The first callback appends "normal" to bar
 * and the second appends "selecting", so bar.last() shows the latest mode change. A plain tap
 * selects only once a long click has started selection. Deselecting the last item returns to
 * normal mode. deleteSelectedItemsFromDatabase passes the selected conversations to its callback
 * and then clears the selection.
 */
package com.example.inovativetranslator

import com.example.inovativetranslator.View.adapters.ConversationAdapter
import com.example.inovativetranslator.models.Conversation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/** The conversation list's selection, which the delete rests on: what is selected is what is handed to the delete. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ConversationAdapterTest {
    private val first = Conversation(1, "La casa es roja", "The house is red", "es", "en", true)
    private val second = Conversation(2, "Good morning", "Buenos días", "en", "es", false)
    private val bar = ArrayList<String>()
    /**
     * The third callback takes three arguments and is ignored here. JUnit builds a new adapter for
     * each test, so selection never carries over between tests.
     */
    private val adapter = ConversationAdapter(RuntimeEnvironment.getApplication(), { bar += "normal" }, { bar += "selecting" }, { _, _, _ -> })
        .apply { addList(listOf(first, second)) }

    @Test
    fun tapsToggleTheSelectionAndTheLastDeselectionEndsIt() {
        adapter.enableModeSingle(0, first)
        assertFalse("a tap outside selection mode selects nothing", adapter.hasSelectedItems())

        // A long click starts selection with its item, and later taps on other rows then add to
        // it.
        adapter.enableLongClick(0, first)
        adapter.enableModeSingle(1, second)
        assertEquals(2, adapter.getSeletedSize())
        // Tapping each selected row again deselects it. Once none is left the adapter reports
        // "normal".
        adapter.enableModeSingle(0, first)
        adapter.enableModeSingle(1, second)
        assertFalse(adapter.hasSelectedItems())
        assertEquals("normal", bar.last())

        // The delete button's long click selects just the second conversation, so only it reaches
        // the delete callback.
        adapter.enableLongClickDeleteButton(1, second)
        var deleted: List<Conversation>? = null
        adapter.deleteSelectedItemsFromDatabase { deleted = it }
        assertEquals(listOf(second), deleted)
        assertEquals(0, adapter.getSeletedSize())
        assertEquals("normal", bar.last())
    }

    @Test
    fun selectAllHandsEveryBubbleToTheDelete() {
        // selectAll selects both rows, and the delete then receives them in list order.
        adapter.selectAll()
        assertTrue(adapter.hasSelectedItems())
        assertEquals("selecting", bar.last())
        var deleted: List<Conversation>? = null
        adapter.deleteSelectedItemsFromDatabase { deleted = it }
        assertEquals(listOf(first, second), deleted)
    }
}
