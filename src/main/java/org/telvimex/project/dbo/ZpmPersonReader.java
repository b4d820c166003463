/*
 * One reader link between two operator codes; ZpmActionTest uses it both ways, listing whom the
 * session operator reads and who reads the session operator.
 */
package org.telvimex.project.dbo;

/**
 * 复盘点评人，表ZPM_PERSON_READER：readerCode点评operatorCode的复盘
 */
public class ZpmPersonReader
{
    private String operatorCode;
    private String readerCode;

    public String getOperatorCode()
    {
        return operatorCode;
    }

    public void setOperatorCode(String operatorCode)
    {
        this.operatorCode = operatorCode;
    }

    public String getReaderCode()
    {
        return readerCode;
    }

    public void setReaderCode(String readerCode)
    {
        this.readerCode = readerCode;
    }
}
