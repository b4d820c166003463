/*
 * Adds the operator's display name to a membership row; ZpmActionTest compares memberList by it.
 */
package org.telvimex.project.dbo;

/**
 * 项目成员带操作员名称，视图ZPM_MEMBER_EX
 */
public class ZpmMemberEx extends ZpmMember
{
    private String operatorName;

    public String getOperatorName()
    {
        return operatorName;
    }

    public void setOperatorName(String operatorName)
    {
        this.operatorName = operatorName;
    }
}
