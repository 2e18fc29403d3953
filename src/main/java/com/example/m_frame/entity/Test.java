/*
 * Compares two ways of walking a HashMap: KeySet fetches each value with a second lookup by key,
 * while EntrySet reads both key and value from each entry. Each method prints its elapsed
 * milliseconds; main has an empty body.
 */
package com.example.m_frame.entity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class Test {
    public Test() {}

    public static void main(String[] args) {
    }

    private void KeySet(){
        HashMap<String,String> map = getData();
        Iterator<String> ite = map.keySet().iterator();
        // start is read after getData returns, so only the loop is timed, not the ten million
        // puts.
        long start = System.currentTimeMillis();
        while(ite.hasNext()){
            String key = ite.next();
            String value = map.get(key);
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        System.out.println("KeySet "+time);
    }

    private void EntrySet(){
        HashMap<String,String> map = getData();
        Iterator<Map.Entry<String,String>> ite = map.entrySet().iterator();
        long start = System.currentTimeMillis();
        while(ite.hasNext()){
            Map.Entry<String,String> entry = ite.next();
            String key = entry.getKey();
            String value = entry.getValue();
        }
        long end = System.currentTimeMillis();
        long time = end - start;
        System.out.println("EntrySet "+time);
    }

    private HashMap<String,String> getData(){
        HashMap<String,String> ret = new HashMap<String, String>();

        // Fills keys "0" through "9999999" with the value "a", so each timing method builds its
        // own ten-million-entry map.
        for (int i = 0; i< 10000000;i++){
            ret.put(String.valueOf(i),"a");
        }

        return ret;
    }



}
