/*
 * Shows one row per service from the given list. Each row gets a label cased by
 * Functions.toUpperLower, an icon tinted with the primary color and loaded from the server with a
 * bearer token, and an event count. A click passes the row's item back through the fragment
 * listener. When eventShared is true, every row shows the same plNumEventShared count in place of
 * the item's own.
 */
package com.android.americanassist.afiliado.assistance.servicesgrid.view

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
import com.android.americanassist.afiliado.assistance.servicesgrid.model.GetDataServicesResponse
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.android.americanassist.afiliado.general.utils.Functions
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

class MyItemServiceRecyclerViewAdapter(private var eventShared: Boolean, private var plNumEventShared: Int, private val mContext : Context, private val mValues : List<GetDataServicesResponse> , private val mListener: ItemServiceFragment.OnListFragmentInteractionListener?) : RecyclerView.Adapter<MyItemServiceRecyclerViewAdapter.ViewHolder>(){

    /**
     * All rows share this one listener. It finds its item through the view tag that
     * onBindViewHolder sets, and a null mListener makes clicks do nothing.
     */
    private val mOnClickListener : View.OnClickListener

    init {
        mOnClickListener =  View.OnClickListener { v ->
            val item = v.tag as GetDataServicesResponse
            mListener?.onListFragmentInteraction(item)
        }
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.fragment_itemservice,parent,false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        holder.mNameServiceView.text = Functions.toUpperLower(item.spLabelForUser)

        // The tint is set again on every bind because holders are recycled between rows.
        holder.mIconView.setColorFilter(ContextCompat.getColor(mContext,R.color.primaryColor), PorterDuff.Mode.SRC_IN)

        getImgIcon(item.spUrlLogo,holder)

        // With eventShared true, all rows show plNumEventShared (for example 3) whatever each
        // item's spNumberOfEvents is.
        if(eventShared){
            holder.mEventView.text = plNumEventShared.toString()
        }else{
            holder.mEventView.text = item.spNumberOfEvents.toString()
        }

        with(holder.mView){
            // The tag must be set before the click listener can work, since the listener casts the
            // tag back to GetDataServicesResponse.
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mIconView : ImageView = mView.findViewById(R.id.imageViewIconService)
        val mEventView : TextView = mView.findViewById(R.id.textViewEvent)
        val mNameServiceView : TextView = mView.findViewById(R.id.textViewNameService)
    }

    private fun getImgIcon(sPLogo: String?, holder: MyItemServiceRecyclerViewAdapter.ViewHolder) {
        // A null logo path skips the image load entirely.
        sPLogo?.let {
            val baseUrl = ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server")
            // With limit 2 this keeps everything after the first slash, so "img/icons/a.png"
            // becomes "icons/a.png" and is appended to the base URL. Reading index 1 needs the
            // path to contain at least one slash.
            val imageUrl = sPLogo.split("/", ignoreCase = true, limit = 2)[1]
            val imagePath = baseUrl + imageUrl
            // The Authorization header is built for each request from the current login access
            // token.
            val imgUrl = GlideUrl(imagePath, LazyHeaders.Builder()
                    .addHeader("Authorization",
                            "Bearer " + ConfigUtils.getDataLogin(mContext).access).build())
            Glide.with(mContext).load(imgUrl).into(holder.mIconView)
        }

    }
}
