/*
 * Lists translation history entries as favourites, each with its language pair, input and output
 * text and a heart button. The delete button is hidden in every row. Tapping the heart flips the
 * icon at once and passes a new MyTranslatorHistory with the opposite isFav to onUpdate. The
 * adapter never changes historyList itself, so the bound flag only changes if the caller supplies
 * a new list and redraws.
 */
package com.example.inovativetranslator.View.adapters

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.MyTranslatorHistory

class myFavouriteAdapter(
    private val historyList: List<MyTranslatorHistory>,
    val onUpdate: (model: MyTranslatorHistory) -> Unit,
    val onItemClick: (model: MyTranslatorHistory) -> Unit
): RecyclerView.Adapter<myFavouriteAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return historyList.size
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // Shows the pair as codes joined by a dash, for example "en - fr".
        holder.languages.text = historyList[position].inputLanguageCode + " - " + historyList[position].outputLanguageCode
        holder.outputText.text = historyList[position].outputString
        holder.inputText.text = historyList[position].inputString

        if (historyList[position].isFav){
            holder.favBtn.setImageResource(R.drawable.heart_fill_icon)
        } else {
            holder.favBtn.setImageResource(R.drawable.favarite_icon)
        }
        holder.favBtn.setOnClickListener {

            // The new favourite state is the inverse of the bound entry's isFav. A true entry
            // yields false and the empty-heart icon, and a false entry yields true and the filled
            // heart.
            var fav = false
            if (historyList[position].isFav){
                holder.favBtn.setImageResource(R.drawable.favarite_icon)
                fav = false
            }else{
                holder.favBtn.setImageResource(R.drawable.heart_fill_icon)
                fav = true
            }

            // Builds a copy with the same historyId, texts and language codes that differs only in
            // the favourite flag.
            onUpdate(
                MyTranslatorHistory(
                    historyList[position].historyId,
                    historyList[position].inputString,
                    historyList[position].outputString,
                    historyList[position].inputLanguageCode,
                    historyList[position].outputLanguageCode,
                    fav,
                )
            )

        }

        holder.itemView.setOnClickListener {
            onItemClick(historyList[position])
        }

        holder.deleteBtn.visibility = View.GONE
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.history_item, parent, false)
        return ViewHolder(view)
    }

    /**
     * Looks up the row views once per holder, so binding does not repeat findViewById.
     */
    inner class ViewHolder(itemView: View): RecyclerView.ViewHolder(itemView){
        val languages: TextView = itemView.findViewById(R.id.translatedLanguages)
        val outputText : TextView = itemView.findViewById(R.id.outputText)
        val inputText : TextView = itemView.findViewById(R.id.inputText)
        val favBtn : ImageView = itemView.findViewById(R.id.addToFavarite)
        val deleteBtn : ImageView = itemView.findViewById(R.id.deleteFromHistry)
    }
}
