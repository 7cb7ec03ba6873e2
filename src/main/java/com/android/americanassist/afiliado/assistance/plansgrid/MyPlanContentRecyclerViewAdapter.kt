package com.android.americanassist.afiliado.assistance.plansgrid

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
import com.android.americanassist.afiliado.assistance.plansgrid.model.GetListPlansResponse
import com.android.americanassist.afiliado.assistance.plansgrid.model.PlanLogo
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

/**
 * Shows plan names and logos as RecyclerView rows and passes a tapped plan to an optional
 * listener. Each row view holds its plan in the view tag, and one shared click listener reads that
 * tag back. Glide fetches each logo from the configured server base value joined with the plan's
 * logo path. The request sends the stored login access token as a bearer header.
 */
class MyPlanContentRecyclerViewAdapter(
        private val mValues: List<GetListPlansResponse>,
        private val mListener: PlanGridFragment.OnListFragmentInteractionListener?,
        private val mContext:Context
) : RecyclerView.Adapter<MyPlanContentRecyclerViewAdapter.ViewHolder>() {

    private val mOnClickListener: View.OnClickListener

    init {
        // Created once in init and shared by every row; the cast relies on the tag that
        // onBindViewHolder sets.
        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as GetListPlansResponse
            // Notify the active callbacks interface (the activity, if the fragment is attached to
            // one) that an item has been selected.
            mListener?.onListFragmentInteraction(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_plancontent, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mValues[position]
        // The tint is set before getImgIcon starts the load, so it covers whatever drawable Glide
        // places later.
        holder.mPlanImageView.setColorFilter(ContextCompat.getColor(mContext,R.color.primaryColor),PorterDuff.Mode.SRC_IN)
        holder.mContentView.text = item.plan.plName
        getImgIcon(item.plan.pLogo,holder)
        with(holder.mView) {
            tag = item
            setOnClickListener(mOnClickListener)
        }

    }

    /**
     * Uses only the first logo entry, and a null or empty list clears the logo instead.
     */
    private fun getImgIcon(item: java.util.ArrayList<PlanLogo>?,holder: ViewHolder) {
        if (item != null && item.isNotEmpty()) {
            // The logo path is appended to the base value with no separator added, so any slash
            // between them must already be in one of the two strings.
            val imagenUrl = ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server")+item[0].pImageLogo
            // The logo endpoint requires the logged-in user's bearer token
            val glideUrl = GlideUrl(imagenUrl, LazyHeaders.Builder()
                    .addHeader("Authorization", "Bearer "+ ConfigUtils.getDataLogin(mContext).access)
                    .build())
            Glide.with(mContext).load(glideUrl).into(holder.mPlanImageView)
        } else {
            Glide.with(mContext).clear(holder.mPlanImageView)
        }
    }

    override fun getItemCount(): Int = mValues.size

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContentView: TextView = mView.findViewById(R.id.textViewNamePlan)
        val mPlanImageView: ImageView = mView.findViewById(R.id.imageViewIconService)

        /**
         * Adds the shown plan name to the default holder description, so holders can be told apart
         * in logs.
         */
        override fun toString(): String {
            return super.toString() + " '" + mContentView.text + "'"
        }
    }
}
