// Replaces Parse 1.17.3's package-private com.parse.ParseDecoder with a public class that decodes the same way, so app code can call get().decode().
package com.parse;

import android.util.Base64;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Turns JSON from the Parse server into Java values: arrays into lists, objects into maps, and
 * objects with __op or __type into field operations, dates, bytes, pointers, files, geo points,
 * polygons, objects and relations.
 */
public class ParseDecoder {
    private static final ParseDecoder INSTANCE = new ParseDecoder();

    public static ParseDecoder get() {
        return INSTANCE;
    }

    protected ParseDecoder() {
    }

    List<Object> convertJSONArrayToList(JSONArray array) {
        List<Object> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(decode(array.opt(i)));
        }
        return list;
    }

    Map<String, Object> convertJSONObjectToMap(JSONObject object) {
        Map<String, Object> map = new HashMap<>();
        Iterator<String> keys = object.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            map.put(key, decode(object.opt(key)));
        }
        return map;
    }

    /** Subclasses decide how a pointer becomes an object; here it is an object without data. */
    protected ParseObject decodePointer(String className, String objectId) {
        return ParseObject.createWithoutData(className, objectId);
    }

    public Object decode(Object object) {
        if (object instanceof JSONArray) return convertJSONArrayToList((JSONArray) object);
        if (object == JSONObject.NULL) return null;
        if (!(object instanceof JSONObject)) return object;
        JSONObject json = (JSONObject) object;

        if (json.optString("__op", null) != null) {
            try {
                return ParseFieldOperations.decode(json, this);
            } catch (JSONException e) {
                throw new RuntimeException(e);
            }
        }
        String type = json.optString("__type", null);
        if (type == null) return convertJSONObjectToMap(json);
        try {
            switch (type) {
                case "Date":
                    return ParseDateFormat.getInstance().parse(json.optString("iso"));
                case "Bytes":
                    return Base64.decode(json.optString("base64"), Base64.NO_WRAP);
                case "Pointer":
                    return decodePointer(json.optString("className"), json.optString("objectId"));
                case "File":
                    return new ParseFile(json, this);
                case "GeoPoint":
                    return new ParseGeoPoint(json.getDouble("latitude"), json.getDouble("longitude"));
                case "Polygon":
                    List<ParseGeoPoint> points = new ArrayList<>();
                    JSONArray coordinates = json.getJSONArray("coordinates");
                    for (int i = 0; i < coordinates.length(); i++) {
                        JSONArray point = coordinates.getJSONArray(i);
                        points.add(new ParseGeoPoint(point.getDouble(0), point.getDouble(1)));
                    }
                    return new ParsePolygon(points);
                case "Object":
                    return ParseObject.fromJSON(json, null, this);
                case "Relation":
                    return new ParseRelation<>(json, this);
                case "OfflineObject":
                    throw new RuntimeException("An unexpected offline pointer was encountered.");
                default:
                    return null;
            }
        } catch (JSONException e) {
            throw new RuntimeException(e);
        }
    }
}
