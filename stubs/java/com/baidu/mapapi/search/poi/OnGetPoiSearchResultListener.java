package com.baidu.mapapi.search.poi;

/**
 * Stand-in for the Baidu map SDK: receives POI search results.
 */
public interface OnGetPoiSearchResultListener {

    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);

    void onGetPoiIndoorResult(PoiIndoorResult result);
}
