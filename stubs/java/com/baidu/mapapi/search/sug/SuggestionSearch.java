package com.baidu.mapapi.search.sug;

import android.os.Handler;
import android.os.Looper;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.poi.PoiSearch;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu map SDK: place-name suggestions. The first suggestion's key is the
 * keyword, in the given city; its point is the stand-in location fix (stub.location.*) when that
 * fix is in the same city, else null. Then come the places the POI search stand-in knows
 * (PoiSearch.knownPlaces) in that city whose name contains the keyword. An empty keyword gets no
 * suggestion. The result goes to the listener on the main looper.
 */
public class SuggestionSearch {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetSuggestionResultListener listener;

    private SuggestionSearch() {
    }

    public static SuggestionSearch newInstance() {
        return new SuggestionSearch();
    }

    public void setOnGetSuggestionResultListener(OnGetSuggestionResultListener listener) {
        this.listener = listener;
    }

    /**
     * Always returns true and uses no network. The Baidu SDK asks its online service for the
     * suggestions.
     */
    public boolean requestSuggestion(SuggestionSearchOption option) {
        if (option == null || option.keyword == null || option.city == null) {
            throw new IllegalArgumentException("option or keyword or city can not be null");
        }
        List<SuggestionResult.SuggestionInfo> list = null;
        String key = option.keyword.trim();
        if (key.length() > 0) {
            BDLocation fix = LocationClient.currentFix(true);
            SuggestionResult.SuggestionInfo info = new SuggestionResult.SuggestionInfo();
            info.key = key;
            info.city = option.city;
            if (option.city.equals(fix.getCity())) {
                info.district = fix.getDistrict();
                info.pt = new LatLng(fix.getLatitude(), fix.getLongitude());
            } else {
                info.district = "";
            }
            list = new ArrayList<SuggestionResult.SuggestionInfo>();
            list.add(info);
            for (PoiInfo p : PoiSearch.knownPlaces()) {
                if (option.city.equals(p.city) && p.name.contains(key)) {
                    SuggestionResult.SuggestionInfo place = new SuggestionResult.SuggestionInfo();
                    place.key = p.name;
                    place.city = p.city;
                    place.district = "";
                    place.pt = p.location;
                    list.add(place);
                }
            }
        }
        final SuggestionResult result = new SuggestionResult(list);
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetSuggestionResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
    }
}
