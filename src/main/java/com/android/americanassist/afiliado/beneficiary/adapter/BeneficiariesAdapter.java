/*
 * Shows a list of beneficiaries as inflated cards in a RecyclerView, filling each card with the
 * person's full name and relationship. A tap on a whole card goes to this adapter's onClick, which
 * passes it to the listener set through setOnClickListener. A tap on a card's delete icon reports
 * that beneficiary's id through the setEliminateCallback listener. The delete listener must be set
 * before any delete icon is tapped, because the icon's handler calls it without a null check.
 */
package com.android.americanassist.afiliado.beneficiary.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.beneficiary.model.Beneficiary;

import java.util.ArrayList;

/**
 * Adaptador de beneficiarios
 */
public class BeneficiariesAdapter extends RecyclerView.Adapter<BeneficiariesAdapter.ViewHolderBeneficiary>
        implements View.OnClickListener {

    /**
     * Stored by reference from the constructor, so item count and binding always read the caller's
     * current list.
     */
    private ArrayList<Beneficiary> mBeneficiaries;
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mListener;
    private setEliminateCallback mListenerDeleteBeneficiary;

    public BeneficiariesAdapter(Context context, ArrayList<Beneficiary> beneficiaries) {
        mLayoutInflater = LayoutInflater.from(context);
        mBeneficiaries = beneficiaries;
    }

    @Override
    public ViewHolderBeneficiary onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.card_beneficiary, parent, false);
        // Every card routes whole-card taps through onClick below rather than to a per-item
        // handler.
        view.setOnClickListener(this);
        setOnDeleteBeneficiaryListener(mListenerDeleteBeneficiary);
        return new ViewHolderBeneficiary(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderBeneficiary holder, int position) {
        // Called for each visible position, and again when a recycled holder is reused for another
        // beneficiary.
        holder.addCardBeneficiary(mBeneficiaries.get(position));
    }

    @Override
    public int getItemCount() {
        return mBeneficiaries.size();
    }

    @Override
    public void onClick(View v) {
        // With no listener registered, card taps are silently ignored.
        if (mListener != null) {
            mListener.onClick(v);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        mListener = listener;
    }

    public void setOnDeleteBeneficiaryListener(setEliminateCallback listener) {
        mListenerDeleteBeneficiary = listener;
    }

    /**
     * Se encarga llenar la tarjeta beneficiario del adaptador de beneficiarios.
     */
    class ViewHolderBeneficiary extends RecyclerView.ViewHolder {

        TextView txtNameBeneficiary;
        TextView txtRelationshipBeneficiary;
        ImageView buttonEliminate;

        ViewHolderBeneficiary(@NonNull View itemView) {
            super(itemView);
            txtNameBeneficiary = itemView.findViewById(com.addiuva_sin_fronteras.R.id.name);
            txtRelationshipBeneficiary = itemView.findViewById(R.id.relationship);
            buttonEliminate = itemView.findViewById(R.id.delete);
        }

        void addCardBeneficiary(final Beneficiary beneficiary) {
            // Joins first name and last name with one space, e.g. name "Ana" and lastName "Ruiz"
            // show as "Ana Ruiz".
            txtNameBeneficiary.setText(String.format("%s %s",
                    beneficiary.name, beneficiary.lastName));
            txtRelationshipBeneficiary.setText(beneficiary.relationship);
            // A new listener is set on each bind, so a recycled holder reports the id of the
            // beneficiary it currently shows, not one it showed before.
            buttonEliminate.setOnClickListener(v -> //Acción para eliminar un beneficiario
                    mListenerDeleteBeneficiary.onSuccessDeleteBeneficiary(beneficiary.idBeneficiary));
        }
    }

    //Interfaz para los callbacks de la acción eliminar beneficiario.
    public interface setEliminateCallback {
        /**
         * Receives the idBeneficiary of the card whose delete icon was tapped.
         */
        void onSuccessDeleteBeneficiary(String idBeneficiary);
    }
}
