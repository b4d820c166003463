/*
 * Stores in request attribute list the ZpmPersonReaderEx rows whose readerCode is the session
 * name, that is, the rows where the logged-in user is the reader.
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
 * 项目点评快速设置
 */
public class PersonReaderAction implements Action
{
    @Override
    public void execute(HttpRequest request) throws Exception
    {
        List<ZpmPersonReaderEx> list = ORM.get(ZView.class, request).list(ZpmPersonReaderEx.class, new Selector("readerCode", request.getSessionName()));
        request.setAttribute("list", list);
    }
}
