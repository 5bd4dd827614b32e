/*
 * Holds one analytics event in public final fields and turns it into the JSON object that goes
 * over the wire. The constructor only stores its arguments, in the same order as the fields, with
 * no checks. toJson maps each field to a snake_case key, formats eventTime as a UTC ISO-8601
 * string with milliseconds, and turns the labels list into a JSON array. Callers build the event
 * once, then call toJson to get the payload.
 */
package model;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One Capra analytics event as it is posted: who (site, session, user), what (name, page, label,
 * values), where from (device, screen, campaign) and when. The extra fields are not filled by the
 * tracker. toJson leaves out every field that is null.
 */
public final class AnalyticsEvent {
    public final String siteId;
    public final String sessionId;
    public final String userId;
    public final String eventName;
    public final String url;
    public final String pageTitle;
    /**
     * Sent under the key referrer.
     */
    public final String referrerScheme;
    public final String deviceType;
    public final String platform;
    /**
     * A primitive, so toJson always writes it, as true or false, even where other fields are left
     * out.
     */
    public final boolean loggedIn;
    /**
     * Required: toJson formats it without a null check, and formatting a null date throws.
     */
    public final Date eventTime;
    public final Integer timeOnPage;
    public final Integer scrollDepth;
    /**
     * Kept as a string and sent as a JSON string, not as a nested object.
     */
    public final String properties;
    public final String eventLabel;
    public final String eventCategory;
    /**
     * A NaN or infinite value here or in eventScore makes putOpt throw JSONException.
     */
    public final Float eventValue;
    public final Float eventScore;
    public final Integer eventRating;
    /**
     * Any object; putOpt stores it as is, so a Number, String, JSONObject or JSONArray keeps its
     * JSON type.
     */
    public final Object extra1;
    public final Object extra2;
    public final Object extra3;
    public final Object extra4;
    public final Object extra5;
    public final Object extra6;
    public final String contentId;
    public final String contentType;
    public final Integer screenWidth;
    public final Integer screenHeight;
    public final String utmSource;
    public final String utmMedium;
    public final String utmCampaign;
    public final String utmContent;
    public final String utmTerm;
    public final Integer productCount;
    public final Integer productValue;
    public final String userType;
    /**
     * Raw list; new JSONArray copies its elements in order into the labels array.
     */
    public final List labels;

    /**
     * Takes the values positionally; swapping two adjacent String arguments still compiles and
     * sends the wrong data.
     */
    public AnalyticsEvent(String siteId, String sessionId, String userId, String eventName, String url, String pageTitle, String referrerScheme, String deviceType, String platform, boolean loggedIn, Date eventTime, Integer timeOnPage, Integer scrollDepth, String properties, String eventLabel, String eventCategory, Float eventValue, Float eventScore, Integer eventRating, Object extra1, Object extra2, Object extra3, Object extra4, Object extra5, Object extra6, String contentId, String contentType, Integer screenWidth, Integer screenHeight, String utmSource, String utmMedium, String utmCampaign, String utmContent, String utmTerm, Integer productCount, Integer productValue, String userType, List labels) {
        this.siteId = siteId;
        this.sessionId = sessionId;
        this.userId = userId;
        this.eventName = eventName;
        this.url = url;
        this.pageTitle = pageTitle;
        this.referrerScheme = referrerScheme;
        this.deviceType = deviceType;
        this.platform = platform;
        this.loggedIn = loggedIn;
        this.eventTime = eventTime;
        this.timeOnPage = timeOnPage;
        this.scrollDepth = scrollDepth;
        this.properties = properties;
        this.eventLabel = eventLabel;
        this.eventCategory = eventCategory;
        this.eventValue = eventValue;
        this.eventScore = eventScore;
        this.eventRating = eventRating;
        this.extra1 = extra1;
        this.extra2 = extra2;
        this.extra3 = extra3;
        this.extra4 = extra4;
        this.extra5 = extra5;
        this.extra6 = extra6;
        this.contentId = contentId;
        this.contentType = contentType;
        this.screenWidth = screenWidth;
        this.screenHeight = screenHeight;
        this.utmSource = utmSource;
        this.utmMedium = utmMedium;
        this.utmCampaign = utmCampaign;
        this.utmContent = utmContent;
        this.utmTerm = utmTerm;
        this.productCount = productCount;
        this.productValue = productValue;
        this.userType = userType;
        this.labels = labels;
    }

    /**
     * Builds a new JSONObject on every call, so changing the result leaves the event untouched.
     */
    public final JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.putOpt("site_id", siteId);
            json.putOpt("session_id", sessionId);
            json.putOpt("user_id", userId);
            json.putOpt("event_name", eventName);
            json.putOpt("url", url);
            json.putOpt("page_title", pageTitle);
            json.putOpt("referrer", referrerScheme);
            json.putOpt("device_type", deviceType);
            json.putOpt("platform", platform);
            // put, not putOpt, because a boolean has no null case.
            json.put("logged_in", loggedIn);
            // Made per call as SimpleDateFormat is not thread-safe; the Z is a quoted literal,
            // right only because the zone is set to UTC next.
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            // Yields a value ending like T09:05:03.007Z: 24-hour clock, zero-padded fields, three
            // millisecond digits.
            json.put("timestamp", format.format(eventTime));
            json.putOpt("time_on_page", timeOnPage);
            json.putOpt("scroll_depth", scrollDepth);
            json.putOpt("properties", properties);
            json.putOpt("event_label", eventLabel);
            json.putOpt("event_category", eventCategory);
            json.putOpt("event_value", eventValue);
            json.putOpt("event_score", eventScore);
            json.putOpt("event_rating", eventRating);
            json.putOpt("extra_1", extra1);
            json.putOpt("extra_2", extra2);
            json.putOpt("extra_3", extra3);
            json.putOpt("extra_4", extra4);
            json.putOpt("extra_5", extra5);
            json.putOpt("extra_6", extra6);
            json.putOpt("content_id", contentId);
            json.putOpt("content_type", contentType);
            json.putOpt("screen_width", screenWidth);
            json.putOpt("screen_height", screenHeight);
            json.putOpt("utm_source", utmSource);
            json.putOpt("utm_medium", utmMedium);
            json.putOpt("utm_campaign", utmCampaign);
            json.putOpt("utm_content", utmContent);
            json.putOpt("utm_term", utmTerm);
            json.putOpt("product_count", productCount);
            json.putOpt("product_value", productValue);
            json.putOpt("user_type", userType);
            // A null list leaves the key out; an empty one sends an empty array.
            json.putOpt("labels", labels != null ? new JSONArray(labels) : null);
        } catch (JSONException e) {
            // Turns the checked exception, which a NaN or infinite number can cause, into an
            // unchecked one, so callers need no try block.
            throw new IllegalStateException(e);
        }
        return json;
    }
}
