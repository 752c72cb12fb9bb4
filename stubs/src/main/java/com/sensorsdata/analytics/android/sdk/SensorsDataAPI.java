// Stand-in for the Sensors Analytics SDK (com.sensorsdata.analytics.android.sdk), 1.x API: the app's
// analytics entry point. It sends nothing; it checks the data as the SDK does and records each event,
// login and profile in memory (events(), for tests).
package com.sensorsdata.analytics.android.sdk;

import android.content.Context;

import com.sensorsdata.analytics.android.sdk.exceptions.InvalidDataException;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Pattern;

public class SensorsDataAPI {
    public enum DebugMode {
        /** Events are batched and sent, nothing is shown. */
        DEBUG_OFF
    }

    /** One recorded call: "track", "login", "profile_set". */
    public static final class Event {
        public final String type;
        public final String name;
        public final JSONObject properties;

        Event(String type, String name, JSONObject properties) {
            this.type = type;
            this.name = name;
            this.properties = properties;
        }
    }

    /**
     * Unlike the real SDK, this pattern does not reject reserved names such as distinct_id or
     * time.
     */
    private static final Pattern KEY_PATTERN = Pattern.compile("^[a-zA-Z_$][a-zA-Z\\d_$]{0,99}$");
    private static SensorsDataAPI sInstance;

    private final String serverUrl;
    private final String configureUrl;
    private final DebugMode debugMode;
    private final JSONObject superProperties = new JSONObject();
    private final List<Event> events = new ArrayList<>();
    private String loginId;

    private SensorsDataAPI(String serverUrl, String configureUrl, DebugMode debugMode) {
        this.serverUrl = serverUrl;
        this.configureUrl = configureUrl;
        this.debugMode = debugMode;
    }

    /** Creates the shared instance (first call) and returns it. */
    public static synchronized SensorsDataAPI sharedInstance(Context context, String serverUrl,
            String configureUrl, DebugMode debugMode) {
        if (sInstance == null) {
            sInstance = new SensorsDataAPI(serverUrl, configureUrl, debugMode);
        }
        return sInstance;
    }

    /** The shared instance; before the four-argument call, one that records nothing. */
    public static synchronized SensorsDataAPI sharedInstance(Context context) {
        if (sInstance == null) {
            return new SensorsDataAPI(null, null, DebugMode.DEBUG_OFF);
        }
        return sInstance;
    }

    public void login(String loginId) throws InvalidDataException {
        if (loginId == null || loginId.length() == 0 || loginId.length() > 255) {
            throw new InvalidDataException("The login id is empty or longer than 255: " + loginId);
        }
        this.loginId = loginId;
        record("login", loginId, null);
    }

    public void track(String eventName, JSONObject properties) throws InvalidDataException {
        assertKey(eventName);
        JSONObject merged = new JSONObject();
        try {
            copy(superProperties, merged);
            if (properties != null) {
                for (Iterator<String> it = properties.keys(); it.hasNext(); ) {
                    String key = it.next();
                    assertKey(key);
                    // Values are copied as given; the real SDK also checks each value's type and
                    // string length and throws InvalidDataException on a bad one.
                    merged.put(key, properties.get(key));
                }
            }
        } catch (JSONException e) {
            throw new InvalidDataException("Unexpected property: " + e.getMessage());
        }
        record("track", eventName, merged);
    }

    public void profileSet(JSONObject properties) throws InvalidDataException {
        JSONObject copy = new JSONObject();
        try {
            // Keys and values go unchecked here, while the real SDK checks them as it does for
            // track.
            copy(properties, copy);
        } catch (JSONException e) {
            throw new InvalidDataException("Unexpected property: " + e.getMessage());
        }
        record("profile_set", loginId, copy);
    }

    public void registerSuperProperties(JSONObject properties) {
        try {
            copy(properties, superProperties);
        } catch (JSONException e) {
            // Left as it was.
        }
    }

    /** The recorded calls, oldest first. */
    public synchronized List<Event> events() {
        return new ArrayList<>(events);
    }

    private synchronized void record(String type, String name, JSONObject properties) {
        if (sInstance == this) {
            events.add(new Event(type, name, properties));
        }
    }

    private static void assertKey(String key) throws InvalidDataException {
        if (key == null || !KEY_PATTERN.matcher(key).matches()) {
            throw new InvalidDataException("The key '" + key + "' is invalid.");
        }
    }

    private static void copy(JSONObject from, JSONObject to) throws JSONException {
        if (from == null) {
            return;
        }
        for (Iterator<String> it = from.keys(); it.hasNext(); ) {
            String key = it.next();
            to.put(key, from.get(key));
        }
    }
}
