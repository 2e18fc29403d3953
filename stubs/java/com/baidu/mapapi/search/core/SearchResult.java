package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu map SDK: base of every search result, with its error code.
 */
public class SearchResult {

    public ERRORNO error = ERRORNO.NO_ERROR;

    /**
     * Only three codes here; the Baidu SDK's enum has more, such as NETWORK_ERROR.
     */
    public enum ERRORNO {
        NO_ERROR,
        RESULT_NOT_FOUND,
        AMBIGUOUS_ROURE_ADDR
    }
}
