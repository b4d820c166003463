/*
 * Builds a SELECT from the selector, binds its values in order, and fills one new bean per row
 * through setters matched by upper snake case column label; columns without a setter and null
 * values are skipped.
 */
package org.telvimex.orm;

import java.lang.invoke.MethodType;
import java.lang.reflect.Method;
import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.telvimex.orm.dbo.Selector;

/**
 * Stand-in for the host framework's ORM: reads the rows of a class's table or view (its simple
 * name in upper snake case) into beans through their setters.
 */
public class ZView
{
    public <T> List<T> list(Class<T> clazz, Selector selector) throws Exception
    {
        Map<String, Method> setters = new HashMap<>();
        for (Method method : clazz.getMethods())
        {
            if (method.getName().startsWith("set") && method.getParameterCount() == 1)
                setters.put(ORM.toColumn(method.getName().substring(3)), method);
        }

        List<T> list = new ArrayList<>();
        String sql = "SELECT " + selector.getFields() + " FROM " + table(clazz) + selector.getWhere() + selector.getOrderby();
        try (Connection conn = ORM.getConnection(); ResultSet rs = prepare(conn, sql, selector).executeQuery())
        {
            ResultSetMetaData meta = rs.getMetaData();
            while (rs.next())
            {
                T bean = clazz.getDeclaredConstructor().newInstance();
                for (int i = 1; i <= meta.getColumnCount(); i++)
                {
                    Method setter = setters.get(meta.getColumnLabel(i));
                    if (setter == null)
                        continue;

                    Class<?> type = MethodType.methodType(setter.getParameterTypes()[0]).wrap().returnType();
                    Object value = rs.getObject(i, type);
                    if (value != null)
                        setter.invoke(bean, value);
                }
                list.add(bean);
            }
        }
        return list;
    }

    protected static String table(Class<?> clazz)
    {
        return ORM.toColumn(clazz.getSimpleName());
    }

    protected static PreparedStatement prepare(Connection conn, String sql, Selector selector) throws Exception
    {
        PreparedStatement ps = conn.prepareStatement(sql);
        for (int i = 0; i < selector.getValues().size(); i++)
        {
            ps.setObject(i + 1, selector.getValues().get(i));
        }
        return ps;
    }
}
