package org.telvimex.httpd.context;

/**
 * Stand-in for the host framework: the context's constants, none of which the module uses.
 */
public interface ZmlContextConstants
{
}
