/*
 * Makes sure the session user has a usable current project before the request goes on. It reads
 * the project id stored under FPM_PROJECT_ID_KEY, where -1 means none chosen, and in that case
 * sends the user off to pick one. If the stored id has no project row with projectStatus 0,
 * ZpmProjectDao.doActiveProject picks a replacement, and the id is read again and checked the same
 * way.
 */
package org.telvimex.project;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.core.Interceptor;
import org.telvimex.kernel.annotation.AnAlias;
import org.telvimex.manager.ZmrSessionUser;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZTable;
import org.telvimex.orm.dbo.Selector;
import org.telvimex.project.dbo.ZpmProject;

/**
 * 项目管理项目检查拦截器
 */
@AnAlias("chkZpmProject")
public class ZpmInterceptor implements Interceptor,ZpmConstants
{
    @Override
    public void intercept(HttpRequest request) throws Exception
    {
        ZmrSessionUser user = request.getSessionUser(ZmrSessionUser.class);
        long projectId = user.getOperatorParamLong(FPM_PROJECT_ID_KEY);
        if (projectId == -1)
        {
            // Requests from a dialog frame get the dialog closed with the message, and all others
            // are redirected to the project page.
            if (request.getParameterBoolean("zDialogFrame"))
            {
                request.returnCloseDialog("请选择一个有效的项目");
            }
            else
            {
                request.setRedirect(request.getRootPath("/telvimex_project/project.htm"), "请选择一个有效的项目");
            }
        }
        else
        {
            ZTable zTable = ORM.get(ZTable.class,request);
            // Zero means no project with this id has projectStatus 0, so the stored choice can no
            // longer be used.
            if (zTable.count(ZpmProject.class, new Selector("projectId", projectId).addMust("projectStatus", 0)) == 0)
            {
                //项目被删除或者关闭了，默认选择一个
                ZpmProjectDao.doActiveProject(request, user);
                // doActiveProject either stores the user's first listed project or clears the
                // parameter when the list is empty. The id is therefore re-read, and -1 is handled
                // exactly as above.
                projectId = user.getOperatorParamLong(FPM_PROJECT_ID_KEY);
                if (projectId == -1)
                {
                    if (request.getParameterBoolean("zDialogFrame"))
                    {
                        request.returnCloseDialog("请选择一个有效的项目");
                    }
                    else
                    {
                        request.setRedirect(request.getRootPath("/telvimex_project/project.htm"), "请选择一个有效的项目");
                    }
                }
            }
        }
    }
}
