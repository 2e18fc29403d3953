/*
 * Interface for components whose animation speed can be set as a float.
 */
package com.example.m_frame.utils;

public interface Indeterminate {
    void setAnimationSpeed(float speed);

}
