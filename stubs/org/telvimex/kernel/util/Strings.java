package org.telvimex.kernel.util;

/**
 * Stand-in for the host framework: null-safe string helpers.
 */
public class Strings
{
    public static boolean contains(String s, String part)
    {
        return s != null && part != null && s.contains(part);
    }
}
