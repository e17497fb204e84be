/*
 * Binds one conversation entry, its input text and translation, and sends every user action to a
 * single callback as (entry, position, action name).
 */
package com.example.inovativetranslator.View.viewHolder

import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.example.inovativetranslator.R
import com.example.inovativetranslator.models.Conversation

class ConversationhcViewHolder(var view: View, var clickListener: (Conversation,Int,String) -> Unit) : RecyclerView.ViewHolder(view) {
    /**
     * Views are looked up again and listeners replaced on each bind, so every callback carries the
     * data and position of the latest bind.
     */
    fun bindData(
        data: Conversation,
        position: Int,
        isMutipleSelection: Boolean = false,
        check: Boolean = false
    ) {

        val txtText: TextView = view.findViewById(R.id.txtMessage)
        txtText.text = data.inputString
        val targetTrans: TextView = view.findViewById(R.id.targetTrans)
        targetTrans.text = data.outputString


        val check_item: ImageView = view.findViewById(R.id.imgCheck)

        Log.d("item_tag", "check:$check")
        // The check icon appears only in multiple-selection mode, loaded through Glide as ticked
        // or unticked according to check.
        if (isMutipleSelection) {
            check_item.setVisibility(View.VISIBLE)

            Glide.with(view.rootView.context)
                .load(if(check)R.drawable.check_tick_icon else R.drawable.un_check_tick_icon)
                .into(check_item)
        }
        else
        {
            check_item.setVisibility(View.GONE)
        }

        val speaker: ImageView = view.findViewById(R.id.imgSpeak)
        speaker.setOnClickListener {
            clickListener.invoke(data,position,"SpeakerClick")
        }
        val Copy_icon: ImageView = view.findViewById(R.id.imgCopy)
        Copy_icon.setOnClickListener{
            clickListener.invoke(data,position,"CopyClick")
        }
        val imgDelete: ImageView = view.findViewById(R.id.imgDelete)
        imgDelete.setOnClickListener {
            clickListener.invoke(data,position,"DeleteClick")
        }
        // Tapping the check icon and tapping the row send the same "SingleClick" action.
        check_item.setOnClickListener {
            clickListener.invoke(data,position,"SingleClick")
        }

        view.setOnClickListener {
            clickListener.invoke(data,position,"SingleClick")

        }
        view.setOnLongClickListener {
            clickListener.invoke(data,position,"LongClick")
            // Returning true consumes the long press so no regular click follows it.
            true
        }



    }



}
