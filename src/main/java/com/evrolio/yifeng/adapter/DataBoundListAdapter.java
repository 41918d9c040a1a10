package com.evrolio.yifeng.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView adapter whose rows are data bindings. Subclasses create and fill the bindings;
 * replace swaps in a new list and tells the RecyclerView only what changed, as compared by
 * areItemsTheSame and areContentsTheSame.
 */
public abstract class DataBoundListAdapter<T, V extends ViewDataBinding> extends RecyclerView.Adapter<DataBoundViewHolder<V>> {
    /**
     * Null until the first replace, and shown as no rows.
     */
    private List<T> items;

    @Override
    public final DataBoundViewHolder<V> onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DataBoundViewHolder<>(createBinding(parent, viewType));
    }

    protected abstract V createBinding(ViewGroup parent, int viewType);

    @Override
    public final void onBindViewHolder(DataBoundViewHolder<V> holder, int position) {
        // position always fits items, since getItemCount reports the size of the same list.
        bind(holder.binding, items.get(position), position);
        // The row is measured right after this, so its views must hold the new values now.
        holder.binding.executePendingBindings();
    }

    protected abstract void bind(V binding, T item, int position);

    protected abstract boolean areItemsTheSame(T oldItem, T newItem);

    protected abstract boolean areContentsTheSame(T oldItem, T newItem);

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Shows a copy of update, so later changes to the caller's list (even when the same list is
     * passed again) are only seen through the next replace.
     */
    public void replace(List<T> update) {
        // The diff callback reads these captured lists, not the field, so it compares old and new
        // even though items is replaced first.
        final List<T> oldItems = items;
        final List<T> newItems = update == null ? null : new ArrayList<>(update);
        // Set before dispatching, because dispatchUpdatesTo makes the RecyclerView bind the
        // changed rows from items.
        items = newItems;
        // With either list missing there is nothing to diff, so every row is redrawn.
        if (oldItems == null || newItems == null) {
            notifyDataSetChanged();
            return;
        }
        // The diff runs on the calling thread, so a long list costs time there.
        DiffUtil.calculateDiff(new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return oldItems.size();
            }

            @Override
            public int getNewListSize() {
                return newItems.size();
            }

            @Override
            public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                return DataBoundListAdapter.this.areItemsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            }

            @Override
            public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                return DataBoundListAdapter.this.areContentsTheSame(oldItems.get(oldItemPosition), newItems.get(newItemPosition));
            }
        }).dispatchUpdatesTo(this);
    }
}
