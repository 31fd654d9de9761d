package com.zalnovel.framework.internal;

final class ResolvedAppFilter<T, R> implements bcz<T, R> {
    final boolean chooseAlways;

    @Override
    public Object a(Object o) {
        return accept((AppChooseMetadata) o);
    }

    /**
     * True only when stored metadata exists and the caller did not ask to always show the chooser.
     */
    public final boolean accept(AppChooseMetadata appChooseMetadata) {
        bnf.b(appChooseMetadata, "it");
        return !this.chooseAlways && !bnf.a(appChooseMetadata, AppChooseMetadata.Companion.getEmpty());
    }

    ResolvedAppFilter(boolean chooseAlways) {
        this.chooseAlways = chooseAlways;
    }
}
