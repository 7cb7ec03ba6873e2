/*
 * Generic RecyclerView adapter base that keeps rows in one list and hands holder creation and
 * binding to abstract header, item and footer hooks, chosen by view type. It does not override
 * getItemViewType, and RecyclerView's default returns 0, which equals HEADER here, so subclasses
 * must override it before item or footer rows are created. The row count is the list size, so a
 * footer shown as a row has to be an element of items, and removeFooter removes the last element
 * for that reason.
 */
package com.android.americanassist.afiliado.general;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.americanassist.afiliado.payment.internal.model.Purchase;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int HEADER = 0;
    protected static final int ITEM = 1;
    protected static final int FOOTER = 2;

    protected OnClickListener onClickListener;
    protected OnLongClickListener onLongClickListener;
    protected OnReloadClickListener onReloadClickListener;

    /**
     * Only removeFooter changes this in this class, and it only clears it; setting it is left to
     * the subclass's addFooter.
     */
    protected boolean isFooterAdded = false;

    protected List<T> items = new ArrayList<>();

    protected BaseAdapter() {
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // An unknown viewType leaves this null, so getItemViewType should return only the three
        // constants above.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case HEADER:
                viewHolder = createHeaderViewHolder(viewGroup);
                break;
            case ITEM:
                viewHolder = createItemViewHolder(viewGroup);
                break;
            case FOOTER:
                viewHolder = createFooterViewHolder(viewGroup);
                break;
            default:
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (getItemViewType(position)) {
            case HEADER:
                bindHeaderViewHolder(viewHolder);
                break;
            case ITEM:
                bindItemViewHolder(viewHolder, position);
                break;
            case FOOTER:
                bindFooterViewHolder(viewHolder);
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    protected abstract RecyclerView.ViewHolder createHeaderViewHolder(ViewGroup viewGroup);
    protected abstract RecyclerView.ViewHolder createItemViewHolder(ViewGroup viewGroup);
    protected abstract RecyclerView.ViewHolder createFooterViewHolder(ViewGroup viewGroup);
    protected abstract void bindHeaderViewHolder(RecyclerView.ViewHolder viewHolder);
    protected abstract void bindItemViewHolder(RecyclerView.ViewHolder viewHolder, int position);
    protected abstract void bindFooterViewHolder(RecyclerView.ViewHolder viewHolder);

    public T getItem(int position) {
        return items.get(position);
    }

    public void add(T item) {
        items.add(item);
        // Reports the index of the appended element: with three rows already present, the new one
        // is announced at position 3.
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Each element goes through add, so each one gets its own insertion notification instead of a
     * single range update.
     */
    public void addAll(List<T> movieResults) {
        for (T result : movieResults) {
            add(result);
        }
    }

    public abstract void addFooter();

    protected abstract void displayLoadMoreFooter();

    protected abstract void displayErrorFooter();

    public void clearAll() {
        items.clear();
        // notifyDataSetChanged redraws every row because the removed range is not reported.
        notifyDataSetChanged();
    }

    public boolean isEmpty() {
        return getItemCount() == 0;
    }

    protected boolean isLastPosition(int position) {
        // True only for the final index: with five rows that is position 4, and with no rows the
        // target is -1, which no position matches.
        return position == items.size() - 1;
    }

    public void removeFooter() {
        isFooterAdded = false;

        // The last element is removed only when the list is non-empty and that element is
        // non-null; otherwise only the flag changes.
        int position = items.size() - 1;
        if (position > -1 && getItem(position) != null) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public enum FooterType {LOAD_MORE, ERROR}

    /**
     * Only forwards to the subclass hooks and neither adds nor removes a row.
     */
    public void updateFooter(FooterType type) {
        switch (type) {
            case LOAD_MORE:
                displayLoadMoreFooter();
                break;
            case ERROR:
                displayErrorFooter();
                break;
        }
    }

    public interface OnClickListener {
        void onClickListener(Purchase purchase);
    }

    public interface OnReloadClickListener {
        void onReloadClick();
    }

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }


    public interface OnLongClickListener {
        void onLongClickListener(Purchase purchase);
    }

    public void setOnLongClickListener(OnLongClickListener onLongClickListener) {
        this.onLongClickListener = onLongClickListener;
    }

    public void setOnReloadClickListener(OnReloadClickListener onReloadClickListener) {
        this.onReloadClickListener = onReloadClickListener;
    }

}
