/*
 * Binds a list of GetDataAccounts to grid cells, each with the account name and a tinted logo.
 * Every cell shares one click listener, which reads the bound item back from the view's tag and
 * passes it to the fragment's OnListenerItemAccount.
 */
package com.android.americanassist.afiliado.assistance.account.view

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
import com.android.americanassist.afiliado.assistance.account.model.GetDataAccounts
import com.squareup.picasso.Picasso

class MyAccountContentRecyclerViewAdapter(
    val mContext: Context,
    private val mListValues: List<GetDataAccounts>,
    private val mListener: AccountsFragment.OnListenerItemAccount?
) :
    RecyclerView.Adapter<MyAccountContentRecyclerViewAdapter.ViewHolder>() {
    private val mOnClickListener: View.OnClickListener

    init {
        // A single listener serves every cell; with a null mListener, taps are ignored.
        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as GetDataAccounts
            mListener?.onListItemAccount(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.fragment_accountcontent, parent, false)
        return ViewHolder(view)
    }

    override fun getItemCount(): Int = mListValues.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = mListValues[position]
        // SRC_IN recolors every opaque pixel of the image in the primary color, so the logo
        // appears as a one-color silhouette.
        holder.mAccountImage.setColorFilter(
            ContextCompat.getColor(mContext, R.color.primaryColor),
            PorterDuff.Mode.SRC_IN
        )
        holder.mContentNameAccount.text = item.account.acName
        Picasso.get().cancelRequest(holder.mAccountImage)
        holder.mAccountImage.setImageDrawable(null)
        // Each logo with a non-empty file starts a Picasso load into the same ImageView, and
        // Picasso cancels the previous request for that target, so the last such logo wins. A
        // failed load shows icon_otros.
        for (logo in item.accountLogo) {
            if (logo.aclFile.length > 0) {
                Picasso.get()
                    .load(logo.aclFile)
                    .error(R.drawable.icon_otros)
                    .into(holder.mAccountImage)
            }
        }


        with(holder.mView) {
            // The tag is reset on every bind, so a recycled view always reports the item it
            // currently shows.
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContentNameAccount: TextView = mView.findViewById(R.id.txtNameAccount)
        val mAccountImage: ImageView = mView.findViewById(R.id.imgAccount)
    }
}
