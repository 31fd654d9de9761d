/*
 * Translates Android drag events on a view into objects posted to an EventRelay, each tagged with
 * this listener's instance key. A drag whose local state equals that key is declined, so a view
 * does not react to its own drags. Start, enter, exit and end post DragDropEvent modes. On API 24
 * or later a drop posts RequestDragDrop and then MoveFile, with the first clip item's text as the
 * path.
 */
package com.zalnovel.framework.internal;

import android.content.ClipData;
import android.os.Build;
import android.view.DragEvent;
import android.view.View;

public class DragListener implements View.OnDragListener {
    private final UniqueKey instanceId;
    private final EventRelay eventSink;

    public DragListener(UniqueKey instanceId, EventRelay eventSink) {
        this.instanceId = instanceId;
        this.eventSink = eventSink;
    }

    /**
     * Returns false for drags from this instance and for started drags without a text/plain type;
     * every other action returns true.
     */
    @Override
    public boolean onDrag(View v, DragEvent event) {
        boolean result;
        // Drags that started in this same instance are not handled here
        if (event.getLocalState() != null && this.instanceId.equals(event.getLocalState())) {
            result = false;
        } else {
            // The labeled block lets each case break straight to the true result after the switch.
            dispatch: {
                switch(event.getAction()) {
                    // Returning false for clips without text/plain means this
                    // view gets no more events for that drag.
                    case DragEvent.ACTION_DRAG_STARTED:
                        if (event.getClipDescription().hasMimeType("text/plain")) {
                            this.eventSink.post(new DragDropEvent(DragMode.DRAG, this.instanceId));
                            break dispatch;
                        }

                        return false;
                    // Location updates and unknown actions post nothing.
                    case DragEvent.ACTION_DRAG_LOCATION:
                    default:
                        break dispatch;
                    case DragEvent.ACTION_DROP:
                        // Below API 24 nothing is posted, but the drop is still
                        // reported as handled.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            this.eventSink.post(new RequestDragDrop(event));
                            // Only the first clip item is used. With zero items RequestDragDrop is
                            // still posted, but no MoveFile is.
                            if (event.getClipData().getItemCount() > 0) {
                                ClipData.Item clipData = event.getClipData().getItemAt(0);
                                this.eventSink.post(new MoveFile(clipData.getText().toString(), this.instanceId));
                            }
                        }
                        break dispatch;
                    // ACTION_DRAG_ENDED resets to NONE; ENTERED sets DROP and EXITED goes
                    // back to DRAG.
                    case DragEvent.ACTION_DRAG_ENDED:
                        this.eventSink.post(new DragDropEvent(DragMode.NONE, this.instanceId));
                        break dispatch;
                    case DragEvent.ACTION_DRAG_ENTERED:
                        this.eventSink.post(new DragDropEvent(DragMode.DROP, this.instanceId));
                        break dispatch;
                    case DragEvent.ACTION_DRAG_EXITED:
                        // Falls out of the switch to the return below.
                        this.eventSink.post(new DragDropEvent(DragMode.DRAG, this.instanceId));
                }

                result = true;
                return result;
            }

            result = true;
        }

        return result;
    }
}
