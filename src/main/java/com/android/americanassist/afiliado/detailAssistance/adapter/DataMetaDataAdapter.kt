/*
 * Renders DataMetaData items in a RecyclerView, choosing a row layout from each item's two-letter
 * type code. getItemViewType maps the code to a view type, onCreateViewHolder inflates the
 * matching holder, and onBindViewHolder casts the holder back by the same type to fill it. Image
 * rows load their picture from the server with the login token. data is the list that replaceAll
 * grows and all three methods index into.
 */
package com.android.americanassist.afiliado.detailAssistance.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.detailAssistance.model.DataMetaData
import com.android.americanassist.afiliado.general.utils.ConfigUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.LazyHeaders

import java.util.ArrayList

class DataMetaDataAdapter(private val mContext: Context) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val mLayoutInflater: LayoutInflater = LayoutInflater.from(mContext)
    var data: MutableList<DataMetaData> = ArrayList()
    /**
     * Only TYPE_IMAGE gets field_type_image; every other type, unknown ones included, uses
     * fiel_type_text with txtValue and txtContent.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_DIRECTION -> DirectionVH(
                mLayoutInflater.inflate(
                    R.layout.fiel_type_text,
                    parent,
                    false
                )
            )

            TYPE_IMAGE -> ImageVH(
                mLayoutInflater.inflate(
                    R.layout.field_type_image,
                    parent,
                    false
                )
            )


            TYPE_DATE -> DateVH(
                mLayoutInflater.inflate(
                    R.layout.fiel_type_text,
                    parent,
                    false
                )
            )

            TYPE_LIST -> ListVH(
                mLayoutInflater.inflate(
                    R.layout.fiel_type_text,
                    parent,
                    false
                )
            )

            else -> TextVH(mLayoutInflater.inflate(R.layout.fiel_type_text, parent, false))

        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val dataAdditional = data[position]
        // holder.itemViewType is the value getItemViewType returned for this position, so each
        // cast matches the holder created for it.
        when (holder.itemViewType) {

            TYPE_DIRECTION -> {
                (holder as DirectionVH).txtValue.text = dataAdditional.name
                holder.txtContent.text = dataAdditional.value
            }

            TYPE_IMAGE -> {
                (holder as ImageVH).txtName.text = dataAdditional.name
                // For image rows, the value is used as a media file name rather than shown as
                // text.
                getImgIcon(dataAdditional.value, holder)
            }

            TYPE_DATE -> {
                (holder as DateVH).txtValue.text = dataAdditional.name
                holder.txtContent.text = dataAdditional.value
            }

            TYPE_LIST -> {
                (holder as ListVH).txtValue.text = dataAdditional.name
                holder.txtContent.text = dataAdditional.value
            }
            else -> {
                // Unknown codes arrive here as TYPE_TEXT, but only items typed "TX" are bound;
                // other codes pass through without setting text.
                if (dataAdditional.type == "TX") {
                    (holder as TextVH).txtValue.text = dataAdditional.name
                    holder.txtContent.text = dataAdditional.value
                }

            }

        }
    }

    /**
     * A null value skips loading entirely. Otherwise the URL is the environment's type_url_server
     * base, then soaang-assistances/media/, then the value, so photo.jpg becomes base +
     * soaang-assistances/media/photo.jpg.
     */
    private fun getImgIcon(sPLogo: String?, dataVh: ImageVH) {
        if (sPLogo != null) {
            val imageUrl =
                ConfigUtils.getTypeConfigurationsEnvironment(mContext, "type_url_server") +
                "soaang-assistances/media/" + sPLogo
            // GlideUrl with LazyHeaders sends the login access token as a Bearer Authorization
            // header on the image request.
            Glide.with(mContext).load(
                GlideUrl(
                    imageUrl, LazyHeaders.Builder()
                        .addHeader(
                            "Authorization",
                            "Bearer " + ConfigUtils.getDataLogin(mContext).access
                        )
                        .build()

                )
            )


                .into(dataVh.imgResponse)
        }

    }

    // Appends the given items to the current list.
    fun replaceAll(questions: List<DataMetaData>?) {
        // A null argument throws NullPointerException at the !!, and notifyDataSetChanged then
        // rebinds every row.
        this.data.addAll(questions!!)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun getItemViewType(position: Int): Int {
        val dataAdditional = data[position]
        // Codes map DI to 2, IM to 3, DT to 4 and LS to 5; anything else, null included, maps to
        // TYPE_TEXT (1).
        return when (dataAdditional.type) {
            "DI" -> {
                TYPE_DIRECTION
            }
            "IM" -> {
                TYPE_IMAGE
            }
            "DT" -> {
                TYPE_DATE
            }
            "LS" -> {
                TYPE_LIST
            }


            else -> {
                TYPE_TEXT

            }
        }
    }

    /**
     * The direction, date, text and list holders share the same two views and differ only in their
     * class.
     */
    inner class DirectionVH(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var txtContent: TextView = itemView.findViewById(R.id.txtContent)
        var txtValue: TextView = itemView.findViewById(R.id.txtValue)

    }

    inner class DateVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtContent: TextView = itemView.findViewById(R.id.txtContent)
        var txtValue: TextView = itemView.findViewById(R.id.txtValue)

    }

    inner class ImageVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imgResponse: ImageView = itemView.findViewById(R.id.imgResponse)
        var txtName: TextView = itemView.findViewById(R.id.txtName)
    }

    inner class TextVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtContent: TextView = itemView.findViewById(R.id.txtContent)
        var txtValue: TextView = itemView.findViewById(R.id.txtValue)
    }

    inner class ListVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var txtContent: TextView = itemView.findViewById(R.id.txtContent)
        var txtValue: TextView = itemView.findViewById(R.id.txtValue)
    }

    companion object {
        /**
         * View type numbers must stay distinct, because onCreateViewHolder and onBindViewHolder
         * both switch on them.
         */
        private const val TYPE_DATE = 4
        private const val TYPE_DIRECTION = 2
        private const val TYPE_IMAGE = 3
        private const val TYPE_LIST = 5
        private const val TYPE_TEXT = 1
    }

}
