package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK: POI search with no place database behind it. It knows only
 * the places a test gave it with setKnownPlaces (none by default), so a nearby search finds
 * nothing unless told otherwise. A known place is found when its name contains the keyword. As
 * in the SDK (radiusLimit false by default), the radius only ranks: places nearest the centre
 * come first, places outside it may follow. The result goes to the listener on the main looper.
 */
public class PoiSearch {

    private static final List<PoiInfo> KNOWN = new ArrayList<PoiInfo>();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    private PoiSearch() {
    }

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    /** For tests only: the places this stand-in knows (null or empty: none). */
    public static void setKnownPlaces(List<PoiInfo> places) {
        synchronized (KNOWN) {
            KNOWN.clear();
            if (places != null) {
                KNOWN.addAll(places);
            }
        }
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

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
