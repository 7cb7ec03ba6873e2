/*
 * Holds two lists: mAllItems, the full set from addAll, and ArrayAdapter's own list, which the
 * filter overwrites with the matches. performFiltering runs on the Filter's worker thread and
 * reads mAllItems under its lock, while publishResults replaces the shown list on the UI thread.
 * addAll and clear change both lists, so the next filter starts again from the full set.
 */
package com.android.americanassist.afiliado.assistance.request.adapter;

import android.content.Context;
import android.widget.ArrayAdapter;
import android.widget.Filter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

/**
 * ArrayAdapter whose filter keeps the items that contain every word of the typed text, in any
 * place and in any case, so a text with spaces ("calle 45 norte") still matches. The items are
 * those last given to addAll; clear empties them.
 */
public class FilterWithSpaceAdapter<T> extends ArrayAdapter<T> {

    private final List<T> mAllItems = new ArrayList<>();

    private final Filter mFilter = new Filter() {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            List<T> found = new ArrayList<>();
            // Example: "  Calle 45 " becomes ["calle", "45"], which matches "Calle 45 Norte" but
            // not "Calle 4"; a blank text splits to one empty word that every item contains, and a
            // null text gives no words, so both keep all items.
            String[] words = constraint == null ? new String[0]
                    : constraint.toString().toLowerCase(Locale.getDefault()).trim().split("\\s+");
            synchronized (mAllItems) {
                for (T item : mAllItems) {
                    // Matching uses each item's toString, so the adapter's display text decides
                    // what matches.
                    String text = String.valueOf(item).toLowerCase(Locale.getDefault());
                    boolean matches = true;
                    for (String word : words) {
                        if (!text.contains(word)) {
                            matches = false;
                            break;
                        }
                    }
                    if (matches) {
                        found.add(item);
                    }
                }
            }
            FilterResults results = new FilterResults();
            results.values = found;
            results.count = found.size();
            return results;
        }

        @Override
        @SuppressWarnings("unchecked")
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // Calling super bypasses this class's clear and addAll, so mAllItems keeps the full
            // set while only the shown list changes.
            FilterWithSpaceAdapter.super.clear();
            FilterWithSpaceAdapter.super.addAll((List<T>) results.values);
            notifyDataSetChanged();
        }
    };

    public FilterWithSpaceAdapter(Context context, int resource, int textViewResourceId) {
        super(context, resource, textViewResourceId);
    }

    @Override
    public void addAll(Collection<? extends T> collection) {
        // Locked because the worker thread may be iterating mAllItems during a filter.
        synchronized (mAllItems) {
            mAllItems.addAll(collection);
        }
        super.addAll(collection);
    }

    @Override
    public void clear() {
        synchronized (mAllItems) {
            mAllItems.clear();
        }
        super.clear();
    }

    @Override
    public Filter getFilter() {
        // The same Filter instance is returned each time, so AutoCompleteTextView always filters
        // through the word rule above.
        return mFilter;
    }
}
