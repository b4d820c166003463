/*
 * Loads one operator's personal reports for a page: report queries them by operatorCode through
 * the request's ORM table, sorts them by reportTime ascending and leaves the rows in the request
 * attribute reportList.
 */
package org.telvimex.project.action;

import java.util.List;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZTable;
import org.telvimex.orm.dbo.Selector;
import org.telvimex.project.dbo.ZpmPersonReport;

/**
 * 个人复盘
 */
public class PersonReportAction
{
    /**
     * 取操作员的复盘列表，按时间排序
     * 
     * @param request       请求
     * @param operatorCode  操作员编号
     * @throws Exception
     */
    public static void report(HttpRequest request, String operatorCode) throws Exception
    {
        // Rows with equal reportTime have no second sort key, so their relative order is left to
        // the database.
        List<ZpmPersonReport> reportList = ORM.get(ZTable.class, request).list(ZpmPersonReport.class, new Selector("operatorCode", operatorCode).addOrderbyAsc("reportTime"));
        
        request.setAttribute("reportList", reportList);
    }
}
