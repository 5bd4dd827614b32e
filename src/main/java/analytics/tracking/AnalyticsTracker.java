/*
 * Turns app activity into AnalyticsEvent records and queues them on the EventSender.
 * captureCampaign and the public page, content, user and label fields hold state that buildEvent
 * copies into every event it makes. trackConversion and trackScreenExit call buildEvent and hand
 * the result to trackEvent, which queues it and starts a flush once a batch fills. buildEvent also
 * renews and saves the session id, the last-active time and the user id in SessionStorage, so each
 * event built counts as session activity.
 */
package analytics.tracking;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;

import collections.ListUtils;

import coroutines.CoroutineLauncher;


import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import model.AnalyticsEvent;
import analytics2.Conversion;
import analytics2.UserLevel;
import analytics2.UtmParameters;

import org.json.JSONObject;


import solutions.capra.analytics.CapraConfiguration;

public final class AnalyticsTracker {
	public final Context context;
	public final CapraConfiguration configuration;
	public final SessionStorage sessionState;
	/**
	 * The pending list and batch size of eventQueue decide when trackEvent starts a flush.
	 * SessionLifecycleObserver also flushes this queue on app start and stop.
	 */
	public final EventSender eventQueue;
	/**
	 * Source of the scroll depth for screen_exit events: its maxPercent is read when the screen is
	 * left, and null leaves the depth unset.
	 */
	public ScrollDepthTracker screenInfo;
	public SessionTimer sessionTimer;
	public UtmParameters campaign;
	public String referrerScheme;
	/**
	 * Start of the current screen in epoch milliseconds; trackScreenExit does nothing while it is
	 * null.
	 */
	public Long screenStartTime;
	public ScreenInfo currentPage;
	public String contentId;
	public String contentType;
	public UserLevel userType;
	public boolean loggedIn;
	/**
	 * Insertion-ordered labels attached to every event; an empty set is sent as null rather than
	 * as an empty list.
	 */
	public final LinkedHashSet labels;
	public final ArrayList<Conversion> conversions;
	/**
	 * Holds a Pair of width and height that buildEvent unpacks for each event.
	 */
	public final kotlin.Lazy screenSize;

	public AnalyticsTracker(Context context, CapraConfiguration configuration, SessionStorage sessionState, EventSender eventQueue) {
		this.context = context;
		this.configuration = configuration;
		this.sessionState = sessionState;
		this.eventQueue = eventQueue;
		this.userType = UserLevel.ANONYMOUS;
		this.labels = new LinkedHashSet<>();
		this.conversions = new ArrayList<>();
		// Screen size is computed on first use
		this.screenSize = LazyKt.lazy(() -> SessionJobsKt.screenSize(this.context));
	}

