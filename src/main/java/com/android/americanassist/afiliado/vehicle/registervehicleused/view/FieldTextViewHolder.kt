/*
 * Holds the views for one free-text question of the registration form, a label, an input box and
 * their container.
 */
package com.android.americanassist.afiliado.vehicle.registervehicleused.view

import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.vehicle.registervehicleused.model.VehicleRegister

class FieldTextViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
    val mDescriptionQuestionText: TextView = mView.findViewById(R.id.text_description_vehicle)
    val mFieldVehicleEdit: EditText = mView.findViewById(R.id.edittext_field_vehicle)
    val mLinearLayoutFields: LinearLayout = mView.findViewById(R.id.linear_layout_field_text)
    /** The watcher the adapter last added to mFieldVehicleEdit, removed when the holder is bound again. */
    var textWatcher: TextWatcher? = null

    /**
     * Shows the container and uses the placeholder both as the label and as the input hint, so a
     * null placeholder leaves both empty. The typed text and the watcher are left as they are, so
     * whoever binds the holder must reset them.
     */
    fun bind(vehicleRegister: VehicleRegister) {
        mLinearLayoutFields.visibility = View.VISIBLE
        mDescriptionQuestionText.text = vehicleRegister.placeHolder
        mFieldVehicleEdit.hint = vehicleRegister.placeHolder
    }
}
