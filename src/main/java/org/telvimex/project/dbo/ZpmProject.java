/*
 * Holds one project row: id, name, status and sequence number, with no logic of its own.
 * ZpmMemberProject extends it, and ZpmInterceptorTest expects a closed selection to fall back to
 * the first open project by projectSeq.
 */
package org.telvimex.project.dbo;

/**
 * 项目，表ZPM_PROJECT（projectStatus为0表示进行中）
 */
public class ZpmProject
{
    private long projectId;
    private String projectName;
    private int projectStatus;
    private int projectSeq;

    public long getProjectId()
    {
        return projectId;
    }

    public void setProjectId(long projectId)
    {
        this.projectId = projectId;
    }

    public String getProjectName()
    {
        return projectName;
    }

    public void setProjectName(String projectName)
    {
        this.projectName = projectName;
    }

    public int getProjectStatus()
    {
        return projectStatus;
    }

    public void setProjectStatus(int projectStatus)
    {
        this.projectStatus = projectStatus;
    }

    public int getProjectSeq()
    {
        return projectSeq;
    }

    public void setProjectSeq(int projectSeq)
    {
        this.projectSeq = projectSeq;
    }
}
