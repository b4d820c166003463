/*
 * A project row widened with one member's operatorCode, memberType and memberRole, so one object
 * tells both the project and how that operator takes part in it. The three fields repeat those of
 * ZpmMember because this class extends ZpmProject.
 */
package org.telvimex.project.dbo;

/**
 * 成员的项目，视图ZPM_MEMBER_PROJECT：每个成员一行项目
 */
public class ZpmMemberProject extends ZpmProject
{
    private String operatorCode;
    private int memberType;
    private String memberRole;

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
