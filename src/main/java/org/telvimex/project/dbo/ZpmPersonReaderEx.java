/*
 * Adds both operators' display names to a reader link; ZpmActionTest reads operatorName for those
 * mgr reads and readerName for mgr's own readers.
 */
package org.telvimex.project.dbo;

/**
 * 复盘点评人带名称，视图ZPM_PERSON_READER_EX
 */
public class ZpmPersonReaderEx extends ZpmPersonReader
{
    private String operatorName;
    private String readerName;

    public String getOperatorName()
    {
        return operatorName;
    }

    public void setOperatorName(String operatorName)
    {
        this.operatorName = operatorName;
    }

    public String getReaderName()
    {
        return readerName;
    }

    public void setReaderName(String readerName)
    {
        this.readerName = readerName;
    }
}
