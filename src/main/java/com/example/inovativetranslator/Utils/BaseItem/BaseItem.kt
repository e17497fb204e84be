package com.example.inovativetranslator.Utils.BaseItem

import androidx.recyclerview.widget.RecyclerView

/** A row of a mixed list: it binds itself and names its view type. */
abstract class BaseItem {
    abstract fun bindItem(holder: RecyclerView.ViewHolder, position: Int)
    abstract fun itemType(): Int
}

/** View types of the mixed lists, by ordinal. */
enum class AdType { REGULAR, BANNER }
