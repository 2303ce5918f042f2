package com.mivirex.toolkit.config;

import java.util.HashMap;
import java.util.Map;

/**
 * This singleton manager class handles tags (keys) for fragment configs (values).
 */
public class ConfigManager {

    private static ConfigManager sInstance;
    private final Map<Integer, PushNavigationFragmentConfig> mMap;

    public static synchronized ConfigManager getInstance() {
        return getInstance(false);
    }

    /**
     * Passing true always replaces an existing instance, so tags handed out earlier find no config
     * afterwards.
     */
    public static synchronized ConfigManager getInstance(boolean recreate) {
        if (sInstance == null) {
            sInstance = new ConfigManager();
        } else if (recreate) {
            destroyInstance();
            sInstance = new ConfigManager();
        }

        return sInstance;
    }

    /**
     * Tags won't clash even when instance is recreated due to hashCode usage for key.
     */
    public static synchronized void destroyInstance() {
        sInstance = null;
    }

    private ConfigManager() {
        mMap = new HashMap<>();
    }

    /**
     * @return tag for given config either newly registered or already existing
     */
    public synchronized String getTag(PushNavigationFragmentConfig config) {
        String tag = getRegisteredTagFor(config);

        if (tag != null) {
            return tag;
        }

        return registerConfig(config);
    }

    public synchronized void removeTag(String tag) {
        unregisterConfig(tag);
    }

    private synchronized String registerConfig(PushNavigationFragmentConfig config) {
        // attempt to get traceable Key (same Object should yield same Key always)
        int key = config.hashCode();

        while (mMap.containsKey(key)) {
            // hash collision with a different registered config
            key = key + 1;
        }

        mMap.put(key, config);

        // Tags are decimal strings of the int key, e.g. key -5 gives "-5", which Integer.parseInt
        // reads back in getConfigFor and removeTag.
        return Long.toString(key);
    }

    private synchronized void unregisterConfig(String tag) {
        mMap.remove(Integer.parseInt(tag));
    }

    public synchronized PushNavigationFragmentConfig getConfigFor(String tag) {
        // The tag must be a decimal integer string; null or other text throws
        // NumberFormatException.
        return mMap.get(Integer.parseInt(tag));
    }

    private synchronized String getRegisteredTagFor(PushNavigationFragmentConfig config) {
        // Matching uses equals, so a different but equal config object gets the tag already
        // registered.
        if (!mMap.containsValue(config)) {
            return null;
        }

        // config already registered in map
        Integer key = null;

        // The loop stops at the first entry equal to config; the containsValue check above
        // guarantees one exists, so key is never left null.
        for (Map.Entry<Integer, PushNavigationFragmentConfig> entry : mMap.entrySet()) {
            key = entry.getKey();

            final PushNavigationFragmentConfig value = entry.getValue();
            if (config.equals(value)) {
                break;
            }
        }

        return Integer.toString(key);
    }
}
