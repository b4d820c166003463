/*
 * Lists the ZpmPersonReaderEx rows whose operatorCode is the session name, the reverse of
 * PersonReaderAction: here the logged-in user is the operator, not the reader. They are stored as
 * request attribute list.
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
 * 项目点评设置
 */
public class PersonSettingAction implements Action
{
    @Override
    public void execute(HttpRequest request) throws Exception
    {
        List<ZpmPersonReaderEx> list = ORM.get(ZView.class, request).list(ZpmPersonReaderEx.class, new Selector("operatorCode", request.getSessionName()));
        
        request.setAttribute("list", list);
    }
}
