/*
 * Shows place autocomplete predictions as two-line list rows, putting each prediction's main text
 * on the first line and its secondary text on the second.
 */
package com.android.americanassist.afiliado.assistance.request.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.assistance.request.model.place.Prediction;

public class PlacesApiWebserviceAdapter extends FilterWithSpaceAdapter<Prediction> {


    public PlacesApiWebserviceAdapter(Context context) {
        super(context, R.layout.simple_list_expandible_item_2, android.R.id.text1);
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);

        Prediction item = getItem(position);

        TextView textView1 = (TextView) row.findViewById(android.R.id.text1);
        TextView textView2 = (TextView) row.findViewById(android.R.id.text2);

        // A prediction without structured formatting throws a NullPointerException here, because
        // both lines are read from it.
        textView1.setText(item.getStructuredFormatting().mainText);
        textView2.setText(item.getStructuredFormatting().secondaryText);

        return row;
    }

}
