package com.zalnovel.fileexplorer.tabview;

import android.support.v7.widget.RecyclerView;
import android.content.res.ColorStateList;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.framework.internal.FileTabViewModel;
import com.zalnovel.framework.internal.FileTabPresenter;
import android.support.v4.content.ContextCompat;

public final class FileTabViewHolder extends RecyclerView.ViewHolder {
   @BindView(R.id.file_tab_layout_background)
   public View tabLayout;
   @BindView(R.id.tvTitle)
   public TextView tvTextView;
   @BindView(R.id.vBottomDivider)
   public View vBottomDivider;
   @BindView(R.id.vRightDivider)
   public View vRightDivider;
   private final int tabSpaceBackgroundColor;
   private final FileTabPresenter fileTabDelegate;
   private final ColorStateList titleColors;
   private final int hoverColor;

   public FileTabViewHolder(View itemView, FileTabPresenter fileTabDelegate) {
      super(itemView);
      this.fileTabDelegate = fileTabDelegate;
      ButterKnife.bind(this, itemView);
      // Resolved once per holder and reused on every bind.
      this.tabSpaceBackgroundColor = ContextCompat.getColor(itemView.getContext(), R.color.tabbar_space_background);
      this.titleColors = this.tvTextView.getTextColors();
      this.hoverColor = ContextCompat.getColor(itemView.getContext(), R.color.link_text_color);
      // Hovering over a tab marks it as the hovered tab; the tab bar clears the mark when the
      // pointer enters its empty part or the add button.
      itemView.setOnHoverListener((v, event) -> {
         if (event.getAction() == MotionEvent.ACTION_HOVER_ENTER) {
            fileTabDelegate.setHoveredTab(getAdapterPosition());
            return true;
         }
         return false;
      });
   }

   public final void bind(FileTabViewModel viewModel) {
      this.tvTextView.setText(viewModel.getTitle());
      // The hovered tab shows its title in the link colour, as a hovered file row does.
      if (viewModel.isHovered()) {
         this.tvTextView.setTextColor(this.hoverColor);
      } else {
         this.tvTextView.setTextColor(this.titleColors);
      }
      // Inactive tabs show both dividers on the space background, and the active tab hides them.
      if (!viewModel.isActive()) {
         this.tabLayout.setBackgroundColor(this.tabSpaceBackgroundColor);
         this.vRightDivider.setVisibility(View.VISIBLE);
         this.vBottomDivider.setVisibility(View.VISIBLE);
      } else {
         this.tabLayout.setBackgroundResource(R.drawable.tab_active_background);
         this.vRightDivider.setVisibility(View.GONE);
         this.vBottomDivider.setVisibility(View.GONE);
      }
   }

   @OnClick(R.id.btClose)
   public final void onCloseTabClicked() {
      // Tab removal goes through the sort settings delegate, not through the adapter.
      this.fileTabDelegate.removeTab(this.getAdapterPosition());
   }
}
