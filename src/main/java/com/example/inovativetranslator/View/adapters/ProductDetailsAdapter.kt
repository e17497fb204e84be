/*
 * Lists billing ProductDetails in a RecyclerView, with one ProdutViewHolder per product. setData
 * copies the given products into the adapter's own list and refreshes every row. Binding hands
 * each holder its product together with the click callback supplied at construction.
 */
package com.example.inovativetranslator.View.adapters

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.ProductDetails
import com.example.inovativetranslator.databinding.ItemProductBinding

class ProductDetailsAdapter(private val context: Context,private val onItemClick: (ProductDetails) -> Unit) : RecyclerView.Adapter<ProdutViewHolder>() {
private val List = ArrayList<ProductDetails>()
    override fun getItemCount(): Int {
       return List.size
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(list: ArrayList<ProductDetails>){
        List.clear()
        List.addAll(list)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ProdutViewHolder, position: Int) {
        holder.bind(List[position],onItemClick = onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProdutViewHolder {
        val binding = ItemProductBinding.inflate(LayoutInflater.from(parent.context),parent,false)
        return ProdutViewHolder(context,binding)
    }
}
