/*
 * Shows one file row in a list on top of ItemViewHolder: modified date, size, a border when
 * hoverable and a background when active. bind writes the formatted date at once, and also formats
 * it again on the io scheduler and delivers it on the main scheduler. That delayed text is applied
 * only if the holder still shows the same universal path. The subscription goes into the caller's
 * disposeBag, and the previous one is removed from it on rebind. A long press reports a point
 * inside the row to the item click callback.
 */
package com.zalnovel.fileexplorer.filewindow;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.ActionConsumer;
import android.support.v4.content.ContextCompat;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import com.zalnovel.framework.internal.FileItemDelegate;
import com.zalnovel.framework.internal.FileItemViewModel;
import io.reactivex.functions.Function;
import kotlin.jvm.internal.Intrinsics;
import com.zalnovel.framework.internal.MenuProvider;
import kotlin.Pair;
import com.zalnovel.framework.internal.RelativeTimeFormatter;
import io.reactivex.Single;
import com.zalnovel.framework.internal.ThreadSchedulers;
import com.zalnovel.framework.internal.UniqueKey;
import kotlin.Unit;
import com.zalnovel.framework.internal.ViewHolderExtensions;
import kotlin.jvm.functions.Function3;

public final class FileItemViewHolder extends ItemViewHolder {
   /**
    * The only instance, since Factory's constructor is private.
    */
   public static final FileItemViewHolder.Factory FACTORY = new FileItemViewHolder.Factory();
   @BindView(R.id.content)
   public LinearLayout content;
   @BindView(R.id.explorer_file_modified_date)
   public TextView fileModifiedDate;
   @BindView(R.id.explorer_file_size)
   public TextView fileSize;
   private final RelativeTimeFormatter dateFormat;
   /**
    * Subscription from the latest bind; kept so the next bind can cancel it.
    */
   private Disposable modifiedDateSubscription;
   /**
    * Last bound item; the delayed date callback compares against it to drop results for a file
    * this holder no longer shows.
    */
   private FileItemViewModel boundItem;
   private final ThreadSchedulers threadSchedulers;

   public final TextView getFileModifiedDate() {
      TextView modifiedDateView = this.fileModifiedDate;
      if(modifiedDateView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fileModifiedDate");
      }

      return modifiedDateView;
   }

   @Override
   public void bind(FileItemViewModel fileItemViewModel, CompositeDisposable disposeBag) {
      Intrinsics.checkParameterIsNotNull(fileItemViewModel, "fileItemViewModel");
      Intrinsics.checkParameterIsNotNull(disposeBag, "disposeBag");
      super.bind(fileItemViewModel, disposeBag);
      this.boundItem = fileItemViewModel;
      TextView modifiedDateView = this.fileModifiedDate;
      if(modifiedDateView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fileModifiedDate");
      }

      modifiedDateView.setText("");
      Disposable subscription = this.modifiedDateSubscription;
      if(subscription != null && !subscription.isDisposed()) {
         // CompositeDisposable.remove also disposes the subscription, so the pending format for
         // the previous file is cancelled.
         disposeBag.remove(subscription);
      }

      modifiedDateView.setText("");
      // Single.just wraps the item; the map pairs it with its formatted date so the callback knows
      // which file the text belongs to.
      Single item = Single.just(fileItemViewModel);
      item = item.map(new Function() {
         @Override
         public Object apply(Object value) {
            return this.apply((FileItemViewModel)value);
         }

         public final Pair apply(FileItemViewModel it) {
            Intrinsics.checkParameterIsNotNull(it, "it");
            return new Pair<>(it, FileItemViewHolder.getDateFormat(FileItemViewHolder.this).formatRelativeTime(it.getModifiedDate()));
         }
      });
      // Formatting runs on the io scheduler and the result is delivered on the main scheduler,
      // where the TextView may be updated.
      item = item.subscribeOn(this.threadSchedulers.io());
      item = item.observeOn(this.threadSchedulers.main());
      // Errors from formatting go through ActionConsumer to ErrorReporter, which logs them with
      // Timber.
      this.modifiedDateSubscription = item.subscribe(new Consumer() {
         @Override
         public void accept(Object value) {
            this.accept((Pair)value);
         }

         public final void accept(Pair<FileItemViewModel, String> pair) {
            // The holder may have been rebound to another file while the date was being formatted
            if(Intrinsics.areEqual(pair.getFirst().getUniversalPath(), FileItemViewHolder.this.boundItem.getUniversalPath())) {
               FileItemViewHolder.this.getFileModifiedDate().setText(pair.getSecond());
            }

         }
      }, new ActionConsumer(ErrorReporter.INSTANCE));
      // Tracked in the caller's bag so disposing the bag also cancels a pending format.
      disposeBag.add(this.modifiedDateSubscription);
      // Text is set right away from the same formatter, so the row shows a date before the
      // scheduled result arrives.
      modifiedDateView.setText(this.dateFormat.formatRelativeTime(fileItemViewModel.getModifiedDate()));
      TextView fileSizeView = this.fileSize;
      if(fileSizeView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("fileSize");
      }

      fileSizeView.setText(fileItemViewModel.getFileSizeString());
      LinearLayout contentView = this.content;
      if(contentView == null) {
         Intrinsics.throwUninitializedPropertyAccessException("content");
      }

      Drawable background;
      // Returning null for non-hoverable items clears a border left on this recycled row by an
      // earlier item.
      if(fileItemViewModel.isHoverable()) {
         background = ContextCompat.getDrawable(ViewHolderExtensions.getContext(this), R.drawable.item_file_list_border_background);
      } else {
         background = null;
      }

      contentView.setBackground(background);
      View itemView = this.itemView;
      Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
      // The active background is set on the whole itemView while the border is on the inner
      // content layout, so both can show at once; null clears it for inactive items.
      itemView.setBackground(fileItemViewModel.isActive()?ContextCompat.getDrawable(ViewHolderExtensions.getContext(this), R.drawable.item_file_list_active):null);
   }

