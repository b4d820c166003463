/*
 * Loads the project named by the projectId parameter for a dialog, together with its members of
 * memberType 1 from the ZpmMemberEx view. Both are set as request attributes project and
 * memberList.
 */
package org.telvimex.project.action;

import java.util.List;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.core.Action;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZTable;
import org.telvimex.orm.ZView;
import org.telvimex.orm.dbo.Selector;
import org.telvimex.project.dbo.ZpmMemberEx;
import org.telvimex.project.dbo.ZpmProject;

/**
 * 项目转移选择
 */
public class ProjectTransferSelectorAction implements Action
{
    public ProjectTransferSelectorAction()
    {
        
    }
    
    @Override
    public void execute(HttpRequest request) throws Exception
    {
        long projectId = request.getParameterLong("projectId");
        // A value of -1 and an id with no project row both close the dialog with the same message
        // and stop before the member query.
        if (projectId == -1)
        {
            request.returnCloseDialog("请选择一个有效的项目");
            return;
        }
        
        ZpmProject project = ORM.get(ZTable.class, request).item(ZpmProject.class, projectId);
        if (project == null)
        {
            request.returnCloseDialog("请选择一个有效的项目");
            return;
        }
        
        Selector selector = new Selector();
        selector.addMust("projectId", projectId);
        selector.addMust("memberType", 1);
        List<ZpmMemberEx> memberList = ORM.get(ZView.class, request).list(ZpmMemberEx.class, selector);
        
        request.setAttribute("project", project);
        request.setAttribute("memberList", memberList);
    }
}
