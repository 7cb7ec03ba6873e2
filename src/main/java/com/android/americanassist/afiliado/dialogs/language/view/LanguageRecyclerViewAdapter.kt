/*
 * Binds each language entry to a switch row and keeps only one checked. Until the user taps, the
 * checked row is the one matching the app's current language. After a tap, the tapped position
 * wins, the listener gets the entry, and every row is rebound.
 */
package com.android.americanassist.afiliado.dialogs.language.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.language.model.LanguageCustom
import com.android.americanassist.afiliado.general.utils.ConfigUtils

class LanguageRecyclerViewAdapter(
    private val mValues: List<LanguageCustom>,
    private val mListener: LanguageDialogFragment.OnListInteractionListener?) : RecyclerView.Adapter<LanguageRecyclerViewAdapter.ViewHolder>() {

    /**
     * Null means no tap yet; otherwise this holds the last tapped position.
     */
    var selectItem: Int? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_language, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.mLanguageSwitchCompat.text = item.language
        // Reset first, since a recycled holder may still carry a checked state from another row.
        holder.mLanguageSwitchCompat.isChecked = false

        if (selectItem == null) {
            // For example, entries es and en with app language en check row 1; after a tap on row
            // 0, only row 0 is checked.
            holder.mLanguageSwitchCompat.isChecked = item.acronym == ConfigUtils.getLanguage(holder.mLanguageSwitchCompat.context)
        }else{
            if(selectItem == position){
                holder.mLanguageSwitchCompat.isChecked = true
            }
        }

        holder.mView.setOnClickListener {
            selectItem = position
            mListener?.onListFragmentInteraction(item)
            notifyDataSetChanged()
        }

        holder.mLanguageSwitchCompat.setOnClickListener {
            // The switch repeats the row handler, and the redraw then overwrites its own toggle
            // with the computed state.
            selectItem = position
            mListener?.onListFragmentInteraction(item)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mLanguageSwitchCompat: SwitchCompat = mView.findViewById(R.id.switchCompat)
        override fun toString(): String = super.toString() + " '" + mLanguageSwitchCompat.text + "'"
    }
}
