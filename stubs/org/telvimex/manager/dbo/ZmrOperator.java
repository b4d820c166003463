/*
 * Holds an operator's code, name, type, status and parameter text in plain fields, with unchecked
 * getters and setters.
 */
package org.telvimex.manager.dbo;

/**
 * Stand-in for the host framework: an operator (a user) of table ZMR_OPERATOR. operatorParam
 * holds the operator's own settings as key=value lines.
 */
public class ZmrOperator
{
    private String operatorCode;
    private String operatorName;
    private int operatorType;
    private int operatorStatus;
    private String operatorParam;

    public String getOperatorCode()
    {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode)
    {
        this.operatorCode = operatorCode;
    }

    public String getOperatorName()
    {
        return operatorName;
    }

    public void setOperatorName(String operatorName)
    {
        this.operatorName = operatorName;
    }

    public int getOperatorType()
    {
        return operatorType;
    }

    public void setOperatorType(int operatorType)
    {
        this.operatorType = operatorType;
    }

    public int getOperatorStatus()
    {
        return operatorStatus;
    }

    public void setOperatorStatus(int operatorStatus)
    {
        this.operatorStatus = operatorStatus;
    }

    public String getOperatorParam()
    {
        return operatorParam;
    }

    public void setOperatorParam(String operatorParam)
    {
        this.operatorParam = operatorParam;
    }
}
