/*
 * Hands out sequential int ids from one shared counter to the fields of four nested classes, so
 * once all four are initialized their fields hold the values 0 to 70, each used once. Values are
 * assigned when each nested class is first initialized, so a field's number depends on which
 * classes were touched before it. The fields are not compile-time constants and cannot serve as
 * switch case labels.
 */
package com.zalnovel.framework.internal;

public class ResourceKeys {
    /**
     * The counter itself. The slot initializers below read it as ResourceIds.nextId.
     */
    private static final class ResourceIds {
        /**
         * Starts at the int default of 0, and nothing here resets it.
         */
        static int nextId;
    }

    /**
     * Each nested class numbers its slots in declaration order when it is first initialized,
     * continuing from the counter. The class touched first gets the lowest numbers. If StringIds
     * goes first, its slots get 0 to 14, and ViewIds later gets 15 to 40.
     */
    public static final class ViewIds {

        /**
         * Takes the counter's value before the increment. If ViewIds initializes first, slot0 is 0
         * and slot25 is 25.
         */
        public static final int slot0 = ResourceIds.nextId++;
        public static final int slot1 = ResourceIds.nextId++;
        public static final int slot2 = ResourceIds.nextId++;
        public static final int slot3 = ResourceIds.nextId++;
        public static final int slot4 = ResourceIds.nextId++;
        public static final int slot5 = ResourceIds.nextId++;
        public static final int slot6 = ResourceIds.nextId++;
        public static final int slot7 = ResourceIds.nextId++;
        public static final int slot8 = ResourceIds.nextId++;
        public static final int slot9 = ResourceIds.nextId++;
        public static final int slot10 = ResourceIds.nextId++;
        public static final int slot11 = ResourceIds.nextId++;
        public static final int slot12 = ResourceIds.nextId++;
        public static final int slot13 = ResourceIds.nextId++;
        public static final int slot14 = ResourceIds.nextId++;
        public static final int slot15 = ResourceIds.nextId++;
        public static final int slot16 = ResourceIds.nextId++;
        public static final int slot17 = ResourceIds.nextId++;
        public static final int slot18 = ResourceIds.nextId++;
        public static final int slot19 = ResourceIds.nextId++;
        public static final int slot20 = ResourceIds.nextId++;
        public static final int slot21 = ResourceIds.nextId++;
        public static final int slot22 = ResourceIds.nextId++;
        public static final int slot23 = ResourceIds.nextId++;
        public static final int slot24 = ResourceIds.nextId++;
        public static final int slot25 = ResourceIds.nextId++;
    }

    /**
     * Fifteen fields. If ViewIds initialized first, window_icon is 26 and no_handling_apps is 40.
     */
    public static final class StringIds {

        public static final int window_icon = ResourceIds.nextId++;
        public static final int hide = ResourceIds.nextId++;
        public static final int close = ResourceIds.nextId++;
        public static final int quit = ResourceIds.nextId++;
        public static final int maximize = ResourceIds.nextId++;
        public static final int minimize = ResourceIds.nextId++;
        public static final int title = ResourceIds.nextId++;
        public static final int crash_message = ResourceIds.nextId++;
        public static final int overlay_permission_ask = ResourceIds.nextId++;
        public static final int manifest_permission_ask = ResourceIds.nextId++;
        public static final int cancel = ResourceIds.nextId++;
        public static final int okay = ResourceIds.nextId++;
        public static final int just_once = ResourceIds.nextId++;
        public static final int always = ResourceIds.nextId++;
        public static final int no_handling_apps = ResourceIds.nextId++;
    }

    /**
     * Six fields, numbered wherever the counter stands when this class first initializes. Example:
     * if it goes first, border is 0 and windows_border is 5.
     */
    public static final class AssetIds {

        public static final int border = ResourceIds.nextId++;
        public static final int border_focused = ResourceIds.nextId++;
        public static final int close = ResourceIds.nextId++;
        public static final int maximize = ResourceIds.nextId++;
        public static final int minimize = ResourceIds.nextId++;
        public static final int windows_border = ResourceIds.nextId++;

    }

    /**
     * Twenty-four fields, the largest class after ViewIds's twenty-six.
     */
    public static final class AttrIds {
        public static final int slot0 = ResourceIds.nextId++;
        public static final int slot1 = ResourceIds.nextId++;
        /**
         * slot2 to slot5 are not final and can be reassigned after initialization; doing so does
         * not change the counter or any other field.
         */
        public static int slot2 = ResourceIds.nextId++;
        public static int slot3 = ResourceIds.nextId++;
        public static int slot4 = ResourceIds.nextId++;
        public static int slot5 = ResourceIds.nextId++;
        public static final int slot6 = ResourceIds.nextId++;
        public static final int slot7 = ResourceIds.nextId++;
        public static final int slot8 = ResourceIds.nextId++;
        public static final int slot9 = ResourceIds.nextId++;
        public static final int slot10 = ResourceIds.nextId++;
        public static final int slot11 = ResourceIds.nextId++;
        public static final int slot12 = ResourceIds.nextId++;
        public static final int slot13 = ResourceIds.nextId++;
        public static final int slot14 = ResourceIds.nextId++;
        public static final int slot15 = ResourceIds.nextId++;
        public static final int slot16 = ResourceIds.nextId++;
        public static final int slot17 = ResourceIds.nextId++;
        public static final int slot18 = ResourceIds.nextId++;
        public static final int slot19 = ResourceIds.nextId++;
        public static final int slot20 = ResourceIds.nextId++;
        public static final int slot21 = ResourceIds.nextId++;
        public static final int slot22 = ResourceIds.nextId++;
        public static final int slot23 = ResourceIds.nextId++;
    }
}
