/*
 * Stand-in for Google Analytics v4 (com.google.android.gms.analytics.GoogleAnalytics, from play-services-analytics-impl,
 * which is not served). Trackers are made from the tracker XML resource (its ga_trackingId string) and record their
 * hits in memory; nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import androidx.annotation.NonNull;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import java.io.IOException;

public class GoogleAnalytics {
    private static GoogleAnalytics instance;
    private final Context context;

    private GoogleAnalytics(Context context) {
        this.context = context;
    }

    @NonNull
    public static synchronized GoogleAnalytics getInstance(@NonNull Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics(context.getApplicationContext());
        }
        return instance;
    }

    /** A tracker configured by the XML resource configResId; a resource without ga_trackingId gives none. */
    @NonNull
    public Tracker newTracker(int configResId) {
        String trackingId = null;
        try (XmlResourceParser parser = context.getResources().getXml(configResId)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "string".equals(parser.getName())
                        && "ga_trackingId".equals(parser.getAttributeValue(null, "name"))) {
                    trackingId = parser.nextText().trim();
                }
            }
        } catch (Resources.NotFoundException | XmlPullParserException | IOException e) {
            // no usable configuration: the tracker has no tracking id
        }
        return new Tracker(trackingId);
    }
}
