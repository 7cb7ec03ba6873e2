/*
 * Adapts a list of SelectableItem rows, each showing its currently selected service in a TextView.
 * Tapping a row opens a single-choice dialog of that item's services, and the choice is written
 * back into both the item and the row's text.
 */
package com.android.americanassist.afiliado.payment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.android.americanassist.afiliado.R;

import java.util.List;

public class PlanAdapter extends ArrayAdapter<SelectableItem> {
    private Context context;
    private final List<SelectableItem> users;

    public PlanAdapter(Context context, List<SelectableItem> users) {
        super(context, R.layout.item_vehicle, users);
        this.context = context;
        this.users = users;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SelectableItem user = getItem(position);
        ViewHolder viewHolder; // view lookup cache stored in tag
        View result;
        // Inflates a row and caches its TextView in a holder kept in the view's tag; recycled rows
        // reuse the holder instead of calling findViewById again.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(R.layout.item_service, parent, false);
            viewHolder.tittle = (TextView) convertView.findViewById(R.id.text);
            convertView.setTag(viewHolder);
            result = convertView;
        }else {
            viewHolder = (ViewHolder) convertView.getTag();
            result = convertView;
        }
        if (user != null) {
            // An item with an empty selection defaults to the service at its own position index,
            // which must be a valid index into getServices.
            if (user.getSelected().isEmpty()) user.setSelected(user.getServices().get(user.getPosition()));
            viewHolder.tittle.setText(user.getSelected());
        }
        ViewHolder finalViewHolder = viewHolder;
        // The listener is set on every bind so it captures this position's item, even when the
        // view is recycled from another row.
        result.setOnClickListener(v -> {
            if (user != null)
                showSelect(finalViewHolder.tittle, user.getServices(), user);
        });
        return result;
    }

    private void showSelect(TextView textView, List<String> items, SelectableItem selectedItem) {
        new MaterialDialog.Builder(context)
                .title(R.string.seleccione_plan)
                .items(items)
                .itemsCallbackSingleChoice(-1, (dialog, itemView, which, text) -> {
                    textView.setText(text);
                    selectedItem.setSelected(text.toString());
                    dialog.dismiss();
                    return true;
                })
                .show();
    }

    private static class ViewHolder {
        TextView tittle;
    }
}
