package org.telvimex.orm.dbo;

import java.util.ArrayList;
import java.util.List;

import org.telvimex.orm.ORM;

/**
 * Stand-in for the host framework's ORM: the columns, conditions and order of a query. Field
 * names become columns in upper snake case; every value is bound as a JDBC parameter.
 */
public class Selector
{
    private String fields = "*";
    private List<String> conditions = new ArrayList<>();
    private List<Object> values = new ArrayList<>();
    private List<String> orderbys = new ArrayList<>();

    public Selector()
    {
    }

    public Selector(String field, Object value)
    {
        addMust(field, value);
    }

    /** fields: the only columns read, comma-separated. */
    public Selector(String fields, String field, Object value)
    {
        this(field, value);
        this.fields = ORM.toColumn(fields);
    }

    public Selector addMust(String field, Object value)
    {
        return add(field, " = ?", value);
    }

    public Selector addMustNotEqual(String field, Object value)
    {
        return add(field, " <> ?", value);
    }

    public Selector addMaybeLike(String field, String value)
    {
        return add(field, " LIKE ?", "%" + value + "%");
    }

    /** That selector's conditions, joined by OR, as one condition. */
    public Selector addOr(Selector selector)
    {
        conditions.add("(" + String.join(" OR ", selector.conditions) + ")");
        values.addAll(selector.values);
        return this;
    }

    public Selector addOrderbyAsc(String field)
    {
        orderbys.add(ORM.toColumn(field) + " ASC");
        return this;
    }

    private Selector add(String field, String operator, Object value)
    {
        conditions.add(ORM.toColumn(field) + operator);
        values.add(value);
        return this;
    }

    public String getFields()
    {
        return fields;
    }

    public String getWhere()
    {
        return conditions.isEmpty() ? "" : " WHERE " + String.join(" AND ", conditions);
    }

    public String getOrderby()
    {
        return orderbys.isEmpty() ? "" : " ORDER BY " + String.join(", ", orderbys);
    }

    public List<Object> getValues()
    {
        return values;
    }
}
