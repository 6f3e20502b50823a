// Part of the AMap stand-ins: the small "map server" data set both the POI search and the location
// stand-in read, the class-path file amap/pois.json (cities with their city codes, and places
// with name, address, type, province, city, district, lat, lng).
package com.amap.api.services.core;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class PoiData {

    private static final String RESOURCE = "amap/pois.json";

    private static Data sData;

    private PoiData() {
    }

    static class Data {
        List<City> cities;
        List<Place> pois;
    }

    static class City {
        String name;
        String province;
        String citycode;
    }

    static class Place {
        String id;
        String name;
        String type;
        String address;
        String province;
        String city;
        String citycode;
        String district;
        double lat;
        double lng;
    }

    private static synchronized Data data() {
        if (sData == null) {
            Data loaded = null;
            try (InputStream in = PoiData.class.getClassLoader().getResourceAsStream(RESOURCE)) {
                if (in != null) {
                    loaded = new Gson().fromJson(new InputStreamReader(in, StandardCharsets.UTF_8), Data.class);
                }
            } catch (Exception ignored) {
            }
            if (loaded == null) {
                return null;
            }
            if (loaded.cities == null) loaded.cities = Collections.emptyList();
            if (loaded.pois == null) loaded.pois = Collections.emptyList();
            sData = loaded;
        }
        return sData;
    }

    /** True when the data file is on the class path and readable. */
    public static boolean available() {
        return data() != null;
    }

    /** City code of a city name ("上海" or "上海市"), or "" when unknown. */
    public static String cityCodeOf(String cityName) {
        Data d = data();
        if (d == null || cityName == null || cityName.isEmpty()) {
            return "";
        }
        for (City c : d.cities) {
            if (c.name.equals(cityName) || c.name.startsWith(cityName) || cityName.startsWith(c.name)) {
                return c.citycode;
            }
        }
        return "";
    }

    /**
     * Places matching the keyword (in name, address, type or district; empty = any), the city
     * (name or city code; empty = any) and, with a centre, lying within radius metres of it.
     * With a centre, each item carries its distance; distanceSort orders them nearest first.
     */
    public static List<PoiItem> search(String keyword, String city, LatLonPoint center, int radius, boolean distanceSort) {
        Data d = data();
        List<PoiItem> found = new ArrayList<>();
        if (d == null) {
            return found;
        }
        String key = keyword == null ? "" : keyword.trim().toLowerCase();
        for (Place p : d.pois) {
            if (!key.isEmpty() && !(contains(p.name, key) || contains(p.address, key)
                    || contains(p.type, key) || contains(p.district, key))) {
                continue;
            }
            if (city != null && !city.isEmpty() && !(city.equals(p.citycode)
                    || (p.city != null && (p.city.startsWith(city) || city.startsWith(p.city))))) {
                continue;
            }
            LatLonPoint point = new LatLonPoint(p.lat, p.lng);
            PoiItem item = new PoiItem(p.id, point, p.name, p.address);
            item.setRegion(p.province, p.city, p.citycode, p.district, p.type);
            if (center != null) {
                double distance = center.distanceTo(point);
                if (radius > 0 && distance > radius) {
                    continue;
                }
                item.setDistance((int) Math.round(distance));
            }
            found.add(item);
        }
        if (center != null && distanceSort) {
            Collections.sort(found, (a, b) -> Integer.compare(a.getDistance(), b.getDistance()));
        }
        return found;
    }

    private static boolean contains(String text, String key) {
        return text != null && text.toLowerCase().contains(key);
    }
}
