/*
 * Binds entities to list rows and filters them by search text. Rows come from mValues, the list
 * given at construction. filter reads mFullList and returns matches through a callback rather than
 * changing the rows itself, leaving the caller to decide how to show them. One click listener is
 * shared by all rows and finds the entity through the row's tag, which onBindViewHolder sets.
 */
package com.android.americanassist.afiliado.dialogs.reference

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.android.americanassist.afiliado.R
import com.android.americanassist.afiliado.dialogs.model.Entity
import com.android.americanassist.afiliado.general.server.ApiRestHelper
import com.android.americanassist.afiliado.general.utils.ConfigUtils

/**
 * [RecyclerView.Adapter] that can display a [Entity] and makes a call to the
 * specified [EntitiesFragment.OnListFragmentInteractionListener].
 */
class MyEntityItemRecyclerViewAdapter(
        private val mValues: List<Entity>,
        private val mListener: EntitiesFragment.OnListFragmentInteractionListener?)
    : RecyclerView.Adapter<MyEntityItemRecyclerViewAdapter.ViewHolder>() {

    private val mOnClickListener: View.OnClickListener

    /**
     * Starts as the same list as mValues; EntitiesFragment replaces it after each non-empty load.
     */
    var mFullList = mValues // Complete list used as the source for filtering.

    init {
        // The tag read here must be an Entity; onBindViewHolder sets it for every row before the
        // row can be clicked.
        mOnClickListener = View.OnClickListener { v ->
            val item = v.tag as Entity
            mListener?.onListFragmentInteraction(item)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.fragment_entityitem, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // position stays below getItemCount, which counts the same mValues list.
        val item = mValues[position] as Entity

        holder.mContentView.text = item.description

        with(holder.mView) {
            tag = item
            setOnClickListener(mOnClickListener)
        }
    }

    override fun getItemCount(): Int = mValues.size

    /**
     * Class to filter entities list according to the search text
     * @param textForTheFilter String
     * @param callback ShowEntitiesCallback
     */
    fun filter(textForTheFilter: String, callback: ApiRestHelper.ShowEntitiesCallback) {
        // Matches are collected into a new list, so neither mFullList nor mValues is changed here.
        val array = ArrayList<Entity>()
        // An empty query returns every entity from mFullList, or leads to empty if that list has
        // none.
        if (textForTheFilter.isEmpty()) {
            array.addAll(mFullList)
        } else {
            // The query is lower-cased and compared against what
            // ConfigUtils.convertLowerCaseToUpperCase returns for each description; for example,
            // "Cli" becomes "cli" and keeps an entity only if that returned text contains "cli".
            val textFilter = textForTheFilter.toLowerCase()
            /* Walkthrough the complete list and search for the search string */
            for (entity in mFullList) {
                // Entities with a null description, or one that ConfigUtils.validateString
                // rejects, are never matched.
                if (entity.description != null && ConfigUtils.validateString(entity.description)) {
                    if (ConfigUtils.convertLowerCaseToUpperCase(entity.description).contains(textFilter))
                        array.add(entity)
                }
            }
        }

        // Exactly one callback method runs per call: empty for no matches, show with the non-empty
        // list otherwise.
        if (array.isEmpty()) {
            callback.empty()
        } else {
            callback.show(array)
        }
    }


    inner class ViewHolder(val mView: View) : RecyclerView.ViewHolder(mView) {
        val mContentView: TextView = mView.findViewById(R.id.content)

        override fun toString(): String {
            return super.toString() + " '" + mContentView.text + "'"
        }
    }
}
