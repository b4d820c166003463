package org.telvimex.httpd.context.rule;

import org.telvimex.httpd.HttpRequest;

/**
 * Stand-in for the host framework: a permission rule; false refuses the request.
 */
public interface CheckRule
{
    boolean check(HttpRequest request) throws Exception;
}
