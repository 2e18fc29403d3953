package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK: POI search over a small place list of its own, places.tsv beside
 * this class (a few places around the location stand-in's default fix), plus the places a test
 * added with setKnownPlaces. A known place is found when its name contains the keyword. As
 * in the SDK (radiusLimit false by default), the radius only ranks: places nearest the centre
 * come first, places outside it may follow. The result goes to the listener on the main looper.
 */
public class PoiSearch {

    private static final List<PoiInfo> KNOWN = load();
    private static final int SHIPPED = KNOWN.size();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /** For tests only: places known besides the shipped ones (null or empty: none). */
    public static void setKnownPlaces(List<PoiInfo> places) {
        synchronized (KNOWN) {
            KNOWN.subList(SHIPPED, KNOWN.size()).clear();
            if (places != null) {
                KNOWN.addAll(places);
            }
        }
    }

    /** The places known now, shipped and added (the suggestion stand-in answers from them too). */
    public static List<PoiInfo> knownPlaces() {
        synchronized (KNOWN) {
            return new ArrayList<PoiInfo>(KNOWN);
        }
    }

    private static List<PoiInfo> load() {
        List<PoiInfo> places = new ArrayList<PoiInfo>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                PoiSearch.class.getResourceAsStream("places.tsv"), "UTF-8"))) {
            for (String line = in.readLine(); line != null; line = in.readLine()) {
                String[] f = line.split("\t");
                if (!line.startsWith("#") && f.length == 5) {
                    PoiInfo p = new PoiInfo();
                    p.name = f[0];
                    p.address = f[1];
                    p.city = f[2];
                    p.location = new LatLng(Double.parseDouble(f[3]), Double.parseDouble(f[4]));
                    places.add(p);
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return places;
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    /**
     * Matches names in a local list and always returns true. The Baidu SDK sends the search to its
     * online service, and its return value tells whether the request went out.
     */
    public boolean searchNearby(PoiNearbySearchOption option) {
        if (option == null || option.location == null || option.keyword == null) {
            throw new IllegalArgumentException("option or location or keyworld can not be null");
        }
        List<PoiInfo> found = new ArrayList<PoiInfo>();
        synchronized (KNOWN) {
            for (PoiInfo p : KNOWN) {
                if (p.name != null && p.location != null && p.name.contains(option.keyword)) {
                    found.add(p);
                }
            }
        }
        final LatLng centre = option.location;
        Collections.sort(found, new Comparator<PoiInfo>() {
            @Override
            public int compare(PoiInfo a, PoiInfo b) {
                return Double.compare(DistanceUtil.getDistance(centre, a.location),
                        DistanceUtil.getDistance(centre, b.location));
            }
        });
        if (found.size() > option.pageCapacity) {
            found = new ArrayList<PoiInfo>(found.subList(0, Math.max(0, option.pageCapacity)));
        }
        final PoiResult result = new PoiResult(found.isEmpty() ? null : found);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
        return true;
    }
}
