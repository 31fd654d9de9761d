/*
 * Looks up dimensions and strings by numeric id through tables in ResourceMappings. A string id
 * maps to a key, and the key is read from a strings.xml asset chosen for the locale rather than
 * from Android's resource system. Parsed strings for one language stay in a static map and are
 * reused while the requested ISO3 language is unchanged; a new language clears the map and reloads
 * it. Dimensions come from one of three size tables picked by screen width and height in dp.
 */
package com.zalnovel.framework.internal;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;

import org.xmlpull.v1.XmlPullParserException;

public final class StringResources {
    /**
     * Holds only the strings of the last loaded language and is replaced as a whole on each
     * reload.
     */
    private static final Map<String, String> stringCache;
    private static final List<String> densityBuckets;

    /**
     * ISO3 code of the language in stringCache; null before the first load or when the code could
     * not be determined, and a null value forces a reload on every call.
     */
    private static String cachedLanguage;

    public static float getDimension(Context context, int resourceId) throws Resources.NotFoundException {
        int dimension;

        // Tables are chosen by screen size in dp. For example, 2048x1200px at density 2.0 is
        // 1024x600dp, at least 960 wide but under 720 tall, so mediumSizes is used.
        if (isWideScreen(context, 960) && !isLargeScreen(context)) {
            // Integer.MIN_VALUE is passed as the not-found default and tested below.
            dimension = ResourceMappings.mediumSizes.get(resourceId, Integer.MIN_VALUE);
        }
        else if (isLargeScreen(context)) {
            // Large means at least 960dp wide and 720dp tall; any screen under 960dp wide uses
            // smallSizes.
            dimension = ResourceMappings.largeSizes.get(resourceId, Integer.MIN_VALUE);
        }
        else {
            dimension = ResourceMappings.smallSizes.get(resourceId, Integer.MIN_VALUE);
        }

        if (dimension == Integer.MIN_VALUE) {
            throw new Resources.NotFoundException("Dimension not found for resource id " + resourceId);
        }

        // The table's int value is returned as a float with no density scaling here.
        return dimension;
    }

    public static String getString(Context context, int resourceId) throws Resources.NotFoundException {
        return getStringForLocale(context, resourceId, Locale.getDefault());
    }

    public static String getStringForLocale(Context context, int resourceId, Locale locale) throws Resources.NotFoundException {
        String resourceName = ResourceMappings.dialogStrings.get(resourceId);

        // A missing mapping and an empty one both count as not found.
        if (TextUtils.isEmpty(resourceName)) {
            throw new Resources.NotFoundException("String with id " + resourceId + " not found in assets.");
        }

        return loadStringForLocale(context, resourceName, locale);
    }

    public static String loadStringForLocale(Context context, String key, Locale locale) {
        String language = null;
        try {
            language = locale.getISO3Language();
            // Only the ISO3 language is compared, not the country, so after en-US is loaded an
            // en-GB request reuses en-US strings even though loading picks country-specific
            // folders.
            if (cachedLanguage != null && cachedLanguage.equals(language)) {
                // Returns null for a key that is absent from the loaded file.
                return stringCache.get(key);
            }
        } catch (MissingResourceException e) {
        }
        // Reached when the language changes or getISO3Language throws; in the second case language
        // stays null.
        Map<String, String> stringMap = loadStringsFile(context, locale);
        synchronized (stringCache) {
            // Cleared before refilling so keys from the previous language do not remain.
            stringCache.clear();
            stringCache.putAll(stringMap);
        }
        cachedLanguage = language;
        return stringCache.get(key);
    }

    private static Map<String, String> loadStringsFile(Context context, Locale locale) {
        boolean hasStrings = false;
        // Tries the most specific folder first: for language fr and country CA it tries
        // values-fr-rCA, then values-fr, then values.
        String prefix = "values-" + locale.getLanguage() + "-r" + locale.getCountry();
        try {
            // Opening and closing the asset only tests that it exists.
            context.getAssets().open(prefix + File.separator + "strings.xml").close();
            hasStrings = true;
        } catch (IOException e) {
        }

        if (!hasStrings) {
            prefix = "values-" + locale.getLanguage();
            try {
                context.getAssets().open(prefix + File.separator + "strings.xml").close();
                hasStrings = true;
            } catch (IOException e) {
            }
        }

        if (!hasStrings) {
            prefix = "values";
            InputStream stringsFile = null;
            try {
                stringsFile = context.getAssets().open(prefix + File.separator + "strings.xml");
                stringsFile.close();
            } catch (IOException e) {
                // Only a missing base values folder is an error; missing locale folders fall
                // through to the next candidate.
                throw new Resources.NotFoundException("No strings.xml file exists in " + prefix);
            } finally {
                if (null != stringsFile) {
                    try {
                        stringsFile.close();
                    } catch (IOException e) {
                        // Do nothing, just make sure the file is closed.
                    }
                }
            }
        }

        Map<String, String> stringMap = null;

        try {
            stringMap = StringsXmlParser.parse(context, prefix + File.separator + "strings.xml");
        } catch (IOException e) {
            // Parse failures are logged, then reported as a NotFoundException without a message
            // below.
            Logger.error(e);
        } catch (XmlPullParserException e) {
            Logger.error(e);
        }

        if (stringMap == null) {
            throw new Resources.NotFoundException();
        }

        return stringMap;
    }

    private static boolean isLargeScreen(Context context) {
        Resources r = context.getResources();
        float density = r.getDisplayMetrics().density;
        float screenWidthInPixels = (float) r.getDisplayMetrics().widthPixels;
        float screenHeightInPixels = (float) r.getDisplayMetrics().heightPixels;
        float widthInDp = screenWidthInPixels / density;
        float heightInDp = screenHeightInPixels / density;
        // Example: 1920x1080px at density 2.0 is 960x540dp, wide enough but too short, so not
        // large.
        return (widthInDp >= 960f && heightInDp >= 720f);
    }

    /**
     * Checks width only, against the dp threshold the caller passes.
     */
    private static boolean isWideScreen(Context context, int widthRangeInDp) {
        Resources r = context.getResources();
        float density = r.getDisplayMetrics().density;
        float screenWidthInPixels = (float) r.getDisplayMetrics().widthPixels;
        float widthInDp = screenWidthInPixels / density;
        return widthInDp >= (float) widthRangeInDp;
    }


    static {
        List<String> list = new ArrayList<String>();

        list.add("ldpi");
        list.add("mdpi");
        list.add("hdpi");
        list.add("xhdpi");
        list.add("xxhdpi");
        list.add("xxxhdpi");

        densityBuckets = list;
        stringCache = new HashMap<String, String>();
    }
}
