/*
 * Keeps one tab's browsing history as a list of pages plus a position index into that list.
 * pushPage removes the pages after the position before adding the new one. forward and back move
 * the position and throw InternalCheckedException at either end. deepCopy gives a stack with its
 * own list, which is how TabState updates avoid touching earlier states.
 */
package com.zalnovel.framework.internal;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

/**
 * {@link TabStack} keep track of browsing history for each tab in File Browser
 */
public class TabStack {

    private List<DirectoryMetadata> pages;
    /**
     * Index of the page being shown. It is -1 only for the empty stack made by the private
     * constructor, and deepCopy overwrites it right away.
     */
    private int position;

    private TabStack() {
        this.pages = new ArrayList<>();
        this.position = -1;
    }

    TabStack(DirectoryMetadata page) {
        this.pages = new ArrayList<>();
        this.pages.add(page);
        this.position = 0;
    }

    /**
     * Example: pages A, B, C at position 0. Pushing D removes B and C, adds D and moves to
     * position 1, leaving A, D.
     */
    void pushPage(DirectoryMetadata page) throws InternalCheckedException {
        if (canGoForward()) {
            truncateForward();
        }
        this.pages.add(page);
        // This never throws. After truncation the new page always sits just past the position, and
        // even an empty stack at -1 moves to 0.
        forward();
    }

    void forward() throws InternalCheckedException {
        if (!canGoForward()) {
            throw new InternalCheckedException("Can not navigate forward through the tab stack, CURRENT POSITION(" + this.position + ") STACK SIZE(" + this.pages.size() + ")");
        }
        this.position++;
    }


    void back() throws InternalCheckedException {
        if (!canGoBack()) {
            throw new InternalCheckedException("Can not navigate back through the tab stack, CURRENT POSITION(" + this.position + ") STACK SIZE(" + this.pages.size() + ")");
        }
        this.position--;
    }


    private boolean canGoForward() {
        return (this.position < this.pages.size() - 1);

    }

    private boolean canGoBack() {
        return this.position > 0;
    }

    private void truncateForward() {
        int size = this.pages.size();
        int next = this.position + 1;
        // Removes at the same index each time, because later pages shift down. The loop runs size
        // - next times; for example, size 5 at position 1 removes three pages at index 2.
        for (int i = next; i < size; i++) {
            this.pages.remove(next);
        }

    }

    public int getPosition() {
        return position;
    }

    public List<DirectoryMetadata> getPages() {
        // Read-only view of the live list, so callers cannot change the history except through
        // pushPage, forward and back.
        return Collections.unmodifiableList(this.pages);
    }

    TabStack deepCopy() {
        TabStack copy = new TabStack();
        copy.position = this.position;
        copy.pages.addAll(
                this.pages.stream()
                        .map(p -> p.copy(p.getUniversalPath(),p.getDirectorySource(),p.getDisplayName()))
                        .collect(Collectors.toList())
        );

        return copy;
    }
}
