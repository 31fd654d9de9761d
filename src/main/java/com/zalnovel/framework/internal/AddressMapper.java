/*
 * Turns a directory path into the breadcrumb entries shown in the address bar. getAddressItems
 * decides whether the path lies inside the home directory; if it does, it strips the home prefix
 * and builds entries that start with a home label, otherwise it builds entries from the filesystem
 * root. Both builders split on "/", drop empty pieces and grow a running path, so each entry
 * carries the full path to its folder, its index as id, and a chevron on every entry but the last.
 * Both return unmodifiable lists.
 */
package com.zalnovel.framework.internal;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class AddressMapper {

    /**
     * Asked for the home directory on every call rather than cached, so a changed home is picked
     * up on the next call.
     */
    private final DirectoryManager directoryManager;
    private final ResourceProvider resourceProvider;

    public final List<AddressItemViewModel> getAddressItems(String path) {
        Intrinsics.checkParameterIsNotNull(path, "path");
        File file = this.directoryManager.getHomeDirectory();
        Intrinsics.checkExpressionValueIsNotNull(file, "directoryManager.homeDirectory");
        String homePath = file.getAbsolutePath();
        Intrinsics.checkExpressionValueIsNotNull(homePath, "homePath");
        // Case-sensitive test against the absolute home path and its folders. A path equal to home
        // leaves an empty remainder, which yields only the home item.
        boolean isUnderHome = path.equals(homePath) || StringsKt.startsWith(path, homePath + "/", false);
        List items;
        if (isUnderHome) {
            // Example: home "/h" and path "/h/a/b" leave "/a/b"; path "/h" leaves "". Home "/h"
            // with path "/h2" is not under home and goes to the root builder.
            path = path.substring(homePath.length());
            Intrinsics.checkExpressionValueIsNotNull(path, "(this as java.lang.String).substring(startIndex)");
            items = this.buildHomeRelativeItems(path);
        } else {
            items = this.buildRootRelativeItems(path);
        }

        return items;
    }

    /**
     * Example: "/x//y/" splits to "", "x", "", "y", ""; keeping the non-empty pieces gives x and y
     * with paths "/x" and "/x/y", ids 0 and 1, and a chevron only on the first. Input "/" or ""
     * yields an empty list.
     */
    private List<AddressItemViewModel> buildRootRelativeItems(String path) {
        Iterable parts;
        Collection nonEmptyParts;
        Iterator iterator;
        parts = (Iterable)StringsKt.split((CharSequence)path, new String[]{"/"}, false, 0);
        nonEmptyParts = (Collection)(new ArrayList());
        iterator = parts.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String it = (String)element;
            boolean isEmpty = ((CharSequence)it).length() == 0;
            boolean skip;
            if (!isEmpty) {
                skip = false;
            } else {
                skip = true;
            }

            if (!skip) {
                nonEmptyParts.add(element);
            }
        }

        List segments = (List)nonEmptyParts;
        List list = (List)(new ArrayList(segments.size()));
        // The running path starts empty and each step appends "/segment", so relative input such
        // as "x/y" still comes out as "/x" and "/x/y".
        StringBuilder current = new StringBuilder("");
        int count = segments.size();

        for(int i = 0; i < count; ++i) {
            current.append("/" + (String)segments.get(i));
            String label = (String)segments.get(i);
            String currentPath = current.toString();
            Intrinsics.checkExpressionValueIsNotNull(currentPath, "current.toString()");
            boolean hasNext;
            if(i != segments.size() - 1){
                hasNext = true;
            } else{
                hasNext = false;
            }

            boolean showChevron = hasNext;
            list.add(new AddressItemViewModel(i, label, currentPath, showChevron));
        }

        // The wrapper makes any add or remove by a caller throw UnsupportedOperationException.
        List result = Collections.unmodifiableList(list);
        Intrinsics.checkExpressionValueIsNotNull(result, "Collections.unmodifiableList(list)");
        return result;
    }

    /**
     * Example: home "/h" and remainder "/a/b" give segments home label, "a", "b" with paths "/h",
     * "/h/a", "/h/a/b" and chevrons on the first two; remainder "" gives only the home entry, with
     * no chevron.
     */
    private List<AddressItemViewModel> buildHomeRelativeItems(String path) {
        Iterable parts;
        Collection nonEmptyParts;
        Iterator iterator;
        // The first entry is the home label and points at the home directory itself.
        Collection homeLabels = (Collection) CollectionsKt.listOf(resourceProvider.getHomeLabel());
        parts = (Iterable) StringsKt.split((CharSequence)path, new String[]{"/"}, false, 0);
        nonEmptyParts = (Collection)(new ArrayList());
        iterator = parts.iterator();

        while(iterator.hasNext()) {
            Object element = iterator.next();
            String it = (String)element;
            boolean isEmpty = ((CharSequence)it).length() == 0;
            boolean skip;
            if (!isEmpty) {
                skip = false;
            } else {
                skip = true;
            }

            if (!skip) {
                nonEmptyParts.add(element);
            }
        }

        // Prepending the home label puts home at index 0. The loop therefore skips appending at i
        // == 0, because the running path already starts at homePath.
        List segments = CollectionsKt.plus(homeLabels, (Iterable)((List)nonEmptyParts));
        File file = directoryManager.getHomeDirectory();
        Intrinsics.checkExpressionValueIsNotNull(file, "directoryManager.homeDirectory");
        // The home directory is read again here rather than passed in from getAddressItems.
        String homePath = file.getAbsolutePath();
        List list = (List) (new ArrayList(segments.size()));
        StringBuilder current = new StringBuilder(homePath);
        int count = segments.size();

        for(int i = 0; i < count; ++i) {
            if(i != 0) {
                current.append("/" + (String)segments.get(i));
            }

            String label = (String)segments.get(i);
            String currentPath = current.toString();
            Intrinsics.checkExpressionValueIsNotNull(currentPath, "current.toString()");
            boolean hasNext;
            if(i != segments.size() - 1){
                hasNext = true;
            } else{
                hasNext = false;
            }

            boolean showChevron = hasNext;
            list.add(new AddressItemViewModel(i, label, currentPath, showChevron));
        }

        List result = Collections.unmodifiableList(list);
        Intrinsics.checkExpressionValueIsNotNull(result, "Collections.unmodifiableList(list)");
        return result;
    }

    public AddressMapper(DirectoryManager directoryManager, ResourceProvider resourceProvider) {
        this.directoryManager = directoryManager;
        this.resourceProvider = resourceProvider;
    }

}
