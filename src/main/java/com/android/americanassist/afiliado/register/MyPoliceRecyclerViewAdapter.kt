/*
 * Shows each string of a list as one row and passes the string of a tapped row to an optional
 * listener. onCreateViewHolder inflates the row layout. onBindViewHolder writes the string into
 * the row's text view and also stores it as the row view's tag. A single shared click listener
 * reads that tag back, so the listener receives the string bound to the row at click time and the
 * adapter never needs a position lookup.
 */
package com.android.americanassist.afiliado.register

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R

/**
 * [RecyclerView.Adapter] that can display a [String] and makes a call to the
 * specified [PoliceFragment.OnListFragmentInteractionListener].
 */
class MyPoliceRecyclerViewAdapter(
        private val mValues: List<String>,
        private val mContext: Context,
        private val mListener: PoliceFragment.OnListFragmentInteractionListener?)
    : RecyclerView.Adapter<MyPoliceRecyclerViewAdapter.ViewHolder>() {

    /**
     * One listener instance serves every row; it works only because onBindViewHolder sets the tag
     * before the row can be clicked.
     */
    private val mOnClickListener: View.OnClickListener

    init {
        // The tag is cast to String, so it must be set before any click. A null listener makes a
        // click do nothing.
        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as String
            // Notify the listener that an item has been selected.
            mListener?.onListFragmentInteraction(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyPoliceRecyclerViewAdapter.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_police, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: MyPoliceRecyclerViewAdapter.ViewHolder, position: Int) {
        val item = mValues[position]

        holder.mIdView.text = item

        with(holder.mView) {
            // The tag is rewritten on each bind, so a recycled row reports its current item and
            // not the one it showed before.
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    /**
     * An empty list yields zero rows.
     */
    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
         val mIdView: TextView = mView.findViewById(R.id.item_number_police)
    }
}
