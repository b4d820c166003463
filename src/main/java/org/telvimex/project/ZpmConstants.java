/*
 * Shared constants for the project classes, which pick them up by implementing this interface; it
 * also extends ZmlContextConstants, so those names come along too. The rule states are the ints 0,
 * 1 and 2. Of the two session keys, FPM_PROJECT_ID_KEY is the operator-parameter name that
 * ZpmProjectDao and ZpmInterceptor use for the chosen project id. FPM_MEMBER_KEY is the key under
 * which ZpmProjectDao stores the member record on the session user.
 */
package org.telvimex.project;

import org.telvimex.httpd.context.ZmlContextConstants;
import org.telvimex.kernel.annotation.AnAlias;

/**
 * 项目管理变量
 */
@AnAlias("ZpmConstants")
public interface ZpmConstants extends ZmlContextConstants
{
    // 状态
    public static final int             FPM_RULE_INIT          = 0;      //初始
    public static final int             FPM_RULE_SUCC          = 1;      //成功
    public static final int             FPM_RULE_FAIL          = 2;      //失败

    // Session名称
    public static final String          FPM_MEMBER_KEY         = "zpmMember";
    public static final String          FPM_PROJECT_ID_KEY     = "zpmProjectId";

    // 角色类型
    public static final String            FPM_ROLE_MANAGE        = "manage";
    public static final String            FPM_ROLE_DEMAND        = "demand";
    public static final String            FPM_ROLE_OBSERVER      = "observer";
    public static final String            FPM_ROLE_DESIGN        = "design";
    public static final String            FPM_ROLE_DEVELOPMENT   = "development";
    public static final String            FPM_ROLE_TEST          = "test";
    public static final String            FPM_ROLE_OPERATION     = "operation";

    // 复盘操作类型
    public static final String          FPM_REOP_DOCUMENT      = "document";
    public static final String          FPM_REOP_DESIGN        = "design";
    public static final String          FPM_REOP_DEVELOPMENT   = "development";
    public static final String          FPM_REOP_TEST          = "test";
    public static final String          FPM_REOP_RELEASE       = "release";
    /**
     * FPM_REOP_PROJECT holds the string "operation", the same string as FPM_ROLE_OPERATION.
     */
    public static final String          FPM_REOP_PROJECT       = "operation";
    public static final String          FPM_REOP_MANAGE        = "manage";
    public static final String          FPM_REOP_BACKUP        = "backup";
}
