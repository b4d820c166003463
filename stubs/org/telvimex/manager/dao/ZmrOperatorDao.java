package org.telvimex.manager.dao;

import java.io.StringReader;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.util.Properties;

import org.telvimex.httpd.HttpRequest;
import org.telvimex.manager.dbo.ZmrOperator;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZTable;

/**
 * Stand-in for the host framework: writes an operator's params (key=value lines in
 * ZMR_OPERATOR.OPERATOR_PARAM).
 */
public class ZmrOperatorDao
{
    public static void addOrUpdateOperatorParam(HttpRequest request, String operatorCode, String key, Object value) throws Exception
    {
        updateOperatorParam(request, operatorCode, key, value);
    }

    public static void deleteOperatorParam(HttpRequest request, String operatorCode, String key) throws Exception
    {
        updateOperatorParam(request, operatorCode, key, null);
    }

    public static Properties parseParam(String param) throws Exception
    {
        Properties params = new Properties();
        params.load(new StringReader(param == null ? "" : param));
        return params;
    }

    /** A null value removes the key. */
    private static void updateOperatorParam(HttpRequest request, String operatorCode, String key, Object value) throws Exception
    {
        ZmrOperator operator = ORM.get(ZTable.class, request).item(ZmrOperator.class, operatorCode);
        Properties params = parseParam(operator.getOperatorParam());
        if (value == null)
            params.remove(key);
        else
            params.setProperty(key, String.valueOf(value));

        StringBuilder param = new StringBuilder();
        for (String name : params.stringPropertyNames())
        {
            param.append(name).append('=').append(params.getProperty(name)).append('\n');
        }

        try (Connection conn = ORM.getConnection();
             PreparedStatement ps = conn.prepareStatement("UPDATE ZMR_OPERATOR SET OPERATOR_PARAM = ? WHERE OPERATOR_CODE = ?"))
        {
            ps.setString(1, param.toString());
            ps.setString(2, operatorCode);
            ps.executeUpdate();
        }
    }
}
