/*
 * Wraps an AppChooserSpec with two UI states, whether a mouse is connected and whether the item is
 * hovered, and derives view visibilities from them. Most getters forward to the spec, so the
 * default, last-used and removed flags live only there. Instances are immutable: the instance copy
 * and the mask-taking static copy both produce new values. Equality and hashing cover the spec and
 * both UI flags.
 */
package com.zalnovel.framework.internal;

import android.content.pm.ResolveInfo;
import android.view.View;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppChooserViewModel {

    // Bits 1, 2 and 4 of mask keep the current spec, mouseConnected and hovered
    public static AppChooserViewModel copy(AppChooserViewModel viewModel, AppChooserSpec spec, boolean mouseConnected, boolean hovered, int mask, Object marker) {
        // Example: mask 6 keeps the old mouseConnected and hovered values and takes only the new
        // spec. Mask 0 takes all three passed values.
        return viewModel.copy((mask & 1) != 0 ? viewModel.spec : spec, (mask & 2) != 0 ? viewModel.mouseConnected : mouseConnected, (mask & 4) != 0 ? viewModel.hovered : hovered);
    }

    public final AppChooserViewModel copy(AppChooserSpec spec, boolean mouseConnected, boolean hovered) {
        Intrinsics.checkParameterIsNotNull(spec, "spec");
        return new AppChooserViewModel(spec, mouseConnected, hovered);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof AppChooserViewModel) {
                AppChooserViewModel appChooserViewModel = (AppChooserViewModel) other;
                if (Intrinsics.areEqual(this.spec, appChooserViewModel.spec)) {
                    if (this.mouseConnected == appChooserViewModel.mouseConnected) {
                        if (this.hovered == appChooserViewModel.hovered) {
                            return true;
                        }
                    }
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        AppChooserSpec appChooserSpec = this.spec;
        // Uses the same 31-multiplier scheme as AppChooserSpec, over spec, mouseConnected and
        // hovered in that order.
        int hashCode = (appChooserSpec != null ? appChooserSpec.hashCode() : 0) * 31;
        int mouseConnectedHash = this.mouseConnected ? 1 : 0;
        int withMouseConnected = (hashCode + mouseConnectedHash) * 31;
        return withMouseConnected + (this.hovered ? 1 : 0);
    }

    @Override
    public String toString() {
        return "AppChooserViewModel(spec=" + this.spec + ", mouseConnected=" + this.mouseConnected + ", hovered=" + this.hovered + ")";
    }
    private final AppChooserSpec spec;
    private final boolean mouseConnected;
    private final boolean hovered;

    public AppChooserViewModel(AppChooserSpec spec, boolean mouseConnected, boolean hovered) {
        Intrinsics.checkParameterIsNotNull(spec, "spec");
        this.spec = spec;
        this.mouseConnected = mouseConnected;
        this.hovered = hovered;
    }

    public AppChooserViewModel(AppChooserSpec appChooserSpec, boolean mouseConnected, boolean hovered, int mask, DefaultConstructorMarker marker) {
        // Mask bits 2 and 4 force mouseConnected and hovered to false. The spec is always taken as
        // passed and must still be non-null.
        this(appChooserSpec, (mask & 2) != 0 ? false : mouseConnected, (mask & 4) != 0 ? false : hovered);
    }

    public final AppChooserSpec getSpec() {
        return spec;
    }

    public final boolean isHovered() {
        return hovered;
    }

    public final ResolveInfo getResolveInfo() {
        return spec.getResolveInfo();
    }

    public final boolean isRemoved() {
        return spec.isRemoved();
    }

    public final boolean isLastUsed() {
        return spec.isLastUsed();
    }

    public final String getPackageName() {
        return getResolveInfo().activityInfo.packageName;
    }

    public final boolean isDefaultApp() {
        return spec.isDefaultApp();
    }

    public final int getSubtitleVisibility() {
        // Example: a spec that is default but not last used shows the subtitle. A spec with
        // neither flag hides it, and GONE also removes it from the layout.
        if (spec.isLastUsed() || spec.isDefaultApp()) {
            return View.VISIBLE;
        }
        return View.GONE;
    }

    public final int getFavoriteVisibility() {
        // No mouse gives VISIBLE whatever hovered is. A mouse without hover gives GONE, and a
        // mouse with hover gives VISIBLE.
        return (!this.mouseConnected || this.hovered) ? View.VISIBLE : View.GONE;
    }

}
