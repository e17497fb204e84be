/*
 * Shows phrase-book categories as a two-column grid of icon and label, and a tap navigates to the
 * translator section with that category's id. The icon is found by drawable name from the
 * category's icon string. The label comes from a field of categories chosen by the language code
 * stored in TinyDB. Margins are set per position so outer edges get 16 dp and inner gaps 8 dp on
 * each side.
 */
package com.example.inovativetranslator.View.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.Navigation
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.MyPhraseBookFragmentDirections
import com.example.inovativetranslator.R
import com.example.inovativetranslator.Utils.TinyDB
import com.example.inovativetranslator.models.categories

class phraseBookViewAdapter(
    private val list: List<categories>,
    val context: Context,
): RecyclerView.Adapter<phraseBookViewAdapter.ViewHolder>(){
    override fun getItemCount(): Int {
        return list.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val phraseBook: categories = list[position]
        val data : String? = list[position].icon
        // getIdentifier returns 0 when no drawable has that name.
        holder.imageView.setImageResource(holder.imageView.context.resources.getIdentifier( phraseBook.icon, "drawable", holder.imageView.context.packageName))

        // The category label is read from the field named after the saved language code
        val textLan = TinyDB.getInstance(holder.category_item.context)?.getString("inputText", "en_US")
        // getDeclaredField throws NoSuchFieldException if the stored code has no matching field.
        // With the default value it looks up a field named en_US.
        val cake = textLan?.let { categories::class.java.getDeclaredField(it) }
        cake?.isAccessible = true
        val value = cake?.get(phraseBook)
        if (value != null) {
            holder.textView.text = value.toString()
        }


        holder.category_item.setOnClickListener {
            // category_id must be non-null here, because !! throws otherwise.
            val action = MyPhraseBookFragmentDirections.actionMyPhraseBookFragmentToMyTranslaterSection(list[position].category_id!!)
           Navigation.findNavController(holder.itemView).navigate(action)

        }

        // Even positions are in the left column; for example, position 3 gives 4 % 2 == 0, so it
        // is in the right column.
        val isLeftColumn = (position + 1) % 2 != 0
        val isRightColumn = !isLeftColumn
        val isFirstRow = position < 2
        // This is true for every position in the final row. With 6 items, positions 4 and 5 get
        // the 16 dp bottom margin.
        val isLastRow = position / 2 == (itemCount - 1) / 2



        // Outer edges get 16 dp and each side of a gap between cells gets 8 dp, so two neighbours
        // end up 16 dp apart.
        val marginInPx = dpToPx(16)
        val topMargin = if (isFirstRow) marginInPx else dpToPx(8)
        val bottomMargin = if (isLastRow) marginInPx else dpToPx(8)

        val leftMargin = if (isLeftColumn) marginInPx else dpToPx(8)
        val rightMargin = if (isRightColumn) marginInPx else dpToPx(8)

        val layoutParams = holder.category_item.layoutParams as FrameLayout.LayoutParams
        layoutParams.setMargins(
            leftMargin,
            topMargin,
            rightMargin,
            bottomMargin
        )
        holder.category_item.layoutParams = layoutParams

    }

    /**
     * The result is truncated toward zero; at density 2.75, 8 dp gives 22 px.
     */
    private fun dpToPx(dp: Int): Int {
        return (dp * context.resources.displayMetrics.density).toInt()
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.phrase_category_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val imageView: ImageView = itemView.findViewById(R.id.myCategoryImage)
        val textView: TextView = itemView.findViewById(R.id.myCategoryText)
        val category_item: ConstraintLayout = itemView.findViewById(R.id.category_item)
    }




}
