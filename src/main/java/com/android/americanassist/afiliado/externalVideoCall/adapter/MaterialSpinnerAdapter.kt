/*
 * Feeds a country dropdown and filters it by name. The filter searches a full copy of the starting
 * list, and publishResults replaces the adapter's visible items with the matches. Because the
 * search always starts from that copy, a shorter query can bring back items that an earlier query
 * removed.
 */
package com.android.americanassist.afiliado.externalVideoCall.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter
import android.widget.TextView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.externalVideoCall.model.CountryResponse

import java.util.Locale

class MaterialSpinnerAdapter(context: Context, countryList: MutableList<CountryResponse>) :
    ArrayAdapter<CountryResponse>(context, 0, countryList) {

    /**
     * Copied at construction, so later changes to the caller's list do not reach the filter's
     * source.
     */
    private var countryListFull: MutableList<CountryResponse> = ArrayList(countryList)

    override fun getFilter(): Filter {
        return countryFilter
    }

    private val countryFilter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            val listFiltered = mutableListOf<CountryResponse>()

            // A null or empty query restores every country.
            if (constraint.isNullOrEmpty()) {
                listFiltered.addAll(countryListFull)
            } else {
                // The query is lowercased with the default locale and trimmed of characters up to
                // a space, so " Chi " becomes "chi" and matches "Chile" and "China".
                val filterPattern = constraint.toString().lowercase(Locale.getDefault()).trim { it <= ' ' }

                for (item in countryListFull) {
                    // Matching is a case-insensitive substring test on countryName, so a match can
                    // fall anywhere in the name.
                    if (item.countryName!!.lowercase(Locale.getDefault()).contains(filterPattern)) {
                        listFiltered.add(item)
                    }
                }
            }

            results.values = listFiltered
            results.count = listFiltered.size
            return results
        }

        override fun publishResults(constraint: CharSequence, results: FilterResults) {
            clear()
            addAll(results.values as List<CountryResponse>)
            notifyDataSetChanged()
        }

        // Supplies the country name as the text shown for a chosen result.
        override fun convertResultToString(resultValue: Any): CharSequence {
            return (resultValue as CountryResponse).countryName!!
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Reuses convertView when one is given and inflates list_item_country only when none is.
        val view: View = convertView ?: LayoutInflater.from(context).inflate(
            R.layout.list_item_country, parent, false
        )

        val tvItem = view.findViewById<TextView>(R.id.tvItem)
        getItem(position)?.let {
            tvItem.text = it.countryName
        }

        return view
    }
}
