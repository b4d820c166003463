package org.telvimex.httpd.context.core;

import org.telvimex.httpd.HttpRequest;

/**
 * Stand-in for the host framework: runs before an action and may answer the request itself.
 */
public interface Interceptor
{
    void intercept(HttpRequest request) throws Exception;
}
