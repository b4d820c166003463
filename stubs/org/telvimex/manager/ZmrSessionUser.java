package org.telvimex.manager;

import java.util.HashMap;
import java.util.Map;

import org.telvimex.manager.dao.ZmrOperatorDao;
import org.telvimex.manager.dbo.ZmrOperator;

/**
 * Stand-in for the host framework: the logged-in operator of a session and the session's values.
 */
public class ZmrSessionUser
{
    private ZmrOperator operator;
    private Map<String, Object> values = new HashMap<>();

    public ZmrSessionUser(ZmrOperator operator)
    {
        this.operator = operator;
    }

    public String getOperatorCode()
    {
        return operator.getOperatorCode();
    }

    public void setOperator(ZmrOperator operator)
    {
        this.operator = operator;
    }

    /** Operator types 0 and 1 are the platform's administrators. */
    public boolean isAdmin()
    {
        return operator.getOperatorType() == 0 || operator.getOperatorType() == 1;
    }

    /** The operator param of that key as a number, -1 when it is absent. */
    public long getOperatorParamLong(String key) throws Exception
    {
        String value = ZmrOperatorDao.parseParam(operator.getOperatorParam()).getProperty(key);
        return value == null ? -1 : Long.parseLong(value);
    }

    public void setValue(String name, Object value)
    {
        values.put(name, value);
    }

    public Object getValue(String name)
    {
        return values.get(name);
    }

    public void removeValue(String name)
    {
        values.remove(name);
    }
}
