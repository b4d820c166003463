package org.telvimex.kernel.util;

/**
 * Stand-in for the host framework: string checks.
 */
public class Validates
{
    public static boolean isNotEmpty(String s)
    {
        return s != null && !s.isEmpty();
    }

    /** True for null, empty or only white space. */
    public static boolean isEmptyBlank(String s)
    {
        return s == null || s.isBlank();
    }
}
