package org.telvimex.orm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.util.List;
import java.util.TreeMap;

import org.telvimex.orm.dbo.Selector;

/**
 * Stand-in for the host framework's ORM: a table, read as a view and also by its primary key.
 */
public class ZTable extends ZView
{
    /**
     * The row of that key (one value, or an Object[] for a composite key in the primary key's
     * column order), or the first row of a Selector; null when there is none.
     */
    public <T> T item(Class<T> clazz, Object key) throws Exception
    {
        Selector selector;
        if (key instanceof Selector)
        {
            selector = (Selector) key;
        }
        else
        {
            Object[] values = key instanceof Object[] ? (Object[]) key : new Object[]{key};
            TreeMap<Short, String> columns = new TreeMap<>();
            try (Connection conn = ORM.getConnection(); ResultSet rs = conn.getMetaData().getPrimaryKeys(null, null, table(clazz)))
            {
                while (rs.next())
                    columns.put(rs.getShort("KEY_SEQ"), rs.getString("COLUMN_NAME"));
            }
            selector = new Selector();
            int i = 0;
            for (String column : columns.values())
                selector.addMust(column, values[i++]);
        }
        List<T> list = list(clazz, selector);
        return list.isEmpty() ? null : list.get(0);
    }

    public int count(Class<?> clazz, Selector selector) throws Exception
    {
        String sql = "SELECT COUNT(*) FROM " + table(clazz) + selector.getWhere();
        try (Connection conn = ORM.getConnection(); ResultSet rs = prepare(conn, sql, selector).executeQuery())
        {
            rs.next();
            return rs.getInt(1);
        }
    }
}
