/*
 * Checks the interceptor that runs before a project page, using operators whose stored selection
 * differs: none at all, an open project, a closed one with another open project to fall back to,
 * and a closed one with nothing left.
 */
package org.telvimex.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;
import org.telvimex.httpd.HttpRequest;
import org.telvimex.project.dbo.ZpmMember;

/**
 * Job 1: the project check before a page.
 */
class ZpmInterceptorTest extends ZpmTestSupport
{
    @Test
    void noSelectedProjectRedirectsOrClosesTheDialog() throws Exception
    {
        HttpRequest request = request("none");
        new ZpmInterceptor().intercept(request);
        assertEquals("redirect", request.getAnswer());
        assertEquals("/telvimex_project/project.htm", request.getAnswerPath());
        assertEquals("请选择一个有效的项目", request.getAnswerMessage());

        // zDialogFrame=true changes the answer from redirect to closeDialog and keeps the same
        // message.
        request = request("none", "zDialogFrame=true");
        new ZpmInterceptor().intercept(request);
        assertEquals("closeDialog", request.getAnswer());
        assertEquals("请选择一个有效的项目", request.getAnswerMessage());
    }

    @Test
    void openProjectPasses() throws Exception
    {
        HttpRequest request = request("owner");
        new ZpmInterceptor().intercept(request);
        assertNull(request.getAnswer());
        // storedProjectId reads the database, so passing also leaves the operator's saved
        // selection at project 1.
        assertEquals(1, storedProjectId("owner"));
    }

    @Test
    void closedProjectFallsBackToFirstOpenProjectBySeq() throws Exception
    {
        HttpRequest request = request("mover");
        new ZpmInterceptor().intercept(request);
        assertNull(request.getAnswer());
        // The fallback must reach three places: the stored param, the session user's operator
        // param and the cached zpmMember, and all three must agree on 3.
        assertEquals(3, storedProjectId("mover"));
        assertEquals(3, user(request).getOperatorParamLong("zpmProjectId"));
        assertEquals(3, ((ZpmMember) user(request).getValue("zpmMember")).getProjectId());
    }

    @Test
    void closedProjectWithNoneLeftRemovesTheSelection() throws Exception
    {
        HttpRequest request = request("lonely");
        new ZpmInterceptor().intercept(request);
        assertEquals("redirect", request.getAnswer());
        // -1 means the key is removed from both the stored params and the session's operator, not
        // set to some other value.
        assertEquals(-1, storedProjectId("lonely"));
        assertEquals(-1, user(request).getOperatorParamLong("zpmProjectId"));
    }
}
