/*
 * Binds a list of affiliate family entries into RecyclerView rows that show a tinted logo and a
 * case-formatted name, and reports a tapped row to an optional listener. Each bound row view holds
 * its item in its tag, and one shared click listener reads that tag back. This means no listener
 * object is created per row, and a tap always reaches the item the row shows at that moment.
 */
package com.android.americanassist.afiliado.assistance.family

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.assistance.request.model.place.GetAffiliateFamilyListDataResponse
import com.android.americanassist.afiliado.general.utils.Functions
import com.bumptech.glide.Glide

class MyItemFamilyRecyclerViewAdapter(
        val mContext:Context,
        private val mValues: List<GetAffiliateFamilyListDataResponse>,
        private val mListener: ItemFamilyFragment.OnListFragmentInteractionListener?
) : RecyclerView.Adapter<MyItemFamilyRecyclerViewAdapter.ViewHolder>() {

    private val mOnClickListener: View.OnClickListener

    /**
     * Built once for all rows; the cast relies on onBindViewHolder having set the tag, and with a
     * null listener a tap does nothing.
     */
    init {
        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as GetAffiliateFamilyListDataResponse
            // Notify the active callbacks interface (the activity, if the fragment is attached to
            // one) that an item has been selected.
            mListener?.onListFragmentInteraction(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_itemfamily, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        // The tint is set before the load, and ImageView keeps it across drawable changes, so it
        // also colours whatever Glide puts in later.
        holder.mIconView.setColorFilter(ContextCompat.getColor(mContext,R.color.primaryColor),PorterDuff.Mode.SRC_IN)
        if (mValues.isNotEmpty()){
            // Rows without a logo URL show the fallback icon, and rows with one show the same icon
            // as a placeholder until loading finishes.
            if(item.fpLogo != null)
                Glide.with(mContext).load(item.fpLogo).centerCrop().placeholder(R.drawable.icon_otros).into(holder.mIconView)
            else
                Glide.with(mContext).load(R.drawable.icon_otros).error(R.drawable.icon_otros).into(holder.mIconView)
            holder.mNameFamilyView.text = Functions.toUpperLower(item.fmDescription.toString())
            with(holder.mView) {
                // The tag is reset on every bind, so a recycled view reports its current item
                // rather than the one it showed before.
                tag = item
                setOnClickListener(mOnClickListener)
            }
        }

    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mIconView: ImageView = mView.findViewById(R.id.imageViewIconFamily)
        val mNameFamilyView: TextView = mView.findViewById(R.id.textViewNameFamily)
    }
}