	/**
	 * Builds one event from the given arguments and the tracker's current state. Each set bit in
	 * mask drops one optional argument: 0x8 for timeOnPage through 0x400 for eventRating, then
	 * 0x20000 and 0x40000 for the product fields. The event name, url and title are never masked,
	 * and other bits are not read.
	 */
	public static AnalyticsEvent buildEvent(AnalyticsTracker tracker, String eventName, String url, String pageTitle,
											Integer timeOnPage, Integer scrollDepth, Map properties, String eventLabel,
											String eventCategory, Float eventValue, Float eventScore, Integer eventRating,
											Integer productCount, Integer productValue, int mask) {
		// Set bits in mask leave the matching optional argument unset
		final Integer timeOnPageSeconds = (mask & 8) != 0 ? null : timeOnPage;
		final Integer scrollDepthPercent = (mask & 0x10) != 0 ? null : scrollDepth;
		// Worked example: trackConversion passes 524248 (0x7FFD8), which has 0x20 clear and every
		// other read bit set, so only properties survive. screen_exit's 524224 (0x7FFC0) also
		// keeps timeOnPage and scrollDepth.
		Map properties2 = (mask & 0x20) != 0 ? null : properties;
		String eventLabel2 = (mask & 0x40) != 0 ? null : eventLabel;
		String eventCategory2 = (mask & 0x80) != 0 ? null : eventCategory;
		Float eventValue2 = (mask & 0x100) != 0 ? null : eventValue;
		Float eventScore2 = (mask & 0x200) != 0 ? null : eventScore;
		Integer eventRating2 = (mask & 0x400) != 0 ? null : eventRating;
		Integer productCount2 = (0x20000 & mask) != 0 ? null : productCount;
		Integer productValue2 = (mask & 0x40000) != 0 ? null : productValue;
		SessionStorage sessionState = tracker.sessionState;
		kotlin.Lazy screenSize = tracker.screenSize;
		SharedPreferences sessionPrefs = sessionState.prefs;

		// Properties become a JSON object string; a null map, whether passed in or masked, sends
		// no properties.
		String propertiesJson = properties2 != null ? new JSONObject(properties2).toString() : null;

		final String siteId = tracker.configuration.getSiteId();
		// A session id is created and saved when none is held, or when the last activity is longer
		// ago than the timeout.
		if (sessionState.sessionId == null || sessionState.lastActive == 0L
				|| System.currentTimeMillis() - sessionState.lastActive > sessionState.timeout) {
			// Example: with a 30-minute timeout, an event 31 minutes after the previous one gets a
			// fresh id, while one 29 minutes after keeps the old id.
			sessionState.sessionId = UUID.randomUUID().toString();
			sessionPrefs.edit().putString("session_id", sessionState.sessionId).apply();
		}
		// Every event refreshes last_active, so the timeout is measured from the latest event, not
		// from the session's start.
		sessionState.lastActive = System.currentTimeMillis();
		sessionPrefs.edit().putLong("last_active", sessionState.lastActive).apply();
		final String sessionId = sessionState.sessionId;
		SharedPreferences userPrefs = sessionState.securePrefs;
		// The user id is read from secure prefs once per SessionStorage and then kept in memory. A
		// new random id is stored only when secure prefs hold none, so the same user id carries
		// across sessions.
		if (sessionState.userId == null) {
			String storedUserId = userPrefs.getString("user_id", null);
			if (storedUserId == null) {
				storedUserId = UUID.randomUUID().toString();
				userPrefs.edit().putString("user_id", storedUserId).apply();
			}
			sessionState.userId = storedUserId;
		}
		final String userId = sessionState.userId;
		final String referrerScheme = tracker.referrerScheme;
		// Large and extra-large screens count as tablets
		final String deviceType = (sessionState.context.getResources().getConfiguration().screenLayout & 0xf) >= 3
				? "android_tablet" : "android_phone";
		final String platform = SessionStorage.platform();
		final boolean loggedIn = tracker.loggedIn;
		final Date eventTime = new Date();
		final String contentId = tracker.contentId;
		String contentType = tracker.contentType;
		// The first access runs the lazy screen-size lookup; later events reuse its Pair.
		Integer screenWidth = (Integer) ((Pair) screenSize.getValue()).getFirst();
		Integer screenHeight = (Integer) ((Pair) screenSize.getValue()).getSecond();

		UtmParameters campaign = tracker.campaign;
		// Without a captured campaign all five UTM fields are null.
		String utmSource = campaign != null ? campaign.source : null;
		String utmMedium = campaign != null ? campaign.medium : null;
		String utmCampaign = campaign != null ? campaign.campaign : null;
		String utmContent = campaign != null ? campaign.content : null;
		String utmTerm = campaign != null ? campaign.term : null;
		String userType = tracker.userType.getValue();
		List labelList = ListUtils.toList(tracker.labels);
		List labels = !labelList.isEmpty() ? labelList : null;

		return new AnalyticsEvent(siteId, sessionId, userId, eventName, url, pageTitle, referrerScheme, deviceType,
				platform, loggedIn, eventTime, timeOnPageSeconds, scrollDepthPercent, propertiesJson, eventLabel2,
				eventCategory2, eventValue2, eventScore2, eventRating2, null, null, null, null, null, null, contentId,
				contentType, screenWidth, screenHeight, utmSource, utmMedium, utmCampaign, utmContent, utmTerm,
				productCount2, productValue2, userType, labels);
	}

