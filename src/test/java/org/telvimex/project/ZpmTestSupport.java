package org.telvimex.project;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.sql.Connection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.h2.tools.RunScript;
import org.junit.jupiter.api.BeforeEach;
import org.telvimex.httpd.HttpRequest;
import org.telvimex.manager.ZmrSessionUser;
import org.telvimex.manager.dbo.ZmrOperator;
import org.telvimex.orm.ORM;
import org.telvimex.orm.ZTable;

/**
 * The host's part for the tests: a new database with the tables and rows.sql, and a request of a
 * logged-in operator.
 */
abstract class ZpmTestSupport
{
    /**
     * Counter that gives each test its own in-memory database name.
     */
    private static int databases;

    @BeforeEach
    void loadRows() throws Exception
    {
        // A fresh name keeps every test's rows apart. DB_CLOSE_DELAY=-1 keeps the database alive
        // after the connection below closes.
        System.setProperty("orm.url", "jdbc:h2:mem:test" + (++databases) + ";DB_CLOSE_DELAY=-1");
        try (Connection conn = ORM.getConnection())
        {
            // The table scripts must run before rows.sql, which fills them.
            for (String script : new String[]{"/zmr.sql", "/zpm.sql", "/rows.sql"})
            {
                RunScript.execute(conn, new InputStreamReader(getClass().getResourceAsStream(script), StandardCharsets.UTF_8));
            }
        }
    }

    /** A request of that operator (none when the code is null); parameters as name=value. */
    static HttpRequest request(String operatorCode, String... parameters) throws Exception
    {
        Map<String, String> map = new HashMap<>();
        for (String parameter : parameters)
        {
            // split drops trailing empty strings, so name= with no value throws here, and a blank
            // value needs a space, as in operatorCode= . Text after a second = is lost.
            map.put(parameter.split("=")[0], parameter.split("=")[1]);
        }
        // A null code skips the lookup and gives a request with no session user.
        ZmrOperator operator = operatorCode == null ? null : ORM.get(ZTable.class, null).item(ZmrOperator.class, operatorCode);
        return new HttpRequest(operator == null ? null : new ZmrSessionUser(operator), map);
    }

    static ZmrSessionUser user(HttpRequest request)
    {
        return request.getSessionUser(ZmrSessionUser.class);
    }

    /** The operator's selected project as stored in the database, -1 for none. */
    static long storedProjectId(String operatorCode) throws Exception
    {
        // Reads the operator row again instead of the session, so this shows what was written to
        // the database.
        return new ZmrSessionUser(ORM.get(ZTable.class, null).item(ZmrOperator.class, operatorCode)).getOperatorParamLong(ZpmConstants.FPM_PROJECT_ID_KEY);
    }

    /** One value of each row, sorted. */
    @SuppressWarnings("unchecked")
    static <T> List<Object> values(Object list, Function<T, Object> value)
    {
        // Values are turned into strings and sorted as text, so list order is ignored and numbers
        // compare as text.
        return ((List<T>) list).stream().map(value).map(String::valueOf).sorted().collect(Collectors.toList());
    }
}
