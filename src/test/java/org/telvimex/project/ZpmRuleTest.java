/*
 * Runs each of the six role rules against operators with different standing and encodes the
 * results as a six-digit string, one digit per rule in RULES order, with 1 for pass. Each rule
 * gets its own fresh request, so a session value one rule sets cannot sway the next.
 */
package org.telvimex.project;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;
import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.rule.CheckRule;
import org.telvimex.project.dbo.ZpmMember;
import org.telvimex.project.rule.ZpmAdminRule;
import org.telvimex.project.rule.ZpmDemandRule;
import org.telvimex.project.rule.ZpmDevDesignRule;
import org.telvimex.project.rule.ZpmManageRule;
import org.telvimex.project.rule.ZpmOperationRule;
import org.telvimex.project.rule.ZpmTestRule;

/**
 * Job 4: the six role rules, each operator against all of them.
 */
class ZpmRuleTest extends ZpmTestSupport
{
    /**
     * The digit positions follow this order, so reordering the array changes every expected string
     * below.
     */
    private static final CheckRule[] RULES = {new ZpmAdminRule(), new ZpmManageRule(), new ZpmDemandRule(),
        new ZpmDevDesignRule(), new ZpmOperationRule(), new ZpmTestRule()};

    /** Which of admin, manage, demand, dev-design, operation and test rules pass. */
    private static String verdicts(String operatorCode) throws Exception
    {
        String verdicts = "";
        for (CheckRule rule : RULES)
        {
            HttpRequest request = request(operatorCode);
            // Example: mgr fails only the admin rule, giving 0 then five 1s, which is 011111.
            verdicts += rule.check(request) ? "1" : "0";
        }
        return verdicts;
    }

    @Test
    void rolesGrantTheirRules() throws Exception
    {
        assertEquals("111111", verdicts("root"), "admin");
        // null gives a request with no session user, and every rule must refuse it rather than
        // throw.
        assertEquals("000000", verdicts(null), "no session user");
        assertEquals("000000", verdicts("none"), "no project");
        assertEquals("000000", verdicts("out"), "not a member");
        assertEquals("111111", verdicts("owner"), "memberType 0");
        assertEquals("011111", verdicts("mgr"), "manage role");
        assertEquals("001010", verdicts("ana"), "demand and operation roles");
        assertEquals("001101", verdicts("bob"), "test and design roles");
        assertEquals("000100", verdicts("cat"), "development role");
    }

    @Test
    void memberOfAnotherProjectIsReloaded() throws Exception
    {
        // cat's cached member points at project 3; the manage rule must reload it for the selected
        // project 1 before judging, and still refuse.
        HttpRequest request = request("cat");
        ZpmMember stale = new ZpmMember();
        stale.setProjectId(3);
        user(request).setValue("zpmMember", stale);
        assertEquals(false, new ZpmManageRule().check(request));
        assertEquals(1, ((ZpmMember) user(request).getValue("zpmMember")).getProjectId());
    }
}
