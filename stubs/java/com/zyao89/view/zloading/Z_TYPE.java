/*
 * Stand-in for the ZLoading library (com.zyao89.view.zloading), which no registry here serves:
 * the names of its loading animations. The stand-in draws one plain spinner for all of them.
 */
package com.zyao89.view.zloading;

public enum Z_TYPE {
    DOUBLE_CIRCLE
}
