package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK: POI detail result (the stand-in never makes one).
 */
public class PoiDetailResult extends SearchResult {
}
