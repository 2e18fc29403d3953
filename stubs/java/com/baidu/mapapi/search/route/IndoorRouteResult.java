package com.baidu.mapapi.search.route;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu map SDK: Indoor route result (the app never requests one, so the
 * stand-in never makes one).
 */
public class IndoorRouteResult extends SearchResult {
}