	public final void trackEvent(AnalyticsEvent event) {
		EventSender sender = this.eventQueue;
		CopyOnWriteArrayList pendingEvents = sender.listeners;
		// Events go into the sender's copy-on-write list, and the size check below counts
		// everything queued so far, including events added by other callers.
		pendingEvents.add(event);
		// Send once a full batch is queued
		if (pendingEvents.size() >= sender.maxBatchSize) {
			// flush runs in a coroutine on the sender's scope, so trackEvent returns without
			// waiting. With a batch size of 20, the twentieth queued event launches a flush, and
			// so does every later event while the list stays at 20 or more.
			CoroutineLauncher.launch(sender.scope, null, null, (Function2<Object, kotlin.coroutines.Continuation<? super kotlin.Unit>, Object>) (scope, continuation) -> { sender.flush(); return kotlin.Unit.INSTANCE; }, 3);
		}
		if (this.configuration.getDebugLogging()) {
			Log.d("CapraAnalytics", "Event: " + event.eventName + " - " + event.url);
		}
	}

	/**
	 * Records the UTM parameters and the URI scheme from an incoming link for all later events.
	 * Every call replaces the whole campaign, so a link without UTM parameters leaves all five
	 * fields null.
	 */
	public final void captureCampaign(Uri uri) {
		final String utmSource = uri.getQueryParameter("utm_source");
		String utmMedium = uri.getQueryParameter("utm_medium");
		String utmCampaign = uri.getQueryParameter("utm_campaign");
		String utmContent = uri.getQueryParameter("utm_content");
		String utmTerm = uri.getQueryParameter("utm_term");
		this.campaign = new UtmParameters(utmSource, utmMedium, utmCampaign, utmContent, utmTerm);
		String scheme = uri.getScheme();
		// A URI that has no scheme, such as a relative one, is recorded as deeplink.
		if (scheme == null) {
			scheme = "deeplink";
		}
		this.referrerScheme = scheme;
	}

	/**
	 * Marks user activity on the session timer by stamping the current time and setting lastValue
	 * back to baseValue; without a timer it does nothing.
	 */
	public final void markSessionActive() {
		SessionTimer timer = this.sessionTimer;
		if (timer != null) {
			timer.lastActiveTime = System.currentTimeMillis();
			timer.lastValue = timer.baseValue;
		}

	}

	/**
	 * Keeps the conversion in conversions and sends it as a conversion event. Its properties
	 * always include the id and type, while the value (as a double) and the currency are added
	 * only when present.
	 */
	public final void trackConversion(Conversion conversion) {
		this.conversions.add(conversion);
		Pair[] pairs = {
				new Pair("conversion_id", conversion.id),
				new Pair("conversion_type", conversion.type)
		};
		LinkedHashMap props = new LinkedHashMap<>();
		kotlin.collections.MapsKt.putAll(props, pairs);
		Number value = conversion.value;
		if (value != null) {
			props.put("conversion_value", value.doubleValue());
		}
		String currency = conversion.currency;
		if (currency != null) {
			props.put("conversion_currency", currency);
		}
		ScreenInfo page = this.currentPage;
		this.trackEvent(buildEvent(this, "conversion", page != null ? page.url : "app://conversion",
				page != null ? page.title : null, null, null, props, null, null, null, null, null, null, null, 524248));
	}

	/**
	 * Sends screen_exit with the whole seconds spent since screenStartTime and the deepest scroll
	 * percentage; screenName, url and title describe the screen being left.
	 */
	public final void trackScreenExit(String screenName, String url, String title) {
		Long startTime = this.screenStartTime;
		if (startTime != null) {
			long started = startTime;
			// Division truncates: 12,900 ms since the start gives 12 seconds.
			int timeSpent = (int)((System.currentTimeMillis() - started) / 1000);
			ScrollDepthTracker scrollTracker = this.screenInfo;
			Integer scrollDepth = scrollTracker != null ? Integer.valueOf(scrollTracker.maxPercent) : null;
			Integer timeSpentSeconds = timeSpent;
			Map props = Collections.singletonMap("screen_name", screenName);

			this.trackEvent(buildEvent(this, "screen_exit", url, title, timeSpentSeconds, scrollDepth, props, null, null,
					null, null, null, null, null, 524224));
		}

	}

}
