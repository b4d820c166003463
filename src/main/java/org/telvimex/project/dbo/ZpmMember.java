/*
 * Holds one project membership row: which operator belongs to which project, plus memberType and
 * memberRole kept as raw values for callers to read. It is a plain bean with getters and setters
 * that do no checks.
 */
package org.telvimex.project.dbo;

/**
 * 项目成员，表ZPM_MEMBER（memberType为0表示负责人，1表示成员；memberRole为逗号分隔的角色）
 */
public class ZpmMember
{
    private long projectId;
    private String operatorCode;
    /**
     * A primitive int, so a member built with new and never set, as ZpmRuleTest does, reads type 0
     * while memberRole stays null.
     */
    private int memberType;
    private String memberRole;

    public long getProjectId()
    {
        return projectId;
    }

    public void setProjectId(long projectId)
    {
        this.projectId = projectId;
    }

    public String getOperatorCode()
    {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode)
    {
        this.operatorCode = operatorCode;
    }

    public int getMemberType()
    {
        return memberType;
    }

    public void setMemberType(int memberType)
    {
        this.memberType = memberType;
    }

    public String getMemberRole()
    {
        return memberRole;
    }

    public void setMemberRole(String memberRole)
    {
        this.memberRole = memberRole;
    }
}
