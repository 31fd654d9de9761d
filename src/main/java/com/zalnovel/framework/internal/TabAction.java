/*
 * One step that turns a TabState into the next one. The implementations here build their result
 * from deep copies of the stacks instead of changing the input.
 */
package com.zalnovel.framework.internal;

public interface TabAction {
    TabState execute(TabState tabState) throws Exception;
}
