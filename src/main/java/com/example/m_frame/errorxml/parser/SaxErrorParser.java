/*
 * Reads and writes the error table XML. parse streams the input through a SAX handler that builds
 * one Error per error element from its code and message children. serialize does the reverse with
 * string building, escaping message text so the output parses back to the same entries. The
 * handler keeps the entry being built and a text buffer between callbacks, so each handler serves
 * exactly one parse.
 */
package com.example.m_frame.errorxml.parser;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

/**
 * SAX 方式解析错误码表（assets 中的 error_data.xml / error_serverdata.xml）
 * 格式：&lt;errors&gt;&lt;error&gt;&lt;code&gt;1&lt;/code&gt;&lt;message&gt;提示&lt;/message&gt;&lt;/error&gt;...&lt;/errors&gt;
 */
public class SaxErrorParser implements ErrorParser {

    @Override
    public List<Error> parse(InputStream is) throws Exception {
        // A new factory and parser are created on every call, so concurrent parse calls share no
        // parser state.
        SAXParser parser = SAXParserFactory.newInstance().newSAXParser();
        ErrorHandler handler = new ErrorHandler();
        parser.parse(is, handler);
        return handler.getErrors();
    }

    @Override
    public String serialize(List<Error> errors) throws Exception {
        // An empty list gives only the declaration and an empty errors element. A null message
        // becomes an empty message element, which parses back as an empty string, not null.
        StringBuilder sb = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><errors>");
        for (Error error : errors) {
            sb.append("<error><code>").append(error.getErrorCode()).append("</code><message>")
                    .append(escape(error.getErrorMessage())).append("</message></error>");
        }
        sb.append("</errors>");
        return sb.toString();
    }

    private static String escape(String s) {
        if (s == null) {
            return "";
        }
        // The ampersand is replaced first so the & inside the later entities is not escaped again.
        // For example, a<b&c becomes a&lt;b&amp;c.
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /**
     * Builds the list from callbacks. error is non-null only between an error start tag and its
     * end tag, and text holds the characters of the element just opened.
     */
    private static class ErrorHandler extends DefaultHandler {
        private final List<Error> errors = new ArrayList<Error>();
        private Error error;
        private final StringBuilder text = new StringBuilder();

        List<Error> getErrors() {
            return errors;
        }

        @Override
        public void startElement(String uri, String localName, String qName, Attributes attributes) throws SAXException {
            // Clearing the buffer at every start tag means leaf elements such as code end up
            // holding only their own text.
            text.setLength(0);
            if ("error".equals(name(localName, qName))) {
                error = new Error();
            }
        }

        @Override
        public void characters(char[] ch, int start, int length) throws SAXException {
            // SAX may deliver one element's text in several chunks, so chunks are appended rather
            // than assigned.
            text.append(ch, start, length);
        }

        @Override
        public void endElement(String uri, String localName, String qName) throws SAXException {
            String name = name(localName, qName);
            // code and message elements outside an error element are ignored, as is anything
            // before the first error start tag.
            if (error == null) {
                return;
            }
            if ("code".equals(name)) {
                try {
                    // The text is trimmed first, so a padded value such as " 404 " still parses to
                    // 404.
                    error.setErrorCode(Integer.parseInt(text.toString().trim()));
                } catch (NumberFormatException e) {
                    // A non-numeric or empty code is stored as 0 instead of aborting the whole
                    // parse.
                    error.setErrorCode(0);
                }
            } else if ("message".equals(name)) {
                error.setErrorMessage(text.toString().trim());
            } else if ("error".equals(name)) {
                // An entry is added only at its closing tag. A missing code child leaves the code
                // at 0, and a missing message child leaves the message null.
                errors.add(error);
                error = null;
            }
        }

        private static String name(String localName, String qName) {
            // A parser that is not namespace-aware may report an empty localName with the name
            // only in qName, so this uses whichever one is filled.
            return localName == null || localName.length() == 0 ? qName : localName;
        }
    }
}
