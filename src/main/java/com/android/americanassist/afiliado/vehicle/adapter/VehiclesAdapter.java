/*
 * Binds each vehicle response to an item_vehicle row and hands edit and delete taps back to an
 * EventListener. Row views are recycled, and their child lookups are cached in a ViewHolder stored
 * as the view's tag. Brand, model, color and plate are shown as text. A tap on the whole row
 * reports an edit, and a tap on the delete button reports a delete, each with the row's position.
 */
package com.android.americanassist.afiliado.vehicle.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.TextView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.vehicle.model.GetVehiclesDataResponse;

import java.util.ArrayList;

public class VehiclesAdapter extends ArrayAdapter<GetVehiclesDataResponse> {

    private Context context;
    EventListener listener;

    /**
     * Positions are adapter positions, which match indexes in the list passed to the constructor.
     */
    public interface EventListener {
        void onEventEdit(int position);
        void onEventDelete(int position);
    }

    // View lookup cache
    private static class ViewHolder {
        TextView marca;
        TextView modelo;
        TextView color;
        TextView placa;
        TextView mAccountTextView;
        Button edit;
        Button delete;
    }

    /**
     * The given list becomes the adapter's backing data, so the caller's in-place changes appear
     * after notifyDataSetChanged.
     */
    public VehiclesAdapter(Context context, ArrayList<GetVehiclesDataResponse> patients, EventListener listener) {
        super(context, R.layout.item_vehicle, patients);
        this.listener = listener;
        this.context = context;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Get the data item for this position
        final GetVehiclesDataResponse vehicle = getItem(position);
        // Check if an existing view is being reused, otherwise inflate the view
        ViewHolder viewHolder; // view lookup cache stored in tag

        final View result;

        // A new row is inflated and its views looked up only when nothing can be recycled;
        // otherwise the holder is taken from the tag.
        if (convertView == null) {

            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_vehicle, parent, false);
            viewHolder.marca = (TextView) convertView.findViewById(R.id.marcas);
            viewHolder.modelo = (TextView) convertView.findViewById(R.id.modelos);
            viewHolder.color = (TextView) convertView.findViewById(R.id.color);
            viewHolder.placa = (TextView) convertView.findViewById(R.id.placa);
            viewHolder.mAccountTextView = convertView.findViewById(R.id.TextViewAccount);
            viewHolder.edit = convertView.findViewById(R.id.edit);
            viewHolder.delete = convertView.findViewById(R.id.delete);
            result = convertView;

            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }

        // A null item leaves a recycled row with the text and listeners from its earlier use.
        if (vehicle != null) {
            viewHolder.marca.setText(vehicle.getBrandName());
            viewHolder.modelo.setText(vehicle.getModelName());
            viewHolder.color.setText(vehicle.getAvVehicleColor());
            viewHolder.placa.setText(vehicle.getAvPlateNumber());

            viewHolder.delete.setVisibility(View.VISIBLE);

            // Listeners are set again on every bind so a recycled row reports its current
            // position, not the one it had when first created.
            result.setOnClickListener(v -> listener.onEventEdit(position));

            viewHolder.delete.setOnClickListener(v -> listener.onEventDelete(position));
        }

        // Return the completed view to render on screen
        return result;
    }
}
