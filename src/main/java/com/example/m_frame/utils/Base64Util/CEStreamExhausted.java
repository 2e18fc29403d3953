/*
 * Checked IOException subclass with no message and no extra state.
 */
package com.example.m_frame.utils.Base64Util;

import java.io.IOException;

@SuppressWarnings("serial")
public class CEStreamExhausted extends IOException { }
