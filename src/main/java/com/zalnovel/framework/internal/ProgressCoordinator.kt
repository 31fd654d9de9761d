/*
 * Turns file operation listener callbacks into separate UI-thread streams for start, stop,
 * per-file progress and totals. While registered, each callback is pushed as a FileInteractorEvent
 * onto one PublishRelay. Each observe method filters that relay by event type and payload class.
 * register must be called for events to flow, and unregister detaches the coordinator. A
 * PublishRelay replays nothing, so subscribers see only events sent after they subscribe.
 */
package com.zalnovel.framework.internal

import com.jakewharton.rxrelay2.PublishRelay
import com.zalnovel.fileexplorer.R
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class ProgressCoordinator(private val localFileInteractor: FileOperations, 
                          private val resourceProvider: ResourceProvider, 
                          private val threadSchedulers: ThreadSchedulers) : PasteProgressListener {
    /**
     * throttleFirst passes the first Progress in each 200 ms window and drops the rest: events at
     * 0, 50, 150 and 210 ms deliver only those at 0 and 210.
     */
    private val progressThrottleMillis = 200L
    /**
     * A relay never terminates, so every stream built on it ends only when disposed.
     */
    private val eventPublisher: PublishRelay<FileInteractorEvent> = PublishRelay.create()

    fun register() {
        localFileInteractor.progressListener = this
    }

    fun observeTotalStart(): Observable<TotalProgress> = eventPublisher
            .filter(StartFilter::test)
            .map(TotalMapper::toTotalProgress)
            .observeOn(threadSchedulers.uiThread())

    fun observeStopped(): Observable<FileInteractorEvent> = eventPublisher
            .filter(StopFilter::test)
            .observeOn(threadSchedulers.uiThread())

    /**
     * ProgressFilter drops null payloads before PayloadMapper runs. RxJava 2 map needs this
     * because it rejects null results.
     */
    private fun whenProgressChanged(): Observable<Any> = eventPublisher
            .filter(ProgressFilter::test)
            .map(PayloadMapper::extractPayload)

    /**
     * Throttling happens before observeOn, so dropped events never reach the UI scheduler.
     */
    fun observeProgress(): Observable<ProgressRow> = whenProgressChanged()
            .ofType(Progress::class.java)
            .throttleFirst(progressThrottleMillis, TimeUnit.MILLISECONDS)
            .map(ProgressMapper::toProgressRow)
            .observeOn(threadSchedulers.uiThread())

    /**
     * Totals are not throttled, so each TotalProgress becomes one row. The text passes current,
     * then total, to R.string.total_item.
     */
    fun observeTotals(): Observable<TotalRow> = whenProgressChanged()
            .ofType(TotalProgress::class.java)
            .map { total ->
                TotalRow(
                        total = total.total,
                        progress = total.progress,
                        current = total.current,
                        totalText = resourceProvider.getFormattedString(R.string.total_item, total.current, total.total)
                )
            }
            .observeOn(threadSchedulers.uiThread())

    override fun onFileProgress(progress: Progress) {
        eventPublisher.accept(FileInteractorEvent(FileInteractorEventType.IN_PROGRESS, progress))
    }

    /**
     * Shares the IN_PROGRESS type with file progress; observers split the two by payload class
     * through ofType.
     */
    override fun onTotalProgress(total: TotalProgress) {
        eventPublisher.accept(FileInteractorEvent(FileInteractorEventType.IN_PROGRESS, total))
    }

    override fun onStart(total: TotalProgress) {
        eventPublisher.accept(FileInteractorEvent(FileInteractorEventType.START, total))
    }

    override fun onStop() {
        // The payload is null: StopFilter checks only the type, while the start and progress
        // filters reject null payloads.
        eventPublisher.accept(FileInteractorEvent(FileInteractorEventType.STOP, null))
    }

    fun unregister() {
        localFileInteractor.progressListener = null
    }

    object ProgressMapper {
        /**
         * Both sizes are formatted separately and joined with " - ", current size first.
         */
        fun toProgressRow(progress: Progress): ProgressRow {
            val currentSize = SizeFormatter.format(progress.currentSize)
            val totalSize = SizeFormatter.format(progress.totalSize)
            return ProgressRow(
                    source = progress.source,
                    destination = progress.dest,
                    currentName = progress.name,
                    size = "$currentSize - $totalSize",
                    percent = progress.progress
            )
        }
    }

    object ProgressFilter {
        fun test(event: FileInteractorEvent): Boolean = (event.type == FileInteractorEventType.IN_PROGRESS) && event.payload != null
    }

    object PayloadMapper {
        fun extractPayload(event: FileInteractorEvent): Any? = event.payload
    }

    object StartFilter {
        fun test(event: FileInteractorEvent): Boolean = (event.type == FileInteractorEventType.START) && event.payload != null
    }

    object TotalMapper {
        /**
         * Reached only after StartFilter, and onStart is the only callback here that sends START,
         * always with a TotalProgress.
         */
        fun toTotalProgress(event: FileInteractorEvent): TotalProgress = event.payload as TotalProgress
    }

    object StopFilter {
        fun test(event: FileInteractorEvent): Boolean = event.type == FileInteractorEventType.STOP
    }
}
