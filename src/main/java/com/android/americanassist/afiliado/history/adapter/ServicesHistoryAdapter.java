/*
 * Binds assistance history records to list rows for an Android list view, inflating
 * item_service_history for a new row and reusing a recycled one when given. getView takes the
 * cached ViewHolder from a recycled row or builds and caches one, then fills five text fields from
 * the item at that position. The creation timestamp goes through formatDate on the way.
 */
package com.android.americanassist.afiliado.history.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.history.model.AssistanceHistoryResult;

import java.util.ArrayList;

public class ServicesHistoryAdapter extends ArrayAdapter<AssistanceHistoryResult> {

    private AppCompatActivity activity;

    public ServicesHistoryAdapter(Context context, ArrayList<AssistanceHistoryResult> list, AppCompatActivity _activity) {
        super(context, R.layout.item_service_history, list);
        this.activity = _activity;
    }

    /**
     * Caches the five TextViews of one row in the row's tag, so a recycled row skips findViewById.
     */
    private static class ViewHolder {

        TextView idExpediente;
        TextView idAsistencia;
        TextView fechaSolicitud;
        TextView estado;
        TextView descripcionServicio;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AssistanceHistoryResult item = getItem(position);
        ViewHolder holder; // view lookup cache stored in tag

        View v;

        if (convertView == null) {

            holder = new ViewHolder(); // view lookup cache stored in tag

            LayoutInflater inflater = LayoutInflater.from(getContext());

            v = inflater.inflate(R.layout.item_service_history, parent, false);

            holder.idExpediente = v.findViewById(R.id.id_expediente);
            holder.idAsistencia = v.findViewById(R.id.id_asistencia);
            holder.fechaSolicitud = v.findViewById(R.id.fecha_solicitud);
            holder.estado = v.findViewById(R.id.state);
            holder.descripcionServicio = v.findViewById(R.id.descripcion_servicio);

            v.setTag(holder);
        } else {
            // A non-null convertView was inflated by the branch above, so its tag holds a
            // ViewHolder.
            holder = (ViewHolder) convertView.getTag();
            v = convertView;
        }

        // When the item is null the row keeps whatever text a recycled view already showed.
        if (item != null) {
            holder.idExpediente.setText(item.getSpId());
            holder.idAsistencia.setText(String.valueOf(item.getAssId()));
            holder.fechaSolicitud.setText(formatDate(item.getAssCreatedAt()));
            holder.estado.setText(item.getAssStatus());
            holder.descripcionServicio.setText(item.getAssServiceCondition());
        }

        return v;
    }

    /**
     * Splits at "T" and then cuts the time part at its first dot, so "xTy.z" becomes "x y". A time
     * part with no dot is kept whole. Input without a "T" throws ArrayIndexOutOfBoundsException,
     * and null throws NullPointerException.
     */
    public String formatDate(String date) {
        String[] parts = date.split("T");
        String day = parts[0];
        String hour = parts[1];
        parts = hour.split("\\.");
        hour = parts[0];
        return day + " " + hour;
    }

}
