/*
 * Displays the selectable languages in a RecyclerView and lets the user pick one for either the
 * input or the output side, as chosen by type. Each bind compares a row's dialect with the code
 * stored in TinyDB and highlights the match, recording its position in lastSelectedValue. A tap
 * clears that recorded row's highlight, highlights the tapped row, writes its dialect back to
 * TinyDB and navigates up. The display name shown for each row comes from map, keyed by dialect.
 */
package com.example.inovativetranslator.View.adapters

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView

import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.models.supported_dialects

/**
 * type 1 works with the stored "inputText" key (default "en_US") and type 2 with "outputText"
 * (default "es_US"); any other value leaves the highlight unchanged and a tap stores nothing.
 */
class supportedLangugeAdapter(var list: MutableList<supported_dialects>, val map: Map<String,String>,val type:Int,val context: FragmentActivity?) :
    RecyclerView.Adapter<supportedLangugeAdapter.ViewModel>() {
    /**
     * Position in the current list of the row that most recently bound as selected; the click
     * handler uses it to find the row whose highlight must be cleared.
     */
    var lastSelectedValue:Int=0

    class ViewModel(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView = itemView.findViewById<TextView>(R.id.countryTxt)
        val container = itemView.findViewById<ConstraintLayout>(R.id.lanngugContainer)
        val image = itemView.findViewById<ImageView>(R.id.selectedIcon)
        val flag = itemView.findViewById<ImageView>(R.id.flag_image)
    }

    override fun getItemCount(): Int {
        return list.size
    }
    /**
     * Replaces the whole list and rebinds every row, so lastSelectedValue is then taken again from
     * the new list during binding.
     */
    fun setFilterData(listitems: MutableList<supported_dialects>) {
        list = listitems
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewModel, position: Int) {
        val context=holder.container.context
        val instance = TinyDB.getInstance(context)

        // The flag image is hidden on every row regardless of type.
        holder.flag.visibility=View.GONE


        // Example: list [en_US, es_US, fr_FR] with type 2 and stored "es_US" highlights row 1 and
        // sets lastSelectedValue to 1.
        when(type){
            1 ->{
                if (list[position].dialect.equals(instance?.getString("inputText","en_US"))){
                    holder.container.background=ContextCompat.getDrawable(holder.container.context,R.drawable.selectec_gb)
                    holder.image.visibility=View.VISIBLE
                    lastSelectedValue=position
                }else{
                    holder.container.setBackgroundColor(Color.TRANSPARENT)
                    holder.image.visibility=View.GONE
                }
            }
            2->{
                if (list[position].dialect.equals(instance?.getString("outputText","es_US"))){
                    holder.container.background=ContextCompat.getDrawable(holder.container.context,R.drawable.selectec_gb)
                    holder.image.visibility=View.VISIBLE
                    lastSelectedValue=position
                }else{
                    holder.container.setBackgroundColor(Color.TRANSPARENT)
                    holder.image.visibility=View.GONE
                }
            }
        }


        // A dialect missing from map gives null here, which leaves the label blank.
        holder.textView.setText(map.get(list.get(position).dialect))
        holder.container.setOnClickListener {
            // Assumes the row's view is a direct child of the RecyclerView.
            val recyclerView = holder.itemView.parent as RecyclerView
            val layoutManager: RecyclerView.LayoutManager? = recyclerView.layoutManager
            // Returns null when the previously selected row is off screen, so no view is reset in
            // that case.
            val selectedView = layoutManager?.findViewByPosition(lastSelectedValue)
            selectedView?.setBackgroundResource(R.drawable.item_bg_1)
            holder.container.background=ContextCompat.getDrawable(holder.container.context,R.drawable.selectec_gb)
            holder.image.visibility=View.VISIBLE

            // Continuing the example, tapping fr_FR resets row 1 to item_bg_1, highlights row 2,
            // stores "fr_FR" under "outputText" and returns to the previous screen.
            when (type) {
                1 -> {
                    instance?.putString("inputText", list[position].dialect.toString())
                    Navigation.findNavController(it).navigateUp()
                }
                2 -> {
                    instance?.putString("outputText", list.get(position).dialect.toString())
                    Navigation.findNavController(it).navigateUp()
                }
            }
        }
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewModel {
        return ViewModel(LayoutInflater.from(parent.context).inflate(R.layout.language_item, parent, false))
    }


}
