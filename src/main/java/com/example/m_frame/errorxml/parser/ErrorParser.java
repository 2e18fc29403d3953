/*
 * Two-way contract: parse a stream into Error objects, serialize them back to text.
 */
package com.example.m_frame.errorxml.parser;

import java.io.InputStream;
import java.util.List;

public interface ErrorParser {
	public List<Error> parse(InputStream is) throws Exception;
	public String serialize(List<Error> posts) throws Exception;
}
