/*
 * RecyclerView adapter that shows one row per NumbersAccountsResponse, with only the account text
 * on screen. Tapping a row first passes that entry's number to the CallListener given to
 * setCallListener, then forwards the tapped view to the listener given to setOnClickListener. Both
 * listeners are optional and are read at click time, so they can be set after rows are bound. The
 * last row has its padding removed so the list ends flush.
 */
package com.android.americanassist.afiliado.call;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.dialogs.CallDialog;
import com.android.americanassist.afiliado.general.utils.ConfigUtils;

import java.util.List;

public class PhoneNumbersAndAccountAdapter extends RecyclerView.Adapter<PhoneNumbersAndAccountAdapter.ViewHolderPhoneNumbers> implements View.OnClickListener {
    /**
     * Read on every bind and item count, so it must not be null; each row position maps straight
     * to the same list index.
     */
    public List<NumbersAccountsResponse> data;
    private LayoutInflater mLayoutInflater;
    private View.OnClickListener mListener;
    private Context mContext;
    private CallDialog.CallListener mCallListener;

    public PhoneNumbersAndAccountAdapter(Context context, List<NumbersAccountsResponse> data){
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        this.data = data;
    }

    public void setCallListener(CallDialog.CallListener callListener){
        mCallListener = callListener;
    }

    @NonNull
    @Override
    public ViewHolderPhoneNumbers onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mLayoutInflater.inflate(R.layout.item_phone_number, parent, false);
        view.setOnClickListener(this);
        return new ViewHolderPhoneNumbers(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderPhoneNumbers holder, int position) {
        holder.addData(data.get(position),position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public void onClick(View view) {
        if (mListener != null)
            mListener.onClick(view);
    }

    public void setOnClickListener(View.OnClickListener listener){
        mListener = listener;
    }
    class ViewHolderPhoneNumbers extends RecyclerView.ViewHolder{

        TextView mAccountTextView;
        View mItemView;

        ViewHolderPhoneNumbers(View itemView) {
            super(itemView);
            mAccountTextView = itemView.findViewById(R.id.account_text_view);
            mItemView = itemView;
        }

        void addData(NumbersAccountsResponse numberAccount,int position) {

            // The else branch clears the text so a recycled row never keeps the previous entry's
            // account.
            if (ConfigUtils.validateString(numberAccount.account)) {
                mAccountTextView.setText(numberAccount.account);
            }else {
                mAccountTextView.setText("");
            }
            // Set on every bind so the lambda captures this row's entry; it also replaces the
            // adapter-level listener set in onCreateViewHolder.
            itemView.setOnClickListener(v->{
                if (mCallListener!=null)
                    mCallListener.call(numberAccount.number);
                onClick(v);
            });
            // Only the last position matches, e.g. position 4 in a list of 5 items, since 4 + 1
            // equals the size.
            if(data.size() == (position + 1)){
                mItemView.setPadding(0,0,0,0);
            }

        }
    }
}
