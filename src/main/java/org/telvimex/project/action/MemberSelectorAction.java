/*
 * Builds the candidates for adding members to the current project. It takes operators with
 * operatorStatus 0, optionally filtered by a keyword on code or name, and drops those already in
 * the project's member rows. The result goes to the request attribute operatorList.
 */
package org.telvimex.project.action;

import java.util.Iterator;
import java.util.List;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.core.Action;
import org.telvimex.kernel.util.Validates;
import org.telvimex.manager.dbo.ZmrOperator;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZTable;
import org.telvimex.orm.dbo.Selector;
import org.telvimex.project.ZpmConstants;
import org.telvimex.project.ZpmProjectDao;
import org.telvimex.project.dbo.ZpmMember;

/**
 * 人力成员选择功能
 */
public class MemberSelectorAction implements Action,ZpmConstants
{
    public MemberSelectorAction()
    {
        
    }
    
    @Override
    public void execute(HttpRequest request) throws Exception
    {
        long projectId = ZpmProjectDao.getProjectId(request);
        
        // These are the member rows for the session's current project; only their operatorCode is
        // compared below.
        List<ZpmMember> memberList = ORM.get(ZTable.class, request).list(ZpmMember.class, new Selector("operatorCode","projectId",projectId));
        
        Selector selector = new Selector();
        selector.addMust("operatorStatus", 0);
        
        String operatorKey = request.getParameter("operatorKey");
        if (Validates.isNotEmpty(operatorKey))
        {
            // The keyword may match either operatorCode or operatorName. An empty or missing
            // operatorKey adds no keyword condition.
            selector.addOr(new Selector().addMaybeLike("operatorCode", operatorKey).addMaybeLike("operatorName", operatorKey));
        }
        List<ZmrOperator> operatorList = ORM.get(ZTable.class, request).list(ZmrOperator.class, selector);
        
        // Removal goes through the Iterator so the list can shrink while it is walked. Example:
        // members A and B with operators A and C leaves only C.
        Iterator<ZmrOperator> it = operatorList.iterator();
        while (it.hasNext())
        {
            ZmrOperator operator = it.next();
            if (isContain(memberList,operator))
            {
                it.remove();
            }
        }
        
        request.setAttribute("operatorList", operatorList);
    }
    
    /**
     * A linear scan by operator code, so the work grows with members times operators.
     */
    private boolean isContain(List<ZpmMember> memberList,ZmrOperator operator)
    {
        for (ZpmMember member : memberList)
        {
            if (operator.getOperatorCode().equals(member.getOperatorCode()))
            {
                return true;
            }
        }
        return false;
    }
}
