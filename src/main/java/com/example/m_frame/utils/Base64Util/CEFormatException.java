/*
 * Checked IOException subclass that carries only a message string.
 */
package com.example.m_frame.utils.Base64Util;

import java.io.IOException;

@SuppressWarnings("serial")
public class CEFormatException extends IOException {
	public CEFormatException(String s) { super(s); }
}
