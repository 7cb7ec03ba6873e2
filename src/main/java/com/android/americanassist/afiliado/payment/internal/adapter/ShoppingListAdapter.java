/*
 * Shows a list of purchases in a RecyclerView, with an optional last footer row that shows either
 * a loading indicator or an error with a reload button. Rows are built and bound through the
 * BaseAdapter hooks: item rows fill their views from a Purchase and pass clicks and long clicks to
 * the listeners held by the base class. The footer is a blank Purchase appended by addFooter, so
 * the last position maps to view type 2. Its holder is kept once bound, so updateFooter can later
 * switch it between the loading and error layouts.
 */
package com.android.americanassist.afiliado.payment.internal.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.android.americanassist.afiliado.R;
import com.android.americanassist.afiliado.general.BaseAdapter;
import com.android.americanassist.afiliado.general.utils.DateFormat;
import com.android.americanassist.afiliado.general.utils.Functions;
import com.android.americanassist.afiliado.payment.internal.model.Purchase;

public class ShoppingListAdapter extends BaseAdapter<Purchase> {

    /**
     * Used by item holders to format dates; they are inner classes, so they read it directly.
     */
    private Context mContext;
    /**
     * Last bound footer holder; it stays null until the footer row has been bound, and the two
     * display methods do nothing until then.
     */
    private FooterViewHolder footerViewHolder;

    public ShoppingListAdapter(Context context) {
        mContext = context;
    }

    /**
     * For example, with five purchases plus the footer placeholder, position 5 is the last row and
     * yields 2, while positions 0 to 4 yield 1; without the footer flag every row yields 1.
     */
    @Override
    public int getItemViewType(int position) {
        // 2 = footer, 1 = item
        return (isLastPosition(position) && isFooterAdded) ? 2 : 1;
    }

    /**
     * Header hooks are left empty: nothing is bound and no holder is built, and getItemViewType
     * here never returns a header type.
     */
    @Override
    protected void bindHeaderViewHolder(RecyclerView.ViewHolder holder) {

    }

    @Override
    protected RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup parent) {
        return null;
    }

    @Override
    protected RecyclerView.ViewHolder createItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_payment,
                parent,
                false);
        return new ViewHolderShoppingList(view);
    }

    @Override
    protected RecyclerView.ViewHolder createFooterViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_footer,
                parent,
                false);
        FooterViewHolder viewHolder = new FooterViewHolder(view);
        // The listener is looked up at click time, so one set after the footer was created still
        // receives the click.
        viewHolder.reloadButton.setOnClickListener(view1 -> {
            if (onReloadClickListener != null) {
                onReloadClickListener.onReloadClick();
            }
        });
        return viewHolder;
    }

    @Override
    protected void bindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolderShoppingList viewHolderShoppingList = (ViewHolderShoppingList) holder;
        // A null entry leaves the holder's views untouched.
        Purchase purchase = getItem(position);
        if (purchase != null) {
            viewHolderShoppingList.addItemPurchase(purchase);
        }
    }

    @Override
    protected void bindFooterViewHolder(RecyclerView.ViewHolder holder) {
        // Only stores the holder; the footer's visible state is set by displayLoadMoreFooter or
        // displayErrorFooter.
        footerViewHolder = (FooterViewHolder) holder;
    }

    /**
     * Non-static so it can reach mContext and the click listeners of the enclosing adapter.
     */
    class ViewHolderShoppingList extends RecyclerView.ViewHolder {

        TextView mNameTextView;
        TextView mServiceTextView;
        TextView mDateTextView;
        TextView mStateTextView;
        ImageView mIconStateTextView;

        ViewHolderShoppingList(View itemView) {
            super(itemView);
            mNameTextView = itemView.findViewById(com.addiuva_sin_fronteras.R.id.name);
            mStateTextView = itemView.findViewById(R.id.state);
            mServiceTextView = itemView.findViewById(R.id.type);
            mDateTextView = itemView.findViewById(com.addiuva_sin_fronteras.R.id.date);
            mIconStateTextView = itemView.findViewById(R.id.iconState);
        }

        void addItemPurchase(Purchase purchase) {
            if (purchase == null)
                return;

            getState(purchase.codeState, mIconStateTextView);

            mNameTextView.setText(purchase.service);
            mStateTextView.setText(purchase.status);
            // The type view shows the transaction number, not the service, after it passes through
            // Functions.toUpperLower.
            mServiceTextView.setText(Functions.toUpperLower(purchase.numberTransaction));
            mDateTextView.setText(DateFormat.formatDateTime(purchase.date, mContext));

            // Listeners are replaced on every bind and capture this row's purchase, so a reused
            // view reports the purchase it now shows.
            itemView.setOnClickListener(view -> {
                if (onClickListener != null) {
                    onClickListener.onClickListener(purchase);
                }
            });

            itemView.setOnLongClickListener(view -> {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClickListener(purchase);
                }
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }

    /**
     * Static and holding only the footer's views; the adapter keeps the bound instance in
     * footerViewHolder.
     */
    static class FooterViewHolder extends RecyclerView.ViewHolder {

        FrameLayout loadingFrameLayout;
        RelativeLayout errorRelativeLayout;
        ProgressBar loading;
        Button reloadButton;

        FooterViewHolder(View itemView) {
            super(itemView);
            loadingFrameLayout = itemView.findViewById(R.id.loading_fl);
            errorRelativeLayout = itemView.findViewById(R.id.error_rl);
            loading = itemView.findViewById(R.id.loading_iv);
            reloadButton = itemView.findViewById(R.id.reload_btn);
            ButterKnife.bind(this, itemView);
        }

    }

    @Override
    protected void displayLoadMoreFooter() {
        if(footerViewHolder != null){
            // The error layout is hidden before the loading one is shown, so only one is visible
            // at a time.
            footerViewHolder.errorRelativeLayout.setVisibility(View.GONE);
            footerViewHolder.loadingFrameLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void displayErrorFooter() {
        if(footerViewHolder != null){
            footerViewHolder.loadingFrameLayout.setVisibility(View.GONE);
            footerViewHolder.errorRelativeLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void addFooter() {
        // The flag is set first so that, once the empty Purchase lands in the last position,
        // getItemViewType reports that row as the footer.
        isFooterAdded = true;
        add(new Purchase());
    }

    public void updateFooter(FooterType type) {
        // A null type throws NullPointerException at the switch; each enum value maps to one
        // display method.
        switch (type) {
            case LOAD_MORE:
                displayLoadMoreFooter();
                break;
            case ERROR:
                displayErrorFooter();
                break;
        }
    }

    /**
     * Sets the status indicator image for the purchase state code
     * @param state state purchase
     * @param mIconStateTextView image purchase the status
     */
    private void getState(int state, ImageView mIconStateTextView) {
        // Codes 1 and 2 both give the red shape and 3 gives green; any other code, including the
        // default 0 of an absent codeState, leaves the image as it was.
        switch (state) {
            case 1: //rojo
                mIconStateTextView.setImageResource(R.drawable.shape_red);
                break;

            case 2: //rojo
                mIconStateTextView.setImageResource(R.drawable.shape_red);
                break;

            case 3: //verde
                mIconStateTextView.setImageResource(R.drawable.shape_green);
                break;
        }
    }

    public enum FooterType {
        LOAD_MORE, ERROR
    }

}
