/*
 * Decides whether an arbitrary push message object carries the "_nm" marker. It first calls a
 * getData or getDataOfMap method by reflection. If neither yields a map, it serializes the message
 * with Gson and searches the resulting map for "_nm" at any nesting, or inside a "data" string
 * that is itself JSON. When serialization or parsing fails, the registered provider component
 * decides, and with none registered the answer is false.
 */
package com.obsalio;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.lang.reflect.Type;
import java.util.Map;

public final class NMPushChecker {
    public static final NMPushChecker INSTANCE = new NMPushChecker(0);

    private NMPushChecker() {}

    public static final boolean containsObsalioPush(Object message) {
        Gson gson = GsonFactory.createGson();

        String json;
        // Serialization failures are swallowed here; a null json routes to the provider component
        // below.
        try {
            json = gson.toJson(message);
        } catch (Throwable e) {
            json = null;
        }

        NMPushChecker checker = INSTANCE;
        // A reflective map result is final, even false, so the JSON search runs only when neither
        // getter returned a map.
        Boolean obsalioPush = checker.isObsalioPush(message);
        if (obsalioPush != null) {
            return obsalioPush;
        } else if (json == null) {
            NMProviderComponent providerComponent = Obsalio.nmProviderComponent;
            return providerComponent != null && providerComponent.isObsalioRemoteMsg(message);

        } else {
            try {
                TypeToken<Map<String, Object>> typeToken = new TypeToken<Map<String, Object>>() {};
                Type type = typeToken.getType();
                type.getClass();

                Map<String, Object> map = (Map)gson.fromJson(json, type);
                // For example, {"notification":{"data":{"_nm":1}}} finds "_nm" at depth 2 and
                // returns true; a top-level "data" string holding JSON with "_nm" is accepted by
                // the second check.
                if (checker.isFcmPush(map) || checker.isHmsPush(map, gson, type)) {
                    return true;
                }

            } catch (Throwable e) {
                // Any failure while parsing or searching, including a "data" value that is not a
                // JSON string, ends here and defers to the provider component.
                NMSDKModule.getLogger().e(e, "Obsalio push check via serialization failed");
                NMProviderComponent providerComponent = Obsalio.nmProviderComponent;
                return providerComponent != null && providerComponent.isObsalioRemoteMsg(message);

            }
        }

        // Reached when the serialized map parsed but neither marker check matched.
        return false;
    }

    // Searches nested maps (up to 5 levels deep) for the given key
    private final Object getValueByAnyMatchingKey(Map<?, ?> map, String key, int depth) {
        // Examines maps at depths 0 through 5 and returns the first match in iteration order;
        // deeper maps are not searched.
        if (map != null && depth <= 5) {
            if (map.containsKey(key)) {
                return map.get(key);
            }
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                Object value = entry.getValue();
                if (value instanceof Map) {
                    Object nestedValue = this.getValueByAnyMatchingKey((Map) value, key, depth + 1);
                    if (nestedValue != null) {
                        return nestedValue;
                    }
                }
            }
            return null;
        } else {
            return null;
        }
    }

    private final boolean isFcmPush(Map<?, ?> map) {
        boolean isFcmPush;
        if (this.getValueByAnyMatchingKey(map, NMConstans.KEY_OBSALIO_PUSH, 0) != null) {
            isFcmPush = true;
        } else {
            isFcmPush = false;
        }

        return isFcmPush;
    }

    private final boolean isHmsPush(Map<?, ?> map, Gson gson, Type type) {
        Object pushDataValue = this.getValueByAnyMatchingKey(map, "data", 0);
        String pushData = null;
        if (pushDataValue instanceof String) {
            pushData = (String) pushDataValue;
        }

        // Only the top level of the decoded data string is checked for "_nm".
        Map<String, Object> pushDataMap = (Map)gson.fromJson(pushData, type);
        return pushDataMap.containsKey(NMConstans.KEY_OBSALIO_PUSH);
    }

    /**
     * Returns TRUE or FALSE when a getData or getDataOfMap method returns a Map, and null when
     * both are missing, fail or return something else.
     */
    private final Boolean isObsalioPush(Object message) {
        Map data;
        try {
            Object result = message.getClass().getMethod("getData").invoke(message);
            if (result instanceof Map) {
                data = (Map) result;
            } else {
                data = null;
            }
        } catch (Throwable e) {
            data = null;
        }

        if (data != null) {
            return data.containsKey(NMConstans.KEY_OBSALIO_PUSH);
        }

        Map dataOfMap;
        try {
            Object result = message.getClass().getMethod("getDataOfMap").invoke(message);
            if (result instanceof Map) {
                dataOfMap = (Map) result;
            } else {
                dataOfMap = null;
            }
        } catch (Throwable e) {
            dataOfMap = null;
        }

        if (dataOfMap != null) {
            return dataOfMap.containsKey(NMConstans.KEY_OBSALIO_PUSH);
        } else {
            return null;
        }
    }

    public NMPushChecker(int i) {}
}
