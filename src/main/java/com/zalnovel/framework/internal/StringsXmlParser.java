package com.zalnovel.framework.internal;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Reads a strings.xml file from the assets: every {@code <string name="key">value</string>} under
 * {@code <resources>} becomes one map entry. Other elements are skipped.
 */
public final class StringsXmlParser {
    private static final String TAG_STRING = "string";
    private static final String ATTR_NAME = "name";

    private StringsXmlParser() {
    }

    public static Map<String, String> parse(Context context, String assetPath) throws IOException, XmlPullParserException {
        InputStream input = context.getAssets().open(assetPath);
        try {
            XmlPullParser parser = Xml.newPullParser();
            parser.setInput(input, "UTF-8");
            Map<String, String> strings = new HashMap<>();
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && TAG_STRING.equals(parser.getName())) {
                    String name = parser.getAttributeValue(null, ATTR_NAME);
                    // nextText reads the element's text and leaves the parser on its end tag.
                    String value = parser.nextText();
                    if (name != null) {
                        strings.put(name, value);
                    }
                }
            }
            return strings;
        } finally {
            input.close();
        }
    }
}
