/*
 * Admits system administrators and members of the current project whose member type is 0. It takes
 * the project id from the operator parameter "zpmProjectId" and uses the member cached in the
 * session under "zpmMember", reloading it through ZpmProjectDao when it is absent or belongs to
 * another project.
 */
package org.telvimex.project.rule;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.rule.CheckRule;
import org.telvimex.kernel.annotation.AnAlias;
import org.telvimex.kernel.annotation.AnGlobal;
import org.telvimex.manager.ZmrSessionUser;
import org.telvimex.project.ZpmConstants;
import org.telvimex.project.ZpmProjectDao;
import org.telvimex.project.dbo.ZpmMember;

/**
 * Role权限检查
 */
@AnAlias("ZpmAdminRule")
@AnGlobal
public class ZpmAdminRule implements CheckRule,ZpmConstants
{
    //==========================================
    // 实现CheckRule
    //==========================================

    @Override
    public boolean check(HttpRequest request) throws Exception
    {
        ZmrSessionUser sessionUser = request.getSessionUser(ZmrSessionUser.class);
        if (sessionUser == null)
            return false;

        //系统管理员
        if (sessionUser.isAdmin())
        {
            return true;
        }
        
        long projectId = sessionUser.getOperatorParamLong("zpmProjectId");
        // -1 means no project is selected for this operator, so a non-admin has nothing to be
        // checked against.
        if (projectId == -1)
        {
            return false;
        }
        
        ZpmMember mem = (ZpmMember)sessionUser.getValue("zpmMember");
        // The cached member is reused only when it belongs to the requested project; switching
        // projects forces a reload.
        if (mem == null || mem.getProjectId() != projectId)
        {
            ZpmProjectDao.setProjectMember(request, sessionUser, projectId); 
            // The member is read back from the session after the reload; if it is still null, the
            // check below denies access.
            mem = (ZpmMember)sessionUser.getValue("zpmMember");
        }
        
        if (mem == null)
        {
            return false;
        }

        // 成员类型为0时通过
        if (mem.getMemberType() == 0)
        {
            return true;
        }

        return false;
    }
}
