/*
 * Turns each vehicle row into a line reading Modelo: and the model name, then Placa: and the plate
 * number, and reports taps to the listener passed in. The adapter keeps the list reference it is
 * given, so changes to that list show after a notify call. One click listener built in init serves
 * every row and finds the item through the view's tag, which each bind resets for recycled views.
 */
package com.android.americanassist.afiliado.vehicle

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse

/**
 * [RecyclerView.Adapter] that can display a [GetVehiclesDataResponse].
 */
class MyItemCarRecyclerViewAdapter(
    private val mValues: List<GetVehiclesDataResponse>,
    private val mListener: ItemCarFragment.OnListCarsFragmentInteractionListener?
) : RecyclerView.Adapter<MyItemCarRecyclerViewAdapter.ViewHolder>() {
    private val mOnClickListener: View.OnClickListener
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_itemcar, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        // Fields are concatenated as they stand, so a null name or plate appears as the text null.
        holder.mModelAndLicensePlateTextView.text = "Modelo:" + item.modelName + " Placa:" + item.avPlateNumber

        with(holder.mView) {
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mModelAndLicensePlateTextView: TextView = mView.findViewById(R.id.textViewDescription)

        override fun toString(): String {
            return super.toString() + " '" + mModelAndLicensePlateTextView.text + "'"
        }
    }

    /**
     * Runs during construction, so the listener exists before any row is bound; a null mListener
     * makes taps do nothing.
     */
    init {
        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as GetVehiclesDataResponse
            // Notify the listener that an item has been selected.
            mListener?.onListFragmentInteraction(item)
        }
    }
}
