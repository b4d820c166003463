/*
 * Admits whatever ZpmManageRule.prefix passes, and otherwise project members whose role string
 * contains "demand" or "test". prefix fills the member holder only when it returns FPM_RULE_INIT,
 * and only that case gets past the two early returns to the role check.
 */
package org.telvimex.project.rule;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.rule.CheckRule;
import org.telvimex.kernel.annotation.AnAlias;
import org.telvimex.kernel.annotation.AnGlobal;
import org.telvimex.kernel.util.Strings;
import org.telvimex.kernel.util.mutables.MObj;
import org.telvimex.project.ZpmConstants;
import org.telvimex.project.dbo.ZpmMember;

/**
 * Role权限检查
 */
@AnAlias("ZpmDemandRule")
@AnGlobal
public class ZpmDemandRule implements CheckRule,ZpmConstants
{
    //==========================================
    // 实现CheckRule
    //==========================================

    @Override
    public boolean check(HttpRequest request) throws Exception
    {
        MObj<ZpmMember> member = new MObj<>();
        int result = ZpmManageRule.prefix(request,member);
        if (result == FPM_RULE_SUCC)
        {
            return true; // 管理员,员工类型为管理员
        }
        else if (result == FPM_RULE_FAIL)
        {
            return false; // 未登录或非项目成员
        }

        /* result = 0，前置条件检查通过，下面作角色检查 */
        String role = member.value.getMemberRole();
        // The match is by substring, so a member with the test role passes this rule as well as
        // one with the demand role.
        if (Strings.contains(role, "demand") || Strings.contains(role, "test"))
            return true;

        return false;
    }
}
