/*
 * Collects validation error messages: each require method checks one value, records the given
 * message when the check fails and returns whether it passed, so a form can run several checks and
 * show all failures from getErrors together.
 */
package com.qualania.util;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

public class Validator {
    private final List errors = new ArrayList();

    public Validator() {}

    public boolean requireNonNull(Object value, String message) {
        if(value == null) {
            addError(message);
            return false;
        }

        return true;
    }

    public boolean requireNonEmpty(String value, String message) {
        // Only null and the empty string fail; a value of spaces passes.
        if(value == null || value.length() <= 0) {
            addError(message);
            return false;
        }

        return true;
    }

    public boolean requireInteger(String value, String message) {
        if(value == null) {
            addError(message);
            return false;
        }

        try {
            // Accepts only values that fit in an int, so '12a' and '3000000000' both fail.
            Integer.parseInt(value);
        } catch(NumberFormatException e) {
            addError(message);
            return false;
        }

        return true;
    }

    public boolean requireUrl(String value, String message) {
        if(value == null) {
            addError(message);
            return false;
        }

        try {
            // Fails only when java.net.URL rejects the text, for example a missing or unknown
            // protocol.
            new URL(value);
        } catch(MalformedURLException e) {
            addError(message);
            return false;
        }

        return true;
    }

    public boolean requireMatch(String pattern, String value, String message) {
        if(value == null) {
            addError(message);
            return false;
        }

        Pattern re = null;
        try {
            re = Pattern.compile(pattern);
        } catch(PatternSyntaxException e) {
            // A bad pattern is thrown here as a programming error, unlike requireValidPattern,
            // which records it as a user error.
            throw new RuntimeException(
                    "Invalid Regular Expression [" + pattern + "]: ", e);
        }

        // matches() requires the whole value to fit the pattern: 'a+' accepts 'aaa' but not 'aab'.
        boolean accepted =
                re.matcher(value)
                        .matches();

        if(!accepted) {
            addError(message);
        }

        return accepted;
    }

    public boolean requireValidPattern(String pattern, String message) {
        if(pattern == null) {
            addError(message);
            return false;
        }

        try {
            Pattern.compile(pattern);
        } catch(PatternSyntaxException e) {
            addError(message);
            return false;
        }

        return true;
    }

    public void addError(String error) {
        this.errors.add(error);
    }

    public List getErrors() {
        // Returns a copy, so callers cannot change the recorded errors.
        return new ArrayList(this.errors);
    }
}
