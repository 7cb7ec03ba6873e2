package com.android.americanassist.afiliado.assistance.account;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.android.americanassist.afiliado.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter de las cuentas a cargar desde el servidor recibiendo como parámetro de entrada
 * un objeto AccountForTheInternalProcess
 *
 */
public class AdapterAccounts extends ArrayAdapter {


    /* Contenedor de objetos de la entrada*/
    private ArrayList<AccountForTheInternalProcess> mData = new ArrayList<AccountForTheInternalProcess>();

    /**constructor para inicializar la lista de cuentas
     * @param listAccounts lista de cuentas
      */
    public AdapterAccounts(Context context, List<AccountForTheInternalProcess> listAccounts) {
        super(context, 0, listAccounts);
        mData.addAll(listAccounts);
    }

    /* Vista con el elemento de la posición enviado como parámetro */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // obtener el elemento de la posición
        AccountForTheInternalProcess item = mData.get(position);
        // inicializar el widget
        LayoutInflater inflater = (LayoutInflater) parent.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // si el convertView es null inflar el layout
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.card_account_type, parent, false);
        }

        TextView tv = (TextView) convertView.findViewById(R.id.CAT_textview_type_account);
        if (position == 0)
        {
            tv.setText(getContext().getString(R.string.seleccione_su_cuenta));
            tv.setText(item.description);
        } else
            // obtengo la descripción de la cuenta por su posición
            tv.setText(item.description);

        return convertView;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getView(position, convertView, parent);
    }

}
