package com.zalnovel.framework.internal

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Kotlin form of [DisposableExtensionsKt.addDisposable]: adds [disposable] to this composite.
 */
fun CompositeDisposable.addDisposable(disposable: Disposable) {
    DisposableExtensionsKt.addDisposable(this, disposable)
}
