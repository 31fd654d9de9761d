/*
 * Adds item click callbacks to a RecyclerView. A child-attach listener sets one shared click
 * listener on each child as it attaches, and that click listener maps the clicked view to its
 * holder's adapter position before calling the OnItemClickListener. The instance is stored as a
 * tag on the RecyclerView, so attachTo returns the same instance for the same view.
 */
package com.zalnovel.framework.internal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zalnovel.fileexplorer.R;

public class ItemClickSupport {
    private final RecyclerView recyclerView;
    private OnItemClickListener itemClickListener;
    private View.OnClickListener clickListener;
    private RecyclerView.OnChildAttachStateChangeListener attachListener;

    private ItemClickSupport(RecyclerView recyclerView) {
        clickListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked again at click time, so setting a null listener later makes clicks do
                // nothing.
                if (itemClickListener != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(view);
                    // The adapter position is passed on as RecyclerView reports it, including
                    // NO_POSITION while a layout is pending.
                    itemClickListener.onItemClicked(recyclerView, holder.getAdapterPosition(), view);
                }
            }
        };
        attachListener = new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(View view) {
                // Children attached while no listener is set get no click listener, and they are
                // not updated when a listener is set later.
                if (itemClickListener != null) {
                    view.setOnClickListener(clickListener);
                }
            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
            }
        };

        this.recyclerView = recyclerView;
        // Tagging in the constructor lets attachTo find this instance and avoids registering a
        // second attach listener.
        recyclerView.setTag(R.id.item_click_support, this);
        recyclerView.addOnChildAttachStateChangeListener(attachListener);
    }

    public static ItemClickSupport attachTo(RecyclerView recyclerView) {
        ItemClickSupport itemClickSupport = (ItemClickSupport) recyclerView.getTag(R.id.item_click_support);
        if (itemClickSupport == null) {
            itemClickSupport = new ItemClickSupport(recyclerView);
        }
        return itemClickSupport;
    }

    public ItemClickSupport setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
        return this;
    }

    public interface OnItemClickListener {
        void onItemClicked(RecyclerView recyclerView, int position, View view);
    }
}
