/*
 * Shows the favourite directories in a side list, reading the row count, each row's model and the
 * selection from a shared presenter. Each row holder binds a model's title, icon and highlight,
 * and sends input back. Hovering writes the selected index into the presenter, while a long press
 * or a secondary mouse click reports the row and an anchor point to the inherited click listener.
 * The diff callback rebinds every row, so rows never drift from the presenter's current list.
 */
package com.zalnovel.fileexplorer.sidedirectory;

import android.graphics.Point;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.ClickDetector;
import android.support.v7.util.DiffUtil;
import com.zalnovel.framework.internal.MotionEventKt;
import com.zalnovel.framework.internal.PositionClickAdapter;
import com.zalnovel.framework.internal.ResourceProvider;
import com.zalnovel.framework.internal.SideDirectoryPresenter;
import com.zalnovel.framework.internal.SideDirectoryViewModel;
import android.support.v4.content.ContextCompat;

public class SideDirectoryAdapter extends PositionClickAdapter {

    /**
     * This is the only data source: onBindViewHolder and getItemCount both read it, and hover
     * writes the selection back into it.
     */
    private final SideDirectoryPresenter directories;
    private final ResourceProvider iconResolver;

    public SideDirectoryAdapter(SideDirectoryPresenter directories,
                                ResourceProvider iconResolver) {
        this.directories = directories;
        this.iconResolver = iconResolver;
    }

    @Override
    public SideDirectoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so the row's layout params are resolved.
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_favorite_directory, parent, false);
        return new SideDirectoryViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((SideDirectoryViewHolder) holder).bind(directories.getItem(position));
    }

    @Override
    public int getItemCount() {
        // This must agree with getItem's range, since onBindViewHolder calls getItem with every
        // position below this count.
        return directories.getItemCount();
    }

    /**
     * Called with each computed diff. The count and items are read from the presenter, whose list
     * can already be newer than the list a (debounced) diff leads to, so the rows are all bound
     * again from that list rather than moved by the diff.
     */
    public void accept(DiffUtil.DiffResult visitor) {
        notifyDataSetChanged();
    }

    public class SideDirectoryViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tvTitle)
        TextView tvTitle;
        @BindView(R.id.ivIndicator)
        ImageView ivIndicator;
        @BindView(R.id.ivIcon)
        ImageView ivIcon;

        /**
         * Resolved once per holder, so bind() only applies ready colour ints instead of looking up
         * resources for every row bind.
         */
        private GestureDetector gestureDetector;
        private int selectedColor;
        private int normalTextColor;
        private int normalIconColor;

        SideDirectoryViewHolder(final View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Only long presses are handled; all other gestures fall through to the default no-op
            // listener.
            gestureDetector = new GestureDetector(view.getContext(), new GestureDetector.SimpleOnGestureListener() {
                @Override
                public void onLongPress(MotionEvent e) {
                    showContextMenu(e);
                }
            });

            // Hovering over an entry marks it as the selected directory
            view.setOnHoverListener((v, event) -> {
                if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
                    directories.setSelectedIndex(getAdapterPosition());
                    // Consuming ACTION_HOVER_ENTER stops further handling of it, while other hover
                    // actions return false and go on to the view's default handling.
                    return true;
                }
                return false;
            });

            // A secondary mouse click opens the context menu
            view.setOnGenericMotionListener((v, event) -> {
                // Only mouse input is checked, so a stylus or finger button press never opens the
                // menu from here.
                if (MotionEventKt.getLastToolType(event) == MotionEvent.TOOL_TYPE_MOUSE) {
                    if (ClickDetector.FACTORY.create().isSecondaryClick(event)) {
                        showContextMenu(event);
                        return true;
                    }
                }

                return false;
            });

            // Every touch goes to the detector so it can time the long press. Its return value
            // decides whether the touch is consumed.
            view.setOnTouchListener((v, event) -> gestureDetector.onTouchEvent(event));

            selectedColor = ContextCompat.getColor(view.getContext(), R.color.dialog_primary);
            normalTextColor = ContextCompat.getColor(view.getContext(), R.color.body_text_color);
            normalIconColor = ContextCompat.getColor(view.getContext(), R.color.icon_dark_color);
        }

        private void showContextMenu(MotionEvent e) {
            // With no listener set, long presses and secondary clicks do nothing.
            if (getClickListener() == null) return;

            final int[] position = new int[2];
            final int[] screenPosition = new int[2];
            // The screen position turns the pointer's raw x into an offset from the row's left
            // edge. The window position gives the row's top. Example: row at screen x 100, pointer
            // raw x 160, window top 300, height 48 gives Point(60, 324).
            itemView.getLocationOnScreen(screenPosition);
            itemView.getLocationInWindow(position);
            // Anchor horizontally at the pointer, vertically at the middle of the item
            getClickListener().invoke(itemView, getAdapterPosition(),
                    new Point((int) (e.getRawX() - screenPosition[0]), position[1] + itemView.getHeight() / 2));
        }

        void bind(SideDirectoryViewModel item) {
            tvTitle.setText(item.getTitle());
            // The selected state lets state-list drawables in the row layout react to the
            // highlight as well.
            itemView.setSelected(item.isHighlighted());

            ivIcon.setImageDrawable(iconResolver.getIcon(item.getIconRes()));
            if (item.isHighlighted()) {
                ivIcon.setColorFilter(selectedColor);
                tvTitle.setTextColor(selectedColor);

                ivIndicator.setVisibility(View.VISIBLE);
            } else {
                ivIcon.setColorFilter(normalIconColor);
                tvTitle.setTextColor(normalTextColor);

                // INVISIBLE rather than GONE keeps the indicator's space, so the title and icon do
                // not shift when the highlight moves.
                ivIndicator.setVisibility(View.INVISIBLE);
            }
        }
    }
}
