/*
 * An empty class with no fields or methods; its instances hold no data.
 */
package com.example.m_frame.entity.Model.nearby;

public class Test {
}
