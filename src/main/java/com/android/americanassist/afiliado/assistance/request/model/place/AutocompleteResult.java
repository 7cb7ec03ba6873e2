package com.android.americanassist.afiliado.assistance.request.model.place;

import java.util.Iterator;
import java.util.List;

/**
 * Resultado devuelto por la consulta al servicio web de Places Api
 */
public class AutocompleteResult implements Iterable<Prediction> {

    public List<Prediction> predictions;

    public int size() {
        return predictions.size();
    }

    @Override
    public Iterator<Prediction> iterator() {
        return predictions.iterator();
    }
}
