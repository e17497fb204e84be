/*
 * Runs a chat list that puts each message in a left or right bubble layout and supports a
 * multi-select mode. addList wraps each Conversation in a ChatItem (mList) and keeps the raw
 * objects in allItems. Selection is stored twice: positions go in selected_items and objects in
 * selectedValues, and every selection method updates both. longEanable marks selection mode;
 * visibilityOff fires when an item is selected and visibilityON when the mode ends. Before each
 * bind, onBindViewHolder copies the mode and that position's selected flag into its ChatItem.
 * Every state change ends with a full notifyDataSetChanged.
 */
package com.example.inovativetranslator.View.adapters

import android.content.Context
import android.util.Log
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.BaseItem.BaseItem
import com.example.inovativetranslator.View.viewHolder.ConversationhcViewHolder
import com.example.inovativetranslator.models.Conversation

class ConversationAdapter(
    val context: Context,
    private var visibilityON:()->Unit,
    var visibilityOff:()->Unit,
    private var clickListener: (data: Conversation, position: Int, action: String) -> Unit
    ) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        /**
         * These values match what ChatItem.itemType returns, and onCreateViewHolder picks a layout
         * by them.
         */
        const val LeftItem = 0
        const val RightItem = 1
    }

    /**
     * This is true while selection mode is on, and hasSelectedItems returns it.
     */
    var longEanable = false
    private var mList = ArrayList<BaseItem>()
    var selectedValues: ArrayList<Conversation> = ArrayList()
    var allItems: ArrayList<Conversation> = ArrayList()
    /**
     * The keys are adapter positions, so these entries refer to the current contents of mList.
     */
    var selected_items = SparseBooleanArray()

    /**
     * The whole list is replaced, and a null list leaves the adapter empty. mList and allItems are
     * filled together, so they keep the same length and order.
     */
    fun addList(list: List<Conversation>?) {
        mList.clear()
        allItems.clear() // Clear the allItems list
        list?.forEach { table ->
            allItems.add(table) // Add each item to the allItems list
            mList.add(ChatItem(table))// Add the ChatItem to mList
        }

        notifyDataSetChanged() // Notify the adapter of the changes
    }

    fun deleteSelectedItemsFromDatabase(deleteAction: (List<Conversation>) -> Unit) {
        try {
            // The selection is copied before it is cleared, so deleteAction still gets the items.
            // The mode is ended and visibilityON is called before the deletion runs.
            val selectedItemsList = selectedValues.toList()

            Log.d("mSelectAllValues_", "deleteSelectedItemsFromDatabase selectedValues: $selectedItemsList")

            // Clear the adapter's list of selected items
            selected_items.clear()
            selectedValues.clear()
            longEanable = false

            visibilityON.invoke()

            // Perform the deletion using the provided action
            deleteAction.invoke(selectedItemsList)

            notifyDataSetChanged() // Update the adapter

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * A long press toggles the mode. If the mode is on, every selection is cleared, not just this
     * row. Otherwise this position is selected and the mode starts. data must not be null when
     * selecting.
     */
    fun enableLongClick(position:Int, data: Conversation?) {
        try {
            if (longEanable) {
                selected_items.clear()
                selectedValues.clear()
                visibilityON.invoke()
                longEanable = false
            } else {
                selected_items.put(position, true)
                longEanable = true
                selectedValues.add(data!!)
                visibilityOff.invoke()
            }

            notifyDataSetChanged()

        } catch (e: Exception) {

        }

    }

    /**
     * This forces selection mode on and then toggles this row. For example, if only position 2 is
     * selected, tapping 2 removes it, the count drops to 0, the mode ends and visibilityON is
     * called.
     */
    fun enableLongClickDeleteButton(position:Int,data: Conversation?){
        try {
            longEanable = true

            if (selected_items.get(position,false)) {
                selected_items.delete(position)
                selectedValues.remove(data)

                if (selected_items.size() == 0) {
                    selected_items.clear()
                    selectedValues.clear()
                    longEanable = false
                    visibilityON.invoke()
                }
            } else {
                selected_items.put(position, true)
                selectedValues.add(data!!)
                visibilityOff.invoke()
            }

             notifyDataSetChanged()

        } catch (e: Exception) {

        }

    }

    /**
     * A tap toggles the row only while selection mode is on. Outside the mode it just refreshes
     * the list.
     */
    fun enableModeSingle(position: Int,data: Conversation?) {
        try {
            if (longEanable) {
                // check selected or un selected
                if (selected_items.get(position,false)) {
                    selected_items.delete(position)
                    selectedValues.remove(data)

                    if (selected_items.size() == 0) {
                        selected_items.clear()
                        selectedValues.clear()
                        longEanable = false
                        visibilityON.invoke()
                    }
                } else {
                    selected_items.put(position, true)
                    selectedValues.add(data!!)
                    visibilityOff.invoke()
                }
            }
            notifyDataSetChanged()
        } catch (e: Exception) {
        }

    }

    override fun getItemCount(): Int = mList.size

    override fun getItemViewType(position: Int): Int {
        return mList[position].itemType()
    }

    fun getSeletedSize(): Int {
        return selected_items.size()
    }

    fun hasSelectedItems(): Boolean {
        return longEanable
    }

    /**
     * Every item added by addList is a ChatItem, so these casts hold. The flags are set on each
     * bind because the ChatItem carries them to the holder.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (mList[position] as ChatItem).setIsMutipleSelection(longEanable)
        (mList[position] as ChatItem).setSelected(selected_items[position,false])
        mList[position].bindItem(holder,position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        var holder: RecyclerView.ViewHolder
        // Type 1 uses the right layout and any other value uses the left one.
        if(viewType == 1){
            holder = ConversationhcViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_right, parent, false),
                clickListener
            )
        }else{
            holder = ConversationhcViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_conversation_left, parent, false),
                clickListener
            )
        }
        return holder

    }

    /**
     * Ends selection mode no matter how many items are selected.
     */
    fun removeSelected() {
        selected_items.clear()
        selectedValues.clear()
        longEanable = false
        visibilityON.invoke()
        notifyDataSetChanged()
    }

    /**
     * Wraps one Conversation and carries the selection flags into the holder's bindData.
     */
    class ChatItem(var chatTable: Conversation) : BaseItem() {
        var check: Boolean = false
        private var isMutipleSelection = false


        override fun bindItem(holder: RecyclerView.ViewHolder, position: Int) {
            (holder as ConversationhcViewHolder).bindData(chatTable, position, isMutipleSelection, check)

        }

        fun isMutipleSelection(): Boolean {
            return isMutipleSelection
        }

        fun setIsMutipleSelection(mutipleSelection: Boolean) {
            isMutipleSelection = mutipleSelection
        }

        /**
         * This has the same effect as setIsMutipleSelection.
         */
        fun setMutipleSelection(mutipleSelection: Boolean) {
            isMutipleSelection = mutipleSelection
        }

        fun setSelected(intChecked: Boolean) {
            this.check = intChecked
        }

        /**
         * A message with isMe true returns 0 and so uses item_conversation_left; every other
         * message returns 1 and uses item_conversation_right.
         */
        override fun itemType(): Int {
            return if (chatTable.isMe) {
                Log.d("item_tag", "itemType: Left")
                0
            } else {
                Log.d("item_tag", "itemType: right")

                1
            }
        }
    }

    fun selectAll() {
        try {

            // visibilityOff is called only when the mode starts here, not when it is already on.
            if (!longEanable){
                longEanable = true
                visibilityOff.invoke()
            }

            selected_items.clear()
            selectedValues.clear()
            // Every position from 0 to mList.size - 1 is marked. Because addList fills both lists
            // together, allItems lines up with these positions.
            for (position in mList.indices){
                selected_items.put(position, true)
            }
            selectedValues.addAll(allItems)
            Log.d("mSelectAllValues_", "selectAll selectedValues: $selectedValues")
            Log.d("mSelectAllValues_", "selectAll selected_items: $selected_items")


            notifyDataSetChanged()

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
