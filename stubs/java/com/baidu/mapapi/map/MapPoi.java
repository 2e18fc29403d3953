package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu map SDK: a place label tapped on the map. The stand-in map has no
 * labels, so none is ever made; the type exists for the click listener.
 */
public final class MapPoi {
}
