/*
 * Lists vehicle-type options by their display text and reports a tapped row to an optional
 * listener. The list is held by reference, not copied. A caller that changes it in place must then
 * notify the adapter. Each row stores its item as the view tag, and one shared click listener
 * reads it back.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.view

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.TypeVehicle

class TypeVehicleAdapter(private val mValues: List<TypeVehicle>, private val mListener:
TypeVehicleFragment.OnListFragmentInteractionListener?) : RecyclerView.Adapter<TypeVehicleAdapter.ViewHolder>() {

    /**
     * Built once for all rows. The item is taken from the tag at click time, so a recycled row
     * reports the item it was last bound to.
     */
    private val mOnClickListener: View.OnClickListener = View.OnClickListener { v ->
        val item = v.tag as TypeVehicle
        // With a null listener a tap does nothing.
        mListener?.onListFragmentInteraction(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view: View = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_entityitem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item: TypeVehicle = mValues[position]
        holder.mContentView.text = item.typeVehicle
        with(holder.mView) {
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int {
        return mValues.size
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContentView: TextView = mView.findViewById(R.id.content)
        /**
         * Adds the shown text to the default description, for logging.
         */
        override fun toString(): String {
            return super.toString() + " '" + mContentView.text + "'"
        }
    }
}
