package org.telvimex.httpd;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.telvimex.manager.ZmrSessionUser;

/**
 * Stand-in for the host framework: one request of a logged-in session user. The answers a
 * module gives (redirect, closed dialog, history, response error) are recorded so that the host
 * can show them.
 */
public class HttpRequest
{
    private ZmrSessionUser sessionUser;
    private Map<String, String> parameters;
    private Map<String, String> headers = new HashMap<>();
    private Map<String, Object> attributes = new LinkedHashMap<>();
    private String answer;
    private String answerMessage;
    private String answerPath;

    public HttpRequest(ZmrSessionUser sessionUser, Map<String, String> parameters)
    {
        this.sessionUser = sessionUser;
        this.parameters = parameters;
    }

    public <T> T getSessionUser(Class<T> clazz)
    {
        return clazz.cast(sessionUser);
    }

    /** The session operator's code. */
    public String getSessionName()
    {
        return sessionUser == null ? null : sessionUser.getOperatorCode();
    }

    public String getParameter(String name)
    {
        return parameters.get(name);
    }

    /** -1 when the parameter is absent or not a number. */
    public long getParameterLong(String name)
    {
        try
        {
            return Long.parseLong(parameters.get(name));
        }
        catch (NumberFormatException e)
        {
            return -1;
        }
    }

    public boolean getParameterBoolean(String name)
    {
        return Boolean.parseBoolean(parameters.get(name));
    }

    public void setHeader(String name, String value)
    {
        headers.put(name, value);
    }

    public boolean isXMLHttpRequest()
    {
        return "XMLHttpRequest".equals(headers.get("X-Requested-With"));
    }

    /** The path under the web application's root, which is / here. */
    public String getRootPath(String path)
    {
        return path;
    }

    public void setAttribute(String name, Object value)
    {
        attributes.put(name, value);
    }

    public Object getAttribute(String name)
    {
        return attributes.get(name);
    }

    public Map<String, Object> getAttributes()
    {
        return attributes;
    }

    public void returnCloseDialog(String message)
    {
        answer("closeDialog", message, null);
    }

    public void returnHistory(String message)
    {
        answer("history", message, null);
    }

    public void setResponseError(String message)
    {
        answer("responseError", message, null);
    }

    public void setRedirect(String path, String message)
    {
        answer("redirect", message, path);
    }

    private void answer(String answer, String message, String path)
    {
        this.answer = answer;
        this.answerMessage = message;
        this.answerPath = path;
    }

    /** The answer given, or null while the request goes on. */
    public String getAnswer()
    {
        return answer;
    }

    public String getAnswerMessage()
    {
        return answerMessage;
    }

    public String getAnswerPath()
    {
        return answerPath;
    }
}
