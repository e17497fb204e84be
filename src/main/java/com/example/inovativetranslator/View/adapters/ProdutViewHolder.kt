/*
 * Shows one product's name on a clickable view and reports that product through the callback when
 * the view is tapped.
 */
package com.example.inovativetranslator.View.adapters

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.example.inovativetranslator.databinding.ItemProductBinding

class ProdutViewHolder(private val context: Context,private val binding: ItemProductBinding ): RecyclerView.ViewHolder(binding.root) {
    fun bind(product: ProductDetails,onItemClick: (productDetails: ProductDetails)->Unit){
        // Set on every bind, so a recycled holder reports the product it currently shows.
        binding.monthlySubs.setOnClickListener {
            onItemClick.invoke(product)
        }
        binding.monthlySubs.text = product.name
    }
}
