/*
 * Runs the same query as PersonReaderAction: the ZpmPersonReaderEx rows whose readerCode is the
 * session name. They are stored as request attribute list.
 */
package org.telvimex.project.action;

import java.util.List;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.httpd.context.core.Action;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZView;
import org.telvimex.orm.dbo.Selector;
import org.telvimex.project.dbo.ZpmPersonReaderEx;

/**
 * 复盘点评快捷设置
 */
public class PersonReaderReportAction implements Action
{
    @Override
    public void execute(HttpRequest request) throws Exception
    {
        List<ZpmPersonReaderEx> list = ORM.get(ZView.class, request).list(ZpmPersonReaderEx.class, new Selector("readerCode", request.getSessionName()));
        
        request.setAttribute("list", list);
    }
}
