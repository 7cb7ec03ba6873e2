/*
 * Shows ClientResponse entries as card_account_type rows, each displaying cltName passed through
 * ConfigUtils.putCapitalInitial. getDropDownView reuses getView, so drop-down rows look like the
 * closed view.
 */
package com.android.americanassist.afiliado.register.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.user.model.clientid.ClientResponse

/**
 * The layout id 0 given to ArrayAdapter is never inflated, because getView is overridden.
 */
class AccountTypesAdapter(context: Context, objects: List<ClientResponse>) : ArrayAdapter<Any>(context, 0, objects as MutableList<Any?>) {

    /**
     * Private copy of the items; getView indexes this copy, not the superclass list.
     */
    private val mData = ArrayList<ClientResponse>()

    init {
        mData.addAll(objects)

    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Get the data item for this position
        val account = mData[position]
        val vi: LayoutInflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // Check if an existing view is being reused, otherwise inflate the view
        var v: View? = convertView
        // Reuses convertView when given; inflating with attachToRoot false lets the parent attach
        // the row itself.
        if (v === null) {
            v = vi.inflate(R.layout.card_account_type, parent, false)
        }
        // Lookup view for data population
        val tvAccount: TextView? = v?.findViewById(R.id.CAT_textview_type_account) as TextView?

        tvAccount?.text = ConfigUtils.putCapitalInitial(ConfigUtils.putCapitalInitial(account.cltName))

        return v!!
    }

    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View {
        return this.getView(position, convertView, parent)
    }
}
