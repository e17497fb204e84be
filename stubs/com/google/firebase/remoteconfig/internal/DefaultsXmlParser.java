/*
 * Stand-in for Firebase Remote Config's defaults parser: reads a defaults XML resource
 * (<defaultsMap><entry><key>k</key><value>v</value></entry>...</defaultsMap>) into a map.
 */
package com.google.firebase.remoteconfig.internal;

import android.content.Context;
import android.content.res.XmlResourceParser;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class DefaultsXmlParser {
    public static Map<String, String> getDefaultsFromXml(Context context, int resourceId) {
        Map<String, String> defaults = new HashMap<>();
        try (XmlResourceParser xml = context.getResources().getXml(resourceId)) {
            String tag = null, key = null, value = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(xml.getName()) && key != null) {
                        // An entry with a key but no value text is stored with an empty string
                        // here, whereas Firebase's parser skips and logs any entry that lacks a
                        // key or a value.
                        defaults.put(key, value == null ? "" : value);
                        key = value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if (tag.equals("key")) key = xml.getText();
                    else if (tag.equals("value")) value = xml.getText();
                }
            }
        } catch (Exception e) {
            // an unreadable resource gives the defaults read so far
        }
        return defaults;
    }
}
