/*
 * Builds candidate operators for the session user's reader settings. It takes operators with
 * operatorStatus 0 other than the user, optionally keyword-filtered, and drops everyone already
 * appearing as readerCode in the user's ZpmPersonReader rows. The result is stored as request
 * attribute operatorList.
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
import org.telvimex.project.dbo.ZpmPersonReader;

/**
 * 人员选择
 */
public class PersonSettingSelectorAction implements Action
{
    public PersonSettingSelectorAction()
    {
        
    }
    
    @Override
    public void execute(HttpRequest request) throws Exception
    {
        List<ZpmPersonReader> readerList = ORM.get(ZTable.class, request).list(ZpmPersonReader.class, new Selector("readerCode","operatorCode",request.getSessionName()));
        
        Selector selector = new Selector();
        selector.addMust("operatorStatus", 0);
        // Leaves the session user out, so nobody is offered to themselves.
        selector.addMustNotEqual("operatorCode", request.getSessionName());
        
        String operatorKey = request.getParameter("operatorKey");
        if (Validates.isNotEmpty(operatorKey))
        {
            // The keyword matches code or name. With no operatorKey, every active operator except
            // the user stays a candidate.
            selector.addOr(new Selector().addMaybeLike("operatorCode", operatorKey).addMaybeLike("operatorName", operatorKey));
        }
        List<ZmrOperator> operatorList = ORM.get(ZTable.class, request).list(ZmrOperator.class, selector);
        
        Iterator<ZmrOperator> it = operatorList.iterator();
        while (it.hasNext())
        {
            ZmrOperator operator = it.next();
            // Example: existing readers B and D with candidates B, C and D leaves only C.
            if (isContain(readerList,operator))
            {
                it.remove();
            }
        }
        
        request.setAttribute("operatorList", operatorList);
    }
    
    private boolean isContain(List<ZpmPersonReader> readerList,ZmrOperator operator)
    {
        for (ZpmPersonReader reader : readerList)
        {
            // The match uses readerCode because the rows were selected with the session user as
            // operatorCode.
            if (operator.getOperatorCode().equals(reader.getReaderCode()))
            {
                return true;
            }
        }
        return false;
    }
}
