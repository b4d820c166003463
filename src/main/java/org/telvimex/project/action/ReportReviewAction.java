/*
 * Shows one operator's report to the session user after three checks, each of which sends the user
 * back with a message. An operatorCode must be given, it must name an existing operator, and a
 * ZpmPersonReader row must link it with the session name. Only then is the operator set as an
 * attribute and PersonReportAction.report called.
 */
package org.telvimex.project.action;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.core.Action;
import org.telvimex.kernel.util.Validates;
import org.telvimex.manager.dbo.ZmrOperator;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZTable;
import org.telvimex.project.ZpmConstants;
import org.telvimex.project.dbo.ZpmPersonReader;

/**
 * 复盘点评成员复盘
 */
public class ReportReviewAction implements Action,ZpmConstants
{
    @Override
    public void execute(HttpRequest request) throws Exception
    {
        String operatorCode = request.getParameter("operatorCode");
        if (Validates.isEmptyBlank(operatorCode))
        {
            request.returnHistory("请选择一个成员");
            return;
        }
        
        ZmrOperator operator = ORM.get(ZTable.class, request).item(ZmrOperator.class, operatorCode);
        if (operator == null)
        {
            request.returnHistory("请选择一个有效成员");
            return;
        }
        
        // The key is the requested operator code followed by the session name; without such a row
        // the session user may not view this member.
        ZpmPersonReader reader = ORM.get(ZTable.class, request).item(ZpmPersonReader.class, new Object[]{operatorCode,request.getSessionName()});
        if (reader == null)
        {
            request.returnHistory("请选择一个有权限的成员");
            return;
        }
        
        request.setAttribute("operator", operator);
        
        PersonReportAction.report(request,operatorCode);
    }
    
}
