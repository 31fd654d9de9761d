/*
 * Handler contract with one callback for screen events and one for app events.
 */
package com.zalnovel.framework.internal;

public interface ChooserEventHandler {
    void handleScreenEvent(AppChooserFavoriteView screenEvent);

    void handleAppEvent(AppChooserShortListView appEvent);
}
