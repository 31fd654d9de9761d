/*
 * Reports external storage availability as a stream of ExternalDeviceInfo. Each subscription
 * registers its own receiver for media mounted and unmounted broadcasts and emits the current
 * state at once. It then emits a fresh reading on each matching broadcast and unregisters the
 * receiver on disposal. The stream never calls onComplete.
 */
package com.zalnovel.framework.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;
import kotlin.jvm.internal.Intrinsics;

public final class StorageObservable {

    private final Context context;

    public StorageObservable(Context context) {
        Intrinsics.checkParameterIsNotNull(context, "context");
        this.context = context;
    }

    public final Observable<ExternalDeviceInfo> observeMediaMounted() {
        final IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_MEDIA_MOUNTED);
        filter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        // Media mount intents carry a file URI for the mount point, and a filter with no data
        // scheme matches only intents without data. This line is therefore what lets the two
        // actions match.
        filter.addDataScheme("file");
        final Observable<ExternalDeviceInfo> result = Observable.create(new ObservableOnSubscribe<ExternalDeviceInfo>() {
            @Override
            public final void subscribe(final ObservableEmitter<ExternalDeviceInfo> emitter) {
                Intrinsics.checkParameterIsNotNull(emitter, "emitter");
                final BroadcastReceiver receiver = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context receivedContext, Intent intent) {
                        Intrinsics.checkParameterIsNotNull(receivedContext, "context");
                        Intrinsics.checkParameterIsNotNull(intent, "intent");
                        ExternalDeviceInfo info;
                        // The intent's contents are ignored and the state is read anew, so a mount
                        // and an unmount both just trigger a fresh reading.
                        info = buildDeviceInfo();
                        emitter.onNext(info);
                    }
                };
                // Registering before the first reading means a change between the two still
                // produces a later emission.
                context.registerReceiver(receiver, filter);
                ExternalDeviceInfo info = buildDeviceInfo();
                emitter.onNext(info);
                // Without this, disposing the subscription would leave the receiver registered on
                // the context.
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public final void cancel() {
                        context.unregisterReceiver(receiver);
                    }
                });
            }
        });
        Intrinsics.checkExpressionValueIsNotNull(result, "Observable.create<Extern…oothReceiver) }\n        }");
        return result;
    }

    private final ExternalDeviceInfo buildDeviceInfo() {
        return new ExternalDeviceInfo(ExternalStorageState.isReadable(), ExternalStorageState.isWritable());
    }
}
