/*
 * Holds the permission precheck shared by the role rules in this package, and also uses it alone
 * as the manage rule. prefix resolves the session user, the project id and the member cached under
 * "zpmMember", reloading it when it is missing or stale. It returns one of three results, and
 * rules that get FPM_RULE_INIT apply their own role test to the member it leaves in the holder.
 */
package org.telvimex.project.rule;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.rule.CheckRule;
import org.telvimex.kernel.annotation.AnAlias;
import org.telvimex.kernel.annotation.AnGlobal;
import org.telvimex.kernel.util.Strings;
import org.telvimex.kernel.util.mutables.MObj;
import org.telvimex.manager.ZmrSessionUser;
import org.telvimex.project.ZpmConstants;
import org.telvimex.project.ZpmProjectDao;
import org.telvimex.project.dbo.ZpmMember;

/**
 * Role权限检查
 */
@AnAlias("ZpmManageRule")
@AnGlobal
public class ZpmManageRule implements CheckRule,ZpmConstants
{
    //==========================================
    // 实现CheckRule
    //==========================================

    @Override
    public boolean check(HttpRequest request) throws Exception
    {
        // A throwaway holder is passed because this rule never reads the member; the INIT case, a
        // member without the manage role, falls through to denial.
        int result = prefix(request, new MObj<>());
        if (result == FPM_RULE_SUCC)
            return true; //管理员
        else if (result == FPM_RULE_FAIL)
            return false; //未登录或非项目成员

        /* result = 0，非管理角色 */
        return false;
    }
    
    /**
     * 前置检查
     * 
     * @return 1表示通过，2表示不通过，0表示需按角色再判断（成员放入member）
     */
    public static int prefix(HttpRequest request,MObj<ZpmMember> member) throws Exception
    {
        ZmrSessionUser sessionUser = request.getSessionUser(ZmrSessionUser.class);
        if (sessionUser == null)
            return FPM_RULE_FAIL;

        //系统管理员
        if (sessionUser.isAdmin())
        {
            return FPM_RULE_SUCC;
        }
        
        long projectId = sessionUser.getOperatorParamLong("zpmProjectId");
        // -1 means no current project, which denies every non-admin.
        if (projectId == -1)
        {
            return FPM_RULE_FAIL;
        }
        
        ZpmMember mem = (ZpmMember)sessionUser.getValue("zpmMember");
        if (mem == null || mem.getProjectId() != projectId)
        {
            ZpmProjectDao.setProjectMember(request, sessionUser, projectId); 
            mem = (ZpmMember)sessionUser.getValue("zpmMember");
        }
        
        if (mem == null)
        {
            return FPM_RULE_FAIL;
        }

        // 成员类型为0或拥有管理角色时直接通过，否则需要判断其他角色
        if (mem.getMemberType() == 0 || Strings.contains(mem.getMemberRole(), "manage"))
        {
            return FPM_RULE_SUCC;
        }
        
        // The holder is filled only on this path, so callers may dereference member.value only
        // after seeing FPM_RULE_INIT.
        member.val(mem);
        return FPM_RULE_INIT;
    }
}
