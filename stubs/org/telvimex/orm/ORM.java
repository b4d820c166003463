package org.telvimex.orm;

import java.sql.Connection;
import java.sql.DriverManager;

import org.telvimex.httpd.HttpRequest;

/**
 * Stand-in for the host framework's ORM: hands out a ZTable or ZView on the database named by the
 * setting orm.url (a JDBC URL), by default an in-memory H2 database kept open for the run.
 */
public class ORM
{
    public static final String DEFAULT_URL = "jdbc:h2:mem:zpm;DB_CLOSE_DELAY=-1";

    public static <T> T get(Class<T> clazz, HttpRequest request) throws Exception
    {
        return clazz.getDeclaredConstructor().newInstance();
    }

    public static Connection getConnection() throws Exception
    {
        return DriverManager.getConnection(System.getProperty("orm.url", DEFAULT_URL));
    }

    /** A class or field name in upper snake case: ZpmMember is ZPM_MEMBER, projectId is PROJECT_ID. */
    public static String toColumn(String name)
    {
        return name.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toUpperCase();
    }
}
