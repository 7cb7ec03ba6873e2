/*
 * Shows a list of (type, text) pairs as plain TextView rows, one per message. submit swaps in a
 * whole new list and redraws every row. onBindViewHolder aligns a row to the end when its type
 * equals ChatViewModel.AFI_TYPE, and to the start otherwise.
 */
package com.android.americanassist.afiliado.chat.view

import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.americanassist.afiliado.chat.viewmodel.ChatViewModel

/** The chat's messages, one text a row: the affiliate's at the right, the provider's at the left. */
class ChatAdapter : RecyclerView.Adapter<ChatAdapter.Holder>() {

    private var messages: List<Pair<String, String>> = emptyList()

    /**
     * The list is used as given, with no diffing, so the caller passes the full conversation each
     * time and notifyDataSetChanged rebinds all rows.
     */
    fun submit(list: List<Pair<String, String>>) {
        messages = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val text = TextView(parent.context)
        text.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // The padding values are raw pixels.
        text.setPadding(24, 12, 24, 12)
        return Holder(text)
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val (type, text) = messages[position]
        // Gravity is set both ways on every bind because a recycled row keeps the alignment of the
        // message it showed before.
        holder.text.gravity = if (type == ChatViewModel.AFI_TYPE) Gravity.END else Gravity.START
        holder.text.text = text
    }

    override fun getItemCount() = messages.size

    class Holder(val text: TextView) : RecyclerView.ViewHolder(text)
}
