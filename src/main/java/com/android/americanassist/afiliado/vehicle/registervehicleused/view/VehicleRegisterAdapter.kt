/*
 * Shows the used-vehicle registration form as a RecyclerView list that mixes two kinds of row: a
 * vehicle-type selector row and free-text field rows. getItemViewType picks the kind from each
 * item's showForm flag, onCreateViewHolder inflates the matching layout, and onBindViewHolder
 * fills it in. Text rows write what the user types straight back into the shared mValues items,
 * which RegisterVehicleViewModel later reads to build its JSON answer. The selector row reports
 * taps by setting the view model's setTypeVehicleLiveData to its adapter position.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.VehicleRegister
import com.android.americanassist.afiliado.vehicle.registervehicleused.viewmodel.RegisterVehicleViewModel

/**
 * mValues is exposed so the view model can read the answers that the text rows store in its items.
 */
class VehicleRegisterAdapter(
        val mValues: List<VehicleRegister>,
        private val viewModel: RegisterVehicleViewModel,
        val mContext: Context
) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * These are the view type codes that getItemViewType returns and that onCreateViewHolder and
     * onBindViewHolder switch on.
     */
    companion object{
        const val VIEW_TYPE_VEHICLE = 1
        const val VIEW_TYPE_FIELD_TEXT = 2

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val view: View
        // Any code other than VIEW_TYPE_VEHICLE falls through to the text-field layout, so only
        // the two codes above are expected.
        return when (viewType) {
            VIEW_TYPE_VEHICLE -> {
                view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.card_fields_register_vehicle_used, parent, false)
                TypeVehicleViewHolder(
                        view,
                        viewModel,
                        mContext
                )
            }
            else -> {
                view = LayoutInflater.from(parent.context)
                        .inflate(R.layout.card_field_text_register_vehicle, parent, false)
                FieldTextViewHolder(
                        view
                )
            }
        }
    }

    override fun getItemCount() = mValues.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = mValues[position]
        when (holder.itemViewType) {
            VIEW_TYPE_VEHICLE -> (holder as TypeVehicleViewHolder).bind(item)
            VIEW_TYPE_FIELD_TEXT -> {
                (holder as FieldTextViewHolder).textWatcher?.let { holder.mFieldVehicleEdit.removeTextChangedListener(it) }
                holder.bind(item)
                // Each edit's final text is copied into the item at this bound position, so
                // mAnswer stays current without a separate save step.
                val watcher = object : TextWatcher {
                    override fun afterTextChanged(s: Editable?) {
                        mValues[position].mAnswer = s.toString()
                    }

                    override fun beforeTextChanged(
                            s: CharSequence?,
                            start: Int,
                            count: Int,
                            after: Int
                    ) {
                        //No se usa este metodo
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                        //No se usa este metodo
                    }

                }
                holder.textWatcher = watcher
                holder.mFieldVehicleEdit.addTextChangedListener(watcher)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        val data = mValues[position]
        // showForm must be non-null for every item, or the !! throws; true gives
        // VIEW_TYPE_FIELD_TEXT (2) and false gives VIEW_TYPE_VEHICLE (1).
        return if (data.showForm!!) VIEW_TYPE_FIELD_TEXT else VIEW_TYPE_VEHICLE
    }

    /**
     * This row does no selection itself; it only hands the tap to the view model.
     */
    class TypeVehicleViewHolder(
            val mView: View,
            private val viewModel: RegisterVehicleViewModel,
            val mContext: Context
    ) : RecyclerView.ViewHolder(mView) {
        private val mTypeVehicleButton: Button = mView.findViewById(R.id.button_type_vehicle)
        private val mLinearTypeVehicle: LinearLayout = mView.findViewById(R.id.linear_layout_type_vehicle)

        fun getMTypeVehicleButton(): Button = mTypeVehicleButton
        fun getMLinearTypeVehicle(): LinearLayout = mLinearTypeVehicle

        fun bind(vehicleRegister: VehicleRegister) {
            mLinearTypeVehicle.visibility = View.VISIBLE
            // Shows the chosen type's name when ConfigUtils.validateString accepts it, and
            // otherwise the R.string.tipo_vehiculo prompt, for example before any type has been
            // picked.
            mTypeVehicleButton.text =
                    if (ConfigUtils.validateString(vehicleRegister.mTypeVehicle.typeVehicle)) {
                        vehicleRegister.mTypeVehicle.typeVehicle
                    } else {
                        mContext.getString(R.string.tipo_vehiculo)
                    }

            mTypeVehicleButton.setOnClickListener {
                // adapterPosition is read at click time, not at bind time, so the posted index
                // matches the row's current place in the list.
                viewModel.setTypeVehicleLiveData.value = adapterPosition
            }
        }
    }
}
