package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK: indoor POI result (the stand-in never makes one).
 */
public class PoiIndoorResult extends SearchResult {
}
