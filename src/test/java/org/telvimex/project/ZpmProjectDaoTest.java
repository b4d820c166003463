/*
 * Checks ZpmProjectDao's project list, how it keeps an operator's active project, and
 * chkProjectId, which compares a page's project id with the operator's current one and answers by
 * request kind.
 */
package org.telvimex.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.telvimex.httpd.HttpRequest;
import org.telvimex.project.dbo.ZpmMember;
import org.telvimex.project.dbo.ZpmProject;

/**
 * Jobs 2 and 3: project selection and the project consistency check.
 */
class ZpmProjectDaoTest extends ZpmTestSupport
{
    /**
     * Keeps list order, unlike ZpmTestSupport.values, so these tests check the order the DAO
     * returns.
     */
    private static List<Long> ids(List<? extends ZpmProject> projects)
    {
        return projects.stream().map(ZpmProject::getProjectId).collect(Collectors.toList());
    }

    @Test
    void adminSeesEveryOpenProjectAndMembersTheirOwn() throws Exception
    {
        // root, an admin, gets every open project; mover gets only its own open projects, and both
        // lists are expected in the same 3, 1 order rather than by id.
        assertEquals(List.of(3L, 1L, 4L), ids(ZpmProjectDao.getProjectList(request("root"), "root")));
        assertEquals(List.of(3L, 1L), ids(ZpmProjectDao.getProjectList(request("mover"), "mover")));
    }

    @Test
    void activeProjectStillListedIsKeptWithItsMemberReloaded() throws Exception
    {
        HttpRequest request = request("mgr");
        // mgr's stored project 1 is still in its list, so it stays selected and zpmMember is
        // loaded again from the rows, with role manage.
        ZpmProjectDao.doActiveProject(request, user(request));
        assertEquals(1, storedProjectId("mgr"));
        ZpmMember member = (ZpmMember) user(request).getValue("zpmMember");
        assertEquals(1, member.getProjectId());
        assertEquals("manage", member.getMemberRole());
    }

    @Test
    void chkProjectIdAnswersByRequestKind() throws Exception
    {
        String message = "您切换了项目或登录超时，请重新选择";
        HttpRequest request = request("mgr");
        // Id 1 matches mgr's project, so the check passes and sets no answer.
        assertTrue(ZpmProjectDao.chkProjectId(request, 1));
        assertNull(request.getAnswer());

        request = request("mgr", "zDialogFrame=true");
        // Id 3 is not mgr's project, and the answer depends on the request: a dialog frame closes
        // the dialog, an XMLHttpRequest header gives responseError, and a plain page goes back
        // with history, each with the same message.
        assertFalse(ZpmProjectDao.chkProjectId(request, 3));
        assertEquals("closeDialog", request.getAnswer());
        assertEquals(message, request.getAnswerMessage());

        request = request("mgr");
        request.setHeader("X-Requested-With", "XMLHttpRequest");
        assertFalse(ZpmProjectDao.chkProjectId(request, 3));
        assertEquals("responseError", request.getAnswer());

        request = request("mgr");
        assertFalse(ZpmProjectDao.chkProjectId(request, 3));
        assertEquals("history", request.getAnswer());
        assertEquals(message, request.getAnswerMessage());
    }
}