   @Override
   public void onItemLongPress(MotionEvent event) {
      Intrinsics.checkParameterIsNotNull(event, "event");
      // Window coordinates are used for y and screen coordinates for x.
      int[] itemLocationInWindow = new int[2];
      int[] itemLocation = new int[2];
      this.itemView.getLocationInWindow(itemLocationInWindow);
      this.itemView.getLocationOnScreen(itemLocation);
      Function3<View, Integer, Point, Unit> callback = this.getItemClickCallback();
      // With no callback set, a long press does nothing here.
      if(callback != null) {
         View itemView = this.itemView;
         Intrinsics.checkExpressionValueIsNotNull(itemView, "itemView");
         // getAdapterPosition may be RecyclerView.NO_POSITION when the holder has no current
         // adapter position.
         Integer position = this.getAdapterPosition();
         // Raw screen X minus the row's screen left gives the touch X inside the row, shifted by
         // the favorite area width; e.g. rawX 500, left 100, width 48 gives 448. y is the row's
         // vertical center in the window: top 300, height 80 gives 340.
         int x = (int)event.getRawX() - itemLocation[0] + this.getFavoriteAreaWidth();
         int y = itemLocationInWindow[1] + itemView.getHeight() / 2;
         callback.invoke(itemView, position, new Point(x, y));
      }

   }

   public FileItemViewHolder(View itemView, FileItemDelegate fileItemDelegate, MenuProvider menuProvider, UniqueKey instanceId, RelativeTimeFormatter dateFormat, ThreadSchedulers threadSchedulers) {
      super(itemView, fileItemDelegate, menuProvider, instanceId);
      Intrinsics.checkParameterIsNotNull(itemView, "itemView");
      Intrinsics.checkParameterIsNotNull(fileItemDelegate, "fileItemDelegate");
      Intrinsics.checkParameterIsNotNull(menuProvider, "menuProvider");
      Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
      Intrinsics.checkParameterIsNotNull(dateFormat, "dateFormat");
      Intrinsics.checkParameterIsNotNull(threadSchedulers, "threadSchedulers");
      this.dateFormat = dateFormat;
      this.threadSchedulers = threadSchedulers;
      // Binds the annotated views before anything below uses them.
      ButterKnife.bind(this, itemView);
      this.setupTouchHandling();
   }

   /**
    * Static accessor through which the map function reads the holder's formatter.
    */
   public static final RelativeTimeFormatter getDateFormat(FileItemViewHolder holder) {
      return holder.dateFormat;
   }

   public static final class Factory {
      private Factory() {
      }

      public final FileItemViewHolder create(UniqueKey instanceId, ViewGroup parent, MenuProvider menuProvider, FileItemDelegate fileItemDelegate, RelativeTimeFormatter dateUtil, ThreadSchedulers threadSchedulers) {
         Intrinsics.checkParameterIsNotNull(instanceId, "instanceId");
         Intrinsics.checkParameterIsNotNull(parent, "parent");
         Intrinsics.checkParameterIsNotNull(menuProvider, "menuProvider");
         Intrinsics.checkParameterIsNotNull(fileItemDelegate, "fileItemDelegate");
         Intrinsics.checkParameterIsNotNull(dateUtil, "dateUtil");
         Intrinsics.checkParameterIsNotNull(threadSchedulers, "threadSchedulers");
         // Inflates without attaching; the RecyclerView adds the row itself.
         View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_list, parent, false);
         Intrinsics.checkExpressionValueIsNotNull(view, "view");
         return new FileItemViewHolder(view, fileItemDelegate, menuProvider, instanceId, dateUtil, threadSchedulers);
      }
   }
}
