/*
 * Runs the module's selector, reader-list and report actions as the session operator mgr against
 * the rows loaded by ZpmTestSupport, and checks what each leaves in the request. Every test goes
 * through execute, which builds a fresh request for mgr with name=value parameters and runs one
 * action on it. List attributes are compared through values, which maps and sorts them, so most
 * tests check which rows come back, not their order. The ReportReviewAction test is the exception
 * and checks time order directly.
 */
package org.telvimex.project;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.core.Action;
import org.telvimex.manager.dbo.ZmrOperator;
import org.telvimex.project.action.MemberSelectorAction;
import org.telvimex.project.action.PersonReaderAction;
import org.telvimex.project.action.PersonReaderReportAction;
import org.telvimex.project.action.PersonSettingAction;
import org.telvimex.project.action.PersonSettingSelectorAction;
import org.telvimex.project.action.ProjectTransferSelectorAction;
import org.telvimex.project.action.ReportReviewAction;
import org.telvimex.project.dbo.ZpmMemberEx;
import org.telvimex.project.dbo.ZpmPersonReaderEx;
import org.telvimex.project.dbo.ZpmPersonReport;
import org.telvimex.project.dbo.ZpmProject;

/**
 * Jobs 5 to 10: the selectors, reader lists and report review, for the session operator mgr.
 */
class ZpmActionTest extends ZpmTestSupport
{
    /**
     * A fresh request per call, so attributes and answers from one run never carry into the next;
     * the session user is always mgr.
     */
    private static HttpRequest execute(Action action, String... parameters) throws Exception
    {
        HttpRequest request = request("mgr", parameters);
        action.execute(request);
        return request;
    }

    @Test
    void memberSelectorOffersActiveNonMembers() throws Exception
    {
        // With no operatorKey, expects every active operator who is not yet a member of mgr's
        // selected project; the codes are sorted, so this is a set check.
        HttpRequest request = execute(new MemberSelectorAction());
        assertEquals(List.of("lonely", "none", "out", "root"), values(request.getAttribute("operatorList"), ZmrOperator::getOperatorCode));

        // Expects operatorKey to narrow the same list to two of its codes.
        request = execute(new MemberSelectorAction(), "operatorKey=ly");
        assertEquals(List.of("lonely", "none"), values(request.getAttribute("operatorList"), ZmrOperator::getOperatorCode));
    }

    @Test
    void projectTransferSelectorListsMembersOfType1() throws Exception
    {
        // Expects only type 1 members of Alpha, the project with id 1, each listed once by display
        // name.
        HttpRequest request = execute(new ProjectTransferSelectorAction(), "projectId=1");
        assertEquals("Alpha", ((ZpmProject) request.getAttribute("project")).getProjectName());
        assertEquals(List.of("Ana Demand", "Bob Tester", "Cat Coder", "Max Manager", "Mia Mover"),
                values(request.getAttribute("memberList"), ZpmMemberEx::getOperatorName));
    }

    @Test
    void projectTransferSelectorRefusesNoOrUnknownProject() throws Exception
    {
        // Both a missing projectId and an id with no row (99) must close the dialog with the same
        // message and leave no project attribute.
        for (HttpRequest request : List.of(execute(new ProjectTransferSelectorAction()), execute(new ProjectTransferSelectorAction(), "projectId=99")))
        {
            assertEquals("closeDialog", request.getAnswer());
            assertEquals("请选择一个有效的项目", request.getAnswerMessage());
            assertNull(request.getAttribute("project"));
        }
    }

    @Test
    void personReaderListsThoseTheOperatorReviews() throws Exception
    {
        // Both actions are expected to fill list with the same rows: the operators whose reports
        // mgr reads.
        for (Action action : List.of(new PersonReaderAction(), new PersonReaderReportAction()))
        {
            Object list = execute(action).getAttribute("list");
            assertEquals(List.of("Ana Demand", "Bob Tester"), values(list, ZpmPersonReaderEx::getOperatorName));
        }
    }

    @Test
    void personSettingListsTheOperatorsReaders() throws Exception
    {
        // The reverse direction: the readers of mgr's own reports, here only one.
        Object list = execute(new PersonSettingAction()).getAttribute("list");
        assertEquals(List.of("Olga Owner"), values(list, ZpmPersonReaderEx::getReaderName));
    }

    @Test
    void personSettingSelectorOffersActiveOthersNotYetReaders() throws Exception
    {
        // Unlike the member selector, project membership does not matter here, so ana, bob and cat
        // appear, while mgr and owner are absent from the expected codes.
        HttpRequest request = execute(new PersonSettingSelectorAction());
        assertEquals(List.of("ana", "bob", "cat", "lonely", "mover", "none", "out", "root"),
                values(request.getAttribute("operatorList"), ZmrOperator::getOperatorCode));
    }

    @Test
    void reportReviewShowsTheReviewedOperatorsReportsInTimeOrder() throws Exception
    {
        // mgr reads ana's reports, so the request goes on with no answer and gets both the
        // operator and reportList.
        HttpRequest request = execute(new ReportReviewAction(), "operatorCode=ana");
        assertNull(request.getAnswer());
        assertEquals("Ana Demand", ((ZmrOperator) request.getAttribute("operator")).getOperatorName());
        @SuppressWarnings("unchecked")
        List<ZpmPersonReport> reportList = (List<ZpmPersonReport>) request.getAttribute("reportList");
        // Compared without sorting, so first must come before second, in ascending time order.
        assertEquals(List.of("first", "second"), reportList.stream().map(ZpmPersonReport::getReportContent).collect(Collectors.toList()));
    }

    @Test
    void reportReviewRefusesBlankUnknownAndUnreadOperators() throws Exception
    {
        // A blank code fails the first check and an unknown code the second; cat, a real operator
        // whose reports mgr does not read, fails the third.
        assertEquals("请选择一个成员", execute(new ReportReviewAction(), "operatorCode= ").getAnswerMessage());
        assertEquals("请选择一个有效成员", execute(new ReportReviewAction(), "operatorCode=nobody").getAnswerMessage());
        HttpRequest request = execute(new ReportReviewAction(), "operatorCode=cat");
        // The permission refusal goes back a page (history) and must stop before reportList is
        // set.
        assertEquals("history", request.getAnswer());
        assertEquals("请选择一个有权限的成员", request.getAnswerMessage());
        assertNull(request.getAttribute("reportList"));
    }
}
