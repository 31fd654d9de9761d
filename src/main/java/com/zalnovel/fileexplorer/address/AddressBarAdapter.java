/*
 * A RecyclerView adapter that shows address items as clickable labels, each with an optional
 * trailing chevron. The item list starts empty and is replaced as a whole by observeDataSource,
 * which pairs the new list with a precomputed DiffUtil result and dispatches that result to the
 * adapter. The overridden onCreateViewHolder and onBindViewHolder hand off to
 * onCreateAddressViewHolder and bindAddressItem. Each holder keeps the item it last bound, and a
 * click on its label passes the holder's item view and that item to the optional click listener.
 */
package com.zalnovel.fileexplorer.address;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.AddressItemViewModel;
import kotlin.collections.CollectionsKt;
import android.support.v7.util.DiffUtil;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Pair;
import kotlin.Unit;

import java.util.List;

public final class AddressBarAdapter extends RecyclerView.Adapter {
   /**
    * Always a whole list from observeDataSource or the initial empty list; it is replaced, never
    * modified here, and its size is the item count.
    */
   private List<AddressItemViewModel> items;
   /**
    * May be null; clicks are then ignored.
    */
   private Function2<? super View, ? super AddressItemViewModel, Unit> itemClickListener;

   public final void setItemClickListener(Function2<? super View, ? super AddressItemViewModel, Unit> listener) {
      this.itemClickListener = listener;
   }

   public final Function2<View, AddressItemViewModel, Unit> getItemClickListener() {
      // The stored listener accepts View and AddressItemViewModel or their supertypes, so calling
      // it through the exact types is valid.
      return (Function2<View, AddressItemViewModel, Unit>) this.itemClickListener;
   }

   @Override
   public int getItemCount() {
      return this.items.size();
   }

   public AddressBarAdapter.AddressItemViewHolder onCreateAddressViewHolder(ViewGroup parent, int viewType) {
      Intrinsics.checkParameterIsNotNull(parent, "parent");
      // attachToRoot is false because RecyclerView attaches the row itself.
      View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_address, parent, false);
      Intrinsics.checkExpressionValueIsNotNull(view, "view");
      return new AddressBarAdapter.AddressItemViewHolder(view);
   }

   public void bindAddressItem(AddressBarAdapter.AddressItemViewHolder holder, int position) {
      Intrinsics.checkParameterIsNotNull(holder, "holder");
      // position comes from the RecyclerView and indexes the current list, which must match the
      // count the RecyclerView last saw.
      holder.bind(this.items.get(position));
   }

   public final void observeDataSource(Pair<? extends DiffUtil.DiffResult, ? extends List<AddressItemViewModel>> dataSource) {
      Intrinsics.checkParameterIsNotNull(dataSource, "dataSource");
      // The new list is stored before the diff is dispatched, because the notifications lead the
      // RecyclerView to read getItemCount and bind from items. The diff must describe the change
      // from the previous list to this one, or positions will not line up.
      this.items = dataSource.getSecond();
      // Apply the precomputed diff to this adapter
      dataSource.getFirst().dispatchUpdatesTo(this);
   }

   public AddressBarAdapter() {
      this.items = CollectionsKt.emptyList();
   }

   @Override
   public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
      return this.onCreateAddressViewHolder(parent, viewType);
   }

   @Override
   public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      this.bindAddressItem((AddressBarAdapter.AddressItemViewHolder) holder, position);
   }

   /**
    * Throws if the holder has never been bound, since item is set only in bind.
    */
   public static final AddressItemViewModel getItem(AddressBarAdapter.AddressItemViewHolder holder) {
      AddressItemViewModel item = holder.item;
      if (item == null) {
         Intrinsics.throwUninitializedPropertyAccessException("item");
      }

      return item;
   }

   public final class AddressItemViewHolder extends RecyclerView.ViewHolder {
      private AddressItemViewModel item;
      @BindView(R.id.tvLabel)
      public TextView tvLabel;

      public final void bind(AddressItemViewModel viewModel) {
         Intrinsics.checkParameterIsNotNull(viewModel, "viewModel");
         // Stored so a later click reports the item this recycled holder currently shows.
         this.item = viewModel;
         TextView label = this.tvLabel;
         if(label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvLabel");
         }

         label.setText(viewModel.getLabel());
         // 0 means no drawable in setCompoundDrawablesWithIntrinsicBounds.
         int drawable = 0;
         if(viewModel.getShowChevron()) {
            drawable = R.drawable.ic_chevron_right;
         }

         // Only the end (right) slot is used. With showChevron false the 0 clears a chevron left
         // by an earlier item on this recycled holder.
         label.setCompoundDrawablesWithIntrinsicBounds(0, 0, drawable, 0);
      }

      public AddressItemViewHolder(View view) {
         super(view);
         Intrinsics.checkParameterIsNotNull(view, "view");
         // Must run before tvLabel is read just below, or the field is still null and the check
         // throws.
         ButterKnife.bind(this, view);
         TextView label = this.tvLabel;
         if(label == null) {
            Intrinsics.throwUninitializedPropertyAccessException("tvLabel");
         }

         // The listener is fetched at click time, so one set after holders were created still
         // takes effect.
         label.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View it) {
               Function2 listener = AddressBarAdapter.this.getItemClickListener();
               if(listener != null) {
                  listener.invoke(view, AddressBarAdapter.getItem(AddressBarAdapter.AddressItemViewHolder.this));
               }

            }
         });
      }
   }
}
