/*
 * Feeds an ArrayAdapter from filteredItems instead of the list given to the constructor, so
 * getCount and getItem follow the latest filter result. It starts as the full list. Each filter
 * run produces a new list, publishResults stores it, and then the view is refreshed.
 */
package com.example.inovativetranslator.View.adapters

import android.content.Context
import android.widget.ArrayAdapter
import android.widget.Filter

class LimitedArrayAdapter(context: Context, private val resource: Int, private val items: List<String>) :
    ArrayAdapter<String>(context, resource, items) {

    private var filteredItems: List<String> = items

    override fun getCount(): Int {
        return filteredItems.size
    }

    override fun getItem(position: Int): String? {
        return filteredItems[position]
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val results = FilterResults()

                if (constraint != null) {
                    // Matching is a case-insensitive substring test, and only the first five
                    // matches are kept. For example, "AP" matches "apple", "grape" and
                    // "Pineapple". A null constraint returns every item with no limit.
                    val filtered = items.filter {
                        it.contains(constraint, true)
                    }.take(5)

                    results.values = filtered
                    results.count = filtered.size
                } else {
                    results.values = items
                    results.count = items.size
                }

                return results
            }

            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // If results are null or do not hold a list, the adapter shows nothing.
                filteredItems = (results?.values as? List<String>) ?: emptyList()
                notifyDataSetChanged()
            }
        }
    }


}
