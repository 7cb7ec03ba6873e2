/*
 * Binds notifications held in parallel lists, all indexed by the same position, to rows that can
 * expand and collapse. getCount takes its size from the titles, and getItem packs four of the
 * lists into a new Noticia. getView inflates a row, loads its icon with Ion and sets text, date
 * format, arrow rotation and constraints from the row's expanded flag. Tapping the arrow flips
 * that flag in the shared list and rebinds the row in place.
 */
package com.android.americanassist.afiliado.notifications.adapter;

import android.content.Context;
import android.graphics.Matrix;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.utils.DateFormat;
import com.android.americanassist.afiliado.notifications.model.Noticia;
import com.koushikdutta.ion.Ion;

import java.util.ArrayList;

public class NotificationAdapter extends ArrayAdapter {
    /**
     * Every list must hold at least as many entries as titulos, or getView and getItem throw on a
     * missing index.
     */
    private ArrayList fechas;
    private ArrayList titulos;
    private ArrayList despcricion;
    private ArrayList<String> tipoMsj;
    private ArrayList<String> ids;
    private ArrayList hiddemText;
    private ArrayList IconoNotification;
    /**
     * Stored by reference with no copy, so toggles write into the caller's list and a re-inflated
     * row restores its state from it.
     */
    private ArrayList<Boolean> expands;
    private Context context;

    /**
     * Shared by all rows and refilled on each getView call, so they hold the constraints from the
     * most recently built row.
     */
    private final ConstraintSet collapsedConstraints = new ConstraintSet();
    private final ConstraintSet expandedConstraints = new ConstraintSet();

    public NotificationAdapter(Context context, ArrayList arrayTittle, ArrayList DescriptionaArray, ArrayList hiddemenTextArray, ArrayList notificationicon, ArrayList<String> fecha, ArrayList<String> ids, ArrayList<Boolean> isExpanded, ArrayList<String> tipoMsj) {
        // The base adapter's own list stays empty, which is why getCount and getItem are
        // overridden to read the parallel lists.
        super(context, R.layout.row_notification_collapsed);
        this.context = context;
        this.titulos = arrayTittle;
        this.despcricion = DescriptionaArray;
        this.hiddemText = hiddemenTextArray;
        this.IconoNotification = notificationicon;
        this.fechas = fecha;
        this.ids = ids;
        this.expands = isExpanded;
        this.tipoMsj = tipoMsj;
    }

    @Override
    public int getCount() {
        return this.titulos.size();
    }

    @Override
    public Object getItem(int posicion) {
        // Builds a fresh object on each call from id, description, type and hidden text; title,
        // date and icon are left out.
        Noticia item = new Noticia();
        item.setId(ids.get(posicion));
        item.setParametro(despcricion.get(posicion).toString());
        item.setParametro1(tipoMsj.get(posicion));
        item.setParametro2(hiddemText.get(posicion).toString());
        return item;
    }

    @Override
    public long getItemId(int posicion) {
        // The id is the position itself, so it changes whenever entries shift.
        return posicion;
    }

    @Override
    public View getView(final int posicion, View reconvertirView, ViewGroup parent) {
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates a new row every time and ignores reconvertirView, so scrolling always inflates.
        ConstraintLayout fila = (ConstraintLayout) inflater.inflate(R.layout.row_notification_collapsed, parent, false);
        TextView date = fila.findViewById(com.addiuva_sin_fronteras.R.id.date);
        TextView descriptionNotification = fila.findViewById(R.id.description);
        ImageView imageNotification = fila.findViewById(R.id.image);
        TextView tittle = fila.findViewById(com.addiuva_sin_fronteras.R.id.tittle);
        ImageView expandIcon = fila.findViewById(R.id.expand_icon);
        // A null icon entry skips the load and keeps the layout's own image.
        if (IconoNotification.get(posicion) != null)
            Ion.with(context).load(IconoNotification.get(posicion).toString()).intoImageView(imageNotification);
        // Toggles the row between collapsed and expanded and refreshes its content
        expandIcon.setOnClickListener(v -> {

            // Positions past the end of expands are ignored on click, but the first binding below
            // reads expands unchecked, so it must cover every row.
            if (posicion < expands.size()) {
                // Flips the flag before applying constraints so that setExpanded sees the new
                // state.
                expands.set(posicion, !expands.get(posicion));
                setExpanded(fila, posicion);
                if (expands != null) {
                    Matrix matrix = new Matrix();
                    expandIcon.setScaleType(ImageView.ScaleType.MATRIX);
                    // Rotation is 180 degrees about the drawable's centre when expanded; with
                    // integer halves, a 48x48 drawable turns about (24, 24).
                    matrix.postRotate((float) (expands.get(posicion)
                            ? 180
                            : 0), expandIcon.getDrawable().getBounds().width() / 2, expandIcon.getDrawable().getBounds().height() / 2);
                    expandIcon.setImageMatrix(matrix);
                    tittle.setText(titulos.get(posicion).toString());
                    descriptionNotification.setText(despcricion.get(posicion).toString());
                    // An expanded row shows up to 20 description lines, a collapsed row 2.
                    descriptionNotification.setMaxLines(expands.get(posicion) ? 20 : 2);
                    date.setText(expands.get(posicion) ? DateFormat.formatDateTimeFull(fechas.get(posicion).toString(), context) : DateFormat.formatDateTime(fechas.get(posicion).toString(), context));
                }
            }
        });

        // Repeats the click handler's binding with the current flag so a re-inflated row shows its
        // saved state.
        tittle.setText(titulos.get(posicion).toString());
        Matrix matrix = new Matrix();
        expandIcon.setScaleType(ImageView.ScaleType.MATRIX);
        matrix.postRotate((float) (expands.get(posicion)
                ? 180
                : 0), expandIcon.getDrawable().getBounds().width() / 2, expandIcon.getDrawable().getBounds().height() / 2);
        expandIcon.setImageMatrix(matrix);
        descriptionNotification.setText(despcricion.get(posicion).toString());
        descriptionNotification.setMaxLines(expands.get(posicion) ? 20 : 2);
        date.setText(expands.get(posicion) ? DateFormat.formatDateTimeFull(fechas.get(posicion).toString(), context) : DateFormat.formatDateTime(fechas.get(posicion).toString(), context));

        // The collapsed set must be cloned from the freshly inflated collapsed row before
        // setExpanded runs; cloning afterwards could capture the expanded constraints as
        // collapsed.
        collapsedConstraints.clone(fila);
        expandedConstraints.clone(fila.getContext(), R.layout.row_notification_expanded);
        setExpanded(fila, posicion);

        return fila;
    }

    /**
     * Relies on both sets already having been filled by getView.
     */
    private void setExpanded(ConstraintLayout view, int position) {
        if (expands.get(position))
            expandedConstraints.applyTo(view);
        else
            collapsedConstraints.applyTo(view);
    }

}
