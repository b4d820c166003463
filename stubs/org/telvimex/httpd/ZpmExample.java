package org.telvimex.httpd;

import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.sql.Connection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.h2.tools.RunScript;
import org.telvimex.httpd.context.core.Action;
import org.telvimex.httpd.context.core.Interceptor;
import org.telvimex.httpd.context.rule.CheckRule;
import org.telvimex.manager.ZmrSessionUser;
import org.telvimex.manager.dbo.ZmrOperator;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZTable;

/**
 * Stand-in for the host framework: the start. It does the host's part of one page request on the
 * module's classes. Arguments: ROWS.sql OPERATOR STEP... [name=value...]; a STEP is a class under
 * org.telvimex.project (ZpmInterceptor, rule.ZpmManageRule, action.MemberSelectorAction, ...).
 */
public class ZpmExample
{
    public static void main(String[] args) throws Exception
    {
        // the tables, then the user's rows
        try (Connection conn = ORM.getConnection())
        {
            for (String script : new String[]{"/zmr.sql", "/zpm.sql"})
            {
                RunScript.execute(conn, new InputStreamReader(ZpmExample.class.getResourceAsStream(script), StandardCharsets.UTF_8));
            }
            RunScript.execute(conn, Files.newBufferedReader(Path.of(args[0])));
        }

        // log in
        ZmrOperator operator = ORM.get(ZTable.class, null).item(ZmrOperator.class, args[1]);
        if (operator == null)
        {
            System.out.println("unknown operator: " + args[1]);
            System.exit(1);
        }
        ZmrSessionUser user = new ZmrSessionUser(operator);

        List<String> steps = new ArrayList<>();
        Map<String, String> parameters = new HashMap<>();
        for (int i = 2; i < args.length; i++)
        {
            int eq = args[i].indexOf('=');
            if (eq < 0)
                steps.add(args[i]);
            else
                parameters.put(args[i].substring(0, eq), args[i].substring(eq + 1));
        }

        HttpRequest request = new HttpRequest(user, parameters);
        for (String step : steps)
        {
            Object handler = Class.forName("org.telvimex.project." + step).getDeclaredConstructor().newInstance();
            if (handler instanceof Interceptor)
            {
                ((Interceptor) handler).intercept(request);
            }
            else if (handler instanceof CheckRule && !((CheckRule) handler).check(request))
            {
                System.out.println(step + " refused the request");
                break;
            }
            else if (handler instanceof Action)
            {
                ((Action) handler).execute(request);
            }

            if (request.getAnswer() != null)
            {
                System.out.println(step + " answered " + request.getAnswer() + ": " + request.getAnswerMessage()
                        + (request.getAnswerPath() == null ? "" : " " + request.getAnswerPath()));
                break;
            }
        }

        for (Map.Entry<String, Object> attribute : request.getAttributes().entrySet())
        {
            if (attribute.getValue() instanceof List)
            {
                System.out.println(attribute.getKey() + ":");
                for (Object row : (List<?>) attribute.getValue())
                    System.out.println("  " + fields(row, row.getClass()));
            }
            else
            {
                System.out.println(attribute.getKey() + ": " + fields(attribute.getValue(), attribute.getValue().getClass()));
            }
        }
        System.out.println("zpmProjectId=" + user.getOperatorParamLong("zpmProjectId"));
    }

    /** The bean's fields as name=value, those of its superclasses first. */
    private static String fields(Object bean, Class<?> clazz) throws Exception
    {
        String line = clazz.getSuperclass() == Object.class ? "" : fields(bean, clazz.getSuperclass());
        for (Field field : clazz.getDeclaredFields())
        {
            field.setAccessible(true);
            line += field.getName() + "=" + field.get(bean) + " ";
        }
        return line;
    }
}
