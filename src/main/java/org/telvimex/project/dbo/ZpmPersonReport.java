/*
 * Holds one personal report: who wrote it, its type code, its text and when it was made, with no
 * logic of its own. PersonReportAction fetches these by operatorCode, and ZpmActionTest checks
 * that reportContent comes back in reportTime order.
 */
package org.telvimex.project.dbo;

import java.sql.Timestamp;

/**
 * 个人复盘，表ZPM_PERSON_REPORT（reportType为FPM_REOP_*之一）
 */
public class ZpmPersonReport
{
    private long reportId;
    private String operatorCode;
    private String reportType;
    private String reportContent;
    /**
     * The only time field; the ascending sort on it in PersonReportAction sets the order of
     * reportList.
     */
    private Timestamp reportTime;

    public long getReportId()
    {
        return reportId;
    }

    public void setReportId(long reportId)
    {
        this.reportId = reportId;
    }

    public String getOperatorCode()
    {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode)
    {
        this.operatorCode = operatorCode;
    }

    public String getReportType()
    {
        return reportType;
    }

    public void setReportType(String reportType)
    {
        this.reportType = reportType;
    }

    public String getReportContent()
    {
        return reportContent;
    }

    public void setReportContent(String reportContent)
    {
        this.reportContent = reportContent;
    }

    public Timestamp getReportTime()
    {
        return reportTime;
    }

    public void setReportTime(Timestamp reportTime)
    {
        this.reportTime = reportTime;
    }
}
