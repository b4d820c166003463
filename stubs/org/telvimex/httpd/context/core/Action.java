package org.telvimex.httpd.context.core;

import org.telvimex.httpd.HttpRequest;

/**
 * Stand-in for the host framework: an action that a page request runs.
 */
public interface Action
{
    void execute(HttpRequest request) throws Exception;
}
