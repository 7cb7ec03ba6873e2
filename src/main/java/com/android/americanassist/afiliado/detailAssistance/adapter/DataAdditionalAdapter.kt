/*
 * Shows DataAdditional entries as name and value pairs in a RecyclerView, inflating one
 * field_type_text row per entry; replaceAll swaps in a new list and redraws.
 */
package com.android.americanassist.afiliado.detailAssistance.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.detailAssistance.model.DataAdditional
import kotlinx.android.synthetic.main.field_type_text.view.*

import java.util.ArrayList

class DataAdditionalAdapter(
    private var mValues: ArrayList<DataAdditional>
) : RecyclerView.Adapter<DataAdditionalAdapter.ViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val viewItem =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.field_type_text, parent, false)
        return ViewHolder(viewItem)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The entry's name goes into the tittle view and its value into content.
        mValues[position].apply {
            holder.txtName.text = name
            holder.txtValue.text = value
        }

    }

    override fun getItemCount(): Int {
        return mValues.size
    }


    fun replaceAll(dataAdditional: ArrayList<DataAdditional>) {
        // The adapter keeps the caller's list itself, not a copy, and notifyDataSetChanged rebinds
        // every row.
        mValues = dataAdditional
        notifyDataSetChanged()
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        /**
         * These views come from the Kotlin synthetic bindings for field_type_text and are looked
         * up once per holder.
         */
        val txtName: TextView = mView.tittle
        val txtValue: TextView = mView.content


    }

}
