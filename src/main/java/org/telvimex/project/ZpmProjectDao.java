/*
 * Keeps a session user's current project in step in two places: the id is persisted as an operator
 * parameter under FPM_PROJECT_ID_KEY, and the matching member record is held on the session user
 * under FPM_MEMBER_KEY. setProjectId and removeProjectId change the parameter, then reload the
 * operator onto the session user and update or drop the member value. doActiveProject uses
 * getProjectList to keep the stored id pointing at one of the user's open projects. chkProjectId
 * compares a posted id with the stored one and writes the error response itself on mismatch.
 */
package org.telvimex.project;

import java.util.List;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.kernel.annotation.AnAlias;
import org.telvimex.manager.ZmrSessionUser;
import org.telvimex.manager.dao.ZmrOperatorDao;
import org.telvimex.manager.dbo.ZmrOperator;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZTable;
import org.telvimex.orm.ZView;
import org.telvimex.orm.dbo.Selector;
import org.telvimex.project.dbo.ZpmMember;
import org.telvimex.project.dbo.ZpmMemberProject;
import org.telvimex.project.dbo.ZpmProject;

/**
 * 项目管理项目DAO
 */
@AnAlias("ZpmProjectDao")
public class ZpmProjectDao implements ZpmConstants
{
    /**
     * 获取指定操作员的项目列表
     * <p>
     * 1) 平台管理员直接拿项目列表<br>
     * 2) 普通操作员需要拿自己的项目列表
     * 
     * @param request  请求
     * @param operatorCode     操作人员编号
     * @return
     * @throws Exception
     */
    public static List<? extends ZpmProject> getProjectList(HttpRequest request,String operatorCode) throws Exception
    {
        ZTable zTable = ORM.get(ZTable.class, request);
        ZmrOperator operator = zTable.item(ZmrOperator.class, operatorCode);
        
        // Operator types 0 and 1 get every project with projectStatus 0; any other type only gets
        // open projects linked to its operatorCode through the ZpmMemberProject view. Both lists
        // are sorted by projectSeq, so index 0 holds the lowest sequence.
        if (operator.getOperatorType() <= 1)
        {
            return zTable.list(ZpmProject.class, new Selector("projectStatus",0).addOrderbyAsc("projectSeq"));
        }
        else
        {
            return ORM.get(ZView.class,request).list(ZpmMemberProject.class, new Selector("operatorCode",operatorCode).addMust("projectStatus",0).addOrderbyAsc("projectSeq"));
        }
    }
    
    /**
     * 设置项目管理的项目编号
     * 
     * @param request
     * @param user
     * @param projectId
     * @throws Exception
     */
    public static void setProjectId(HttpRequest request,ZmrSessionUser user,long projectId) throws Exception
    {
        // The parameter is written first so that the operator record reloaded below, and set on
        // the session user, already carries the new value.
        ZmrOperatorDao.addOrUpdateOperatorParam(request, user.getOperatorCode(), FPM_PROJECT_ID_KEY, projectId);
        
        //重新取一下当前操作员
        ZmrOperator newOperator = ORM.get(ZTable.class, request).item(ZmrOperator.class, user.getOperatorCode());
        user.setOperator(newOperator);
        
        // The member lookup comes last, so the session member matches the id just stored.
        setProjectMember(request,user, projectId);
    }
    
    /**
     * 获取SessionUser中的项目管理的项目编号
     * 
     * @param request       请求
     * @return
     * @throws Exception
     */
    public static long getProjectId(HttpRequest request) throws Exception
    {
        ZmrSessionUser user = request.getSessionUser(ZmrSessionUser.class);
        // With no session user this returns -1, the same value the other methods read as no
        // project chosen.
        return user == null ? -1:getProjectId(user);
    }
    
    /**
     * 获取SessionUser中的项目管理的项目编号
     * 
     * @param user
     * @return
     * @throws Exception
     */
    public static long getProjectId(ZmrSessionUser user) throws Exception
    {
        return user.getOperatorParamLong(FPM_PROJECT_ID_KEY);
    }
    
