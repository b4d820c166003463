package org.telvimex.kernel.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the host framework: marks a class as globally registered.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AnGlobal
{
}
