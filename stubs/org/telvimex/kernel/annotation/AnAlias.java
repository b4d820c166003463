package org.telvimex.kernel.annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Stand-in for the host framework: the alias a class is registered under.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface AnAlias
{
    String value();
}
