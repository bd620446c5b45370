/*
 * Wraps another LogService. At every level the tag is rewritten into a fixed-width form and the
 * message is prefixed with the name of the method that called the logger, and then both are
 * forwarded to the wrapped service.
 */
package com.galvemex.mobilecore;

/**
 * Implementation of LogService that adds a prefix to tags and pads or truncates
 * them to a fixed length, and prefixes messages with the calling method name
 */
public class LogServiceExImpl implements LogService
{
    private final LogService inner;

    private static String PACKAGE_SHORT_NAME = "DA";

    /**
     * Target tag width, counting the "DA/" prefix; shorter tags are padded with spaces and longer
     * ones are cut to this width.
     */
    private static int MAX_TAG_LENGTH = 23;

    public LogServiceExImpl(LogService inner)
    {
        this.inner = inner;
    }

    @Override
    public void error(String tag, String message)
    {
        inner.error(getTagWithPackageName(tag), getMessageWithMethod(message));
    }

    @Override
    public void warning(String tag, String message)
    {
        inner.warning(getTagWithPackageName(tag), getMessageWithMethod(message));
    }

    @Override
    public void info(String tag, String message)
    {
        inner.info(getTagWithPackageName(tag), getMessageWithMethod(message));
    }

    @Override
    public void debug(String tag, String message)
    {
        inner.debug(getTagWithPackageName(tag), getMessageWithMethod(message));
    }

    private String getTagWithPackageName(String tag)
    {
        String prefix = PACKAGE_SHORT_NAME + "/";
        String tagWithPackage = prefix + tag;

        // Example: tag "Scan" gives "DA/Scan", which has 7 characters and is padded with 16 spaces
        // to 23. A 24-character tag gives 27 characters, cut to the first 21 plus "..", which is
        // again 23.
        if (tagWithPackage.length() > MAX_TAG_LENGTH)
        {
            return truncate(tagWithPackage);
        }
        else if (tagWithPackage.length() < MAX_TAG_LENGTH)
        {
            return padRight(tagWithPackage, MAX_TAG_LENGTH);
        }

        return tagWithPackage;
    }

    private String getMessageWithMethod(String message)
    {
        // index 2 is the caller of the public log method
        StackTraceElement ste = new Throwable().fillInStackTrace().getStackTrace()[2];
        // This relies on each public log method calling this helper directly; an extra call layer
        // in between would record the wrong method name.
        return ste.getMethodName() + "() " + message;
    }

    private static String padRight(String s, int n)
    {
        return String.format("%1$-" + n + "s", s);
    }

    private static String truncate(String s)
    {
        return s.substring(0, Math.min(s.length(), MAX_TAG_LENGTH - 2)) + "..";
    }
}
