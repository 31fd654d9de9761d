/*
 * Broadcasts that a path changed: notifyFileSystemChanged wraps the old and new paths in a
 * FileSystemChangeData, puts it in a Mail under a fixed action name, and hands it to the
 * BroadcastSender. Both paths must be non-null.
 */
package com.zalnovel.framework.internal;

import com.zalnovel.framework.message.FileSystemChangeData;
import kotlin.jvm.internal.Intrinsics;

public final class FileSystemChangeNotifier {

    private final BroadcastSender mediator;


    public final void notifyFileSystemChanged(String oldPath, String newPath) {
        Intrinsics.checkParameterIsNotNull(oldPath, "oldPath");
        Intrinsics.checkParameterIsNotNull(newPath, "newPath");
        FileSystemChangeData data = new FileSystemChangeData(oldPath, newPath);
        Mail mail = new Mail("fe.desktop.FileSystemChangeAction", data);
        this.mediator.sendMessage(mail);
    }

    public FileSystemChangeNotifier(BroadcastSender mediator) {
        this.mediator = mediator;
    }

}