    /**
     * 设置SessionUser中的项目管理的项目成员
     * 
     * @param request       请求
     * @param projectId     项目编号
     * @throws Exception
     */
    public static void setProjectMember(HttpRequest request,ZmrSessionUser user,long projectId) throws Exception
    {
        Selector selector = new Selector("projectId", projectId);
        selector.addMust("operatorCode", user.getOperatorCode());
        // Whatever this lookup returns, including no row when the operator is not a member, is
        // stored and replaces the earlier member value.
        ZpmMember member = ORM.get(ZTable.class, request).item(ZpmMember.class, selector);

        user.setValue(ZpmConstants.FPM_MEMBER_KEY, member);
    }
    
    /**
     * 删除项目管理的项目编号
     * 
     * @param request       请求
     * @param oldProjectId  项目编号
     * @throws Exception
     */
    public static void removeProjectId(HttpRequest request,ZmrSessionUser user,long oldProjectId) throws Exception
    {
        // Mirrors setProjectId: delete the parameter, reload the operator, then drop the member
        // value so it does not outlive the id.
        ZmrOperatorDao.deleteOperatorParam(request, user.getOperatorCode(), FPM_PROJECT_ID_KEY);
        
        //重新取一下当前操作员
        ZmrOperator newOperator = ORM.get(ZTable.class, request).item(ZmrOperator.class, user.getOperatorCode());
        user.setOperator(newOperator);
        
        //删除项目管理的项目成员
        user.removeValue(FPM_MEMBER_KEY);
    }
    
    /**
     * 检查项目是否正确，如果不正确，返回历史或者返回错误
     * 
     * @param request       请求
     * @param projectId     项目编号
     * @return              是否一致
     * @throws Exception
     */
    public static boolean chkProjectId(HttpRequest request, long projectId) throws Exception
    {
        // A false result means the response has already been set below, so the caller should stop
        // handling the request.
        if (projectId == getProjectId(request))
        {
            return true;
        }
        
        // The reply suits the caller: a dialog frame is closed, an XMLHttpRequest gets an error
        // response, and a page request is sent back in history.
        if (request.getParameterBoolean("zDialogFrame"))
        {
            request.returnCloseDialog("您切换了项目或登录超时，请重新选择");
        }
        else if (request.isXMLHttpRequest())
        {
            request.setResponseError("您切换了项目或登录超时，请重新选择");
        }
        else
        {
            request.returnHistory("您切换了项目或登录超时，请重新选择");
        }
        return false;
    }
    
    /**
     * 做激活项目
     * 
     * @throws Exception
     */
    public static void doActiveProject(HttpRequest request,ZmrSessionUser sessionUser) throws Exception
    {
        doActiveProject(request,getProjectList(request,sessionUser.getOperatorCode()),sessionUser);
    }
    
    /**
     * 做激活项目
     * 
     * @param projectList   项目列表
     * @throws Exception
     */
    public static void doActiveProject(HttpRequest request, List<? extends ZpmProject> projectList,ZmrSessionUser sessionUser) throws Exception
    {
        // Example: with list [7, 9] and stored 9, only the member for 9 is refreshed. With stored
        // 5 or -1, the choice switches to 7 through setProjectId. With an empty list, stored 5 is
        // removed and -1 leaves everything as is.
        long zpmProjectId = sessionUser.getOperatorParamLong(FPM_PROJECT_ID_KEY);
        if (projectList.isEmpty())
        {
            //如果项目没选了，确认没有项目编号了
            if (zpmProjectId != -1)
            {
                removeProjectId(request,sessionUser,zpmProjectId);
            }
        }
        else
        {
            //如果有一个没选，默认选择第一个
            boolean exist = false;
            if (zpmProjectId != -1)
            {
                for (ZpmProject proj : projectList)
                {
                    if (proj.getProjectId() == zpmProjectId)
                    {
                        // The stored id is still in the list, so only the member record is
                        // refreshed and the parameter is not rewritten.
                        setProjectMember(request,sessionUser, zpmProjectId);
                        exist = true;
                        break;
                    }
                }
            }
            
            if (!exist)
            {
                setProjectId(request,sessionUser, projectList.get(0).getProjectId());
            }
        }
    }
}
