/*
 * Connects a FileExplorerActivity to its layout. The constructor resolves twenty-two activity
 * fields by id and wires six views to activity methods: one touch handler and five click handlers.
 * Each view that carries a listener is also kept in a field of this binding, because unbind must
 * reach it to detach the listener after the activity's own fields are nulled. Construction and
 * unbind form a one-shot pair: unbind may run once, and the activity should not use its bound
 * fields afterwards.
 */
package com.zalnovel.fileexplorer.ui;

import android.annotation.SuppressLint;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.TextView;

import butterknife.Unbinder;

import com.zalnovel.fileexplorer.R;
import com.zalnovel.fileexplorer.sort.view.HeaderColumnView;
import com.zalnovel.fileexplorer.widgets.PolyMorphRecyclerView;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zalnovel.support.views.ClearableEditText;

public final class FileExplorerActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; the null check in unbind relies on it.
   */
  private FileExplorerActivity target;

  /**
   * Kept so unbind can remove the touch listener; it is the same view as the activity's
   * rvListedFiles.
   */
  private View listedFilesView;

  private View listModeView;

  private View filesCountView;

  private View actionsView;

  private View searchView;

  /**
   * The new-window button has no field on the activity, so this reference is the only handle
   * unbind has to clear its click listener.
   */
  private View newWindowView;

  /**
   * Uses the window's decor view as the root, so every id below is searched across the whole
   * window. The activity's content must already be set, or the required lookups throw.
   */
  public FileExplorerActivity_ViewBinding(FileExplorerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The file list gets a raw touch listener with no performClick path, which is what the
   * suppressed warning is about.
   */
  @SuppressLint("ClickableViewAccessibility")
  public FileExplorerActivity_ViewBinding(final FileExplorerActivity target, View source) {
    this.target = target;

    View view;
    target.rvAddressBar = Utils.findRequiredViewAsType(source, R.id.rvAddressBar, "field 'rvAddressBar'", RecyclerView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.etSearch, "field 'etSearch'", ClearableEditText.class);
    target.upButton = Utils.findRequiredViewAsType(source, R.id.explore_button_up, "field 'upButton'", ImageView.class);
    target.newFolderButton = Utils.findRequiredViewAsType(source, R.id.explore_button_new_folder, "field 'newFolderButton'", ImageView.class);
    target.rvFavoriteDirectories = Utils.findRequiredViewAsType(source, R.id.rvFavoriteDirectories, "field 'rvFavoriteDirectories'", RecyclerView.class);
    // Lookup and cast are split so the same View can be stored in listedFilesView and given a
    // listener. The cast throws with the quoted field name if the view is not a
    // PolyMorphRecyclerView.
    view = Utils.findRequiredView(source, R.id.rvListedFiles, "field 'rvListedFiles' and method 'unselectFiles'");
    target.rvListedFiles = Utils.castView(view, R.id.rvListedFiles, "field 'rvListedFiles'", PolyMorphRecyclerView.class);
    listedFilesView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        // The activity's answer is returned unchanged: true consumes the touch so the list never
        // sees it, and false lets the list handle it normally.
        return target.unselectFiles(event);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivListMode, "field 'ivListMode' and method 'changeListMode'");
    target.ivListMode = Utils.castView(view, R.id.ivListMode, "field 'ivListMode'", ImageView.class);
    listModeView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap reaches changeListMode once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeListMode();
      }
    });
    view = Utils.findRequiredView(source, R.id.tvFilesCount, "field 'tvFilesCount' and method 'onFilesCountClicked'");
    target.tvFilesCount = Utils.castView(view, R.id.tvFilesCount, "field 'tvFilesCount'", TextView.class);
    filesCountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onFilesCountClicked();
      }
    });
    target.headerColumnView = Utils.findRequiredViewAsType(source, R.id.llDirectoryStickyHeader, "field 'headerColumnView'", HeaderColumnView.class);
    target.headerTabView = Utils.findRequiredViewAsType(source, R.id.clHeaderContainer, "field 'headerTabView'", ViewGroup.class);
    target.tabList = Utils.findRequiredViewAsType(source, R.id.rvTabs, "field 'tabList'", RecyclerView.class);
    target.btAddTab = Utils.findRequiredViewAsType(source, R.id.btAddTab, "field 'btAddTab'", ImageView.class);
    target.btBack = Utils.findRequiredViewAsType(source, R.id.btBack, "field 'btBack'", ImageView.class);
    target.btForward = Utils.findRequiredViewAsType(source, R.id.explore_button_forward, "field 'btForward'", ImageView.class);
    target.llToolbar = Utils.findRequiredViewAsType(source, R.id.clToolbar, "field 'llToolbar'", ViewGroup.class);
    target.emptySpace = Utils.findRequiredViewAsType(source, R.id.emptySpace, "field 'emptySpace'", Space.class);
    target.multiSelectButton = Utils.findRequiredViewAsType(source, R.id.explore_button_multi_select, "field 'multiSelectButton'", CheckBox.class);
    target.fileItemsContainer = Utils.findRequiredViewAsType(source, R.id.llFileItems, "field 'fileItemsContainer'", ViewGroup.class);
    target.pbLoading = Utils.findRequiredViewAsType(source, R.id.pbLoading, "field 'pbLoading'", ProgressBar.class);
    target.selectAllButton = Utils.findRequiredViewAsType(source, R.id.explore_button_select_all, "field 'selectAllButton'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.ivActions, "field 'ivActions' and method 'onMultiActionsClick'");
    target.ivActions = Utils.castView(view, R.id.ivActions, "field 'ivActions'", ImageView.class);
    actionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onMultiActionsClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.ivSearch, "field 'ivSearch' and method 'onSearchBoxClicked'");
    target.ivSearch = Utils.castView(view, R.id.ivSearch, "field 'ivSearch'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onSearchBoxClicked();
      }
    });
    // Only a method is bound to this view, so it is looked up without a cast and no activity field
    // is set.
    view = Utils.findRequiredView(source, R.id.ivNewWindow, "method 'openNewWindow'");
    newWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openNewWindow();
      }
    });
  }

  @Override
  public void unbind() {
    FileExplorerActivity target = this.target;
    // A second call throws, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a repeat call is always reported as already cleared.
    this.target = null;

    target.rvAddressBar = null;
    target.etSearch = null;
    target.upButton = null;
    target.newFolderButton = null;
    target.rvFavoriteDirectories = null;
    target.rvListedFiles = null;
    target.ivListMode = null;
    target.tvFilesCount = null;
    target.headerColumnView = null;
    target.headerTabView = null;
    target.tabList = null;
    target.btAddTab = null;
    target.btBack = null;
    target.btForward = null;
    target.llToolbar = null;
    target.emptySpace = null;
    target.multiSelectButton = null;
    target.fileItemsContainer = null;
    target.pbLoading = null;
    target.selectAllButton = null;
    target.ivActions = null;
    target.ivSearch = null;

    // Removing the listeners drops the anonymous classes that hold the activity. Views that
    // outlive this binding then no longer keep the activity reachable or call into it.
    listedFilesView.setOnTouchListener(null);
    listedFilesView = null;
    listModeView.setOnClickListener(null);
    listModeView = null;
    filesCountView.setOnClickListener(null);
    filesCountView = null;
    actionsView.setOnClickListener(null);
    actionsView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    newWindowView.setOnClickListener(null);
    newWindowView = null;
  }
}
