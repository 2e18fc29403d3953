package com.baidu.mapapi.search.sug;

/**
 * Stand-in for the Baidu map SDK: receives suggestion results.
 */
public interface OnGetSuggestionResultListener {

    void onGetSuggestionResult(SuggestionResult result);
}
